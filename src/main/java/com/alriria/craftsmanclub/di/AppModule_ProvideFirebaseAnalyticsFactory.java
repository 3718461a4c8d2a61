/*
 * Provides the AnalyticsApi binding by calling provideFirebaseAnalytics on the AppModule passed at
 * creation. get and the static helper run the same module call, and the factory stores nothing
 * besides the module, so any reuse of one instance is up to AppModule.
 */
package com.alriria.craftsmanclub.di;

import com.alriria.craftsmanclub.analytics.AnalyticsApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class AppModule_ProvideFirebaseAnalyticsFactory implements Factory<AnalyticsApi> {
  private final AppModule module;

  public AppModule_ProvideFirebaseAnalyticsFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AnalyticsApi get() {
    return provideFirebaseAnalytics(module);
  }

  public static AppModule_ProvideFirebaseAnalyticsFactory create(AppModule module) {
    return new AppModule_ProvideFirebaseAnalyticsFactory(module);
  }

  public static AnalyticsApi provideFirebaseAnalytics(AppModule instance) {
    // Dagger's check rejects a null return with NullPointerException, so a missing AnalyticsApi
    // surfaces at injection time.
    return Preconditions.checkNotNullFromProvides(instance.provideFirebaseAnalytics());
  }
}
