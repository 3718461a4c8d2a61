/*
 * Dagger module that hands out one shared instance each of the context, preferences, REST client,
 * barcode scanner, theme manager and analytics, all built from the application and AWS call
 * settings given to its constructor. Providers get the context by calling
 * provideApplicationContext() directly, so a subclass overriding that open method changes the
 * Context every other provider receives.
 */
package com.alriria.craftsmanclub.di

import android.content.Context
import com.alriria.craftsmanclub.CraftsmanClubApplication
import com.alriria.craftsmanclub.analytics.AnalyticsApi
import com.alriria.craftsmanclub.analytics.AnalyticsApiImpl
import com.alriria.craftsmanclub.datasource.AppPreference
import com.alriria.craftsmanclub.datasource.AppPreferenceImpl
import com.alriria.craftsmanclub.model.AWSAPICall
import com.alriria.craftsmanclub.model.BarcodeScanner
import com.alriria.craftsmanclub.networking.RestApiCall
import com.alriria.craftsmanclub.networking.RestApiCallImpl
import com.alriria.craftsmanclub.theme.ThemeManager
import com.alriria.craftsmanclub.theme.ThemeManagerImpl
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
open class AppModule(private val application: CraftsmanClubApplication, private val awsApiModel: AWSAPICall) {

    @Provides
    @ForApplication
    @Singleton
    open fun provideApplicationContext(): Context {
        return application
    }

    @Provides
    @Singleton
    open fun provideSharedPreference(): AppPreference {
        return AppPreferenceImpl(provideApplicationContext())
    }

    /**
     * Uses the AWSAPICall fixed when the module was constructed.
     */
    @Provides
    @Singleton
    open fun provideRestApiCall(): RestApiCall = RestApiCallImpl(awsApiModel)

    @Provides
    @Singleton
    open fun provideBarcodeScanner (): BarcodeScanner{
        return  BarcodeScanner(provideApplicationContext())
    }

    @Provides
    @Singleton
    open fun provideThemeManager (): ThemeManager{
        return ThemeManagerImpl(provideApplicationContext(), "theme-config/themes.json")
    }

    @Provides
    @Singleton
    open fun provideFirebaseAnalytics(): AnalyticsApi {
        return AnalyticsApiImpl(provideApplicationContext())
    }
}
