/*
 * Fills four dependency fields on a ScanSuccessFragment: injectMembers takes one object from each
 * provider and passes it to a static setter that writes the field directly. The setters can also
 * be called on their own, and because they assign the fields themselves, those fields cannot be
 * private to the fragment. Nothing is cached here, and each injectMembers call asks every provider
 * again, so whether fragments share an object is up to the provider.
 */
package com.alriria.craftsmanclub.ui.usnsuccesscan;

import com.alriria.craftsmanclub.analytics.AnalyticsApi;
import com.alriria.craftsmanclub.datasource.AppPreference;
import com.alriria.craftsmanclub.networking.RestApiCall;
import com.alriria.craftsmanclub.theme.ThemeManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class ScanSuccessFragment_MembersInjector implements MembersInjector<ScanSuccessFragment> {
  private final Provider<AppPreference> appPreferencesProvider;

  private final Provider<RestApiCall> restApiCallProvider;

  private final Provider<AnalyticsApi> analyticsProvider;

  private final Provider<ThemeManager> themeManagerProvider;

  public ScanSuccessFragment_MembersInjector(Provider<AppPreference> appPreferencesProvider,
      Provider<RestApiCall> restApiCallProvider, Provider<AnalyticsApi> analyticsProvider,
      Provider<ThemeManager> themeManagerProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
    this.restApiCallProvider = restApiCallProvider;
    this.analyticsProvider = analyticsProvider;
    this.themeManagerProvider = themeManagerProvider;
  }

  /**
   * Static factory with the same effect as the constructor; the providers are stored, not called,
   * so nothing is fetched until injectMembers runs.
   */
  public static MembersInjector<ScanSuccessFragment> create(
      Provider<AppPreference> appPreferencesProvider, Provider<RestApiCall> restApiCallProvider,
      Provider<AnalyticsApi> analyticsProvider, Provider<ThemeManager> themeManagerProvider) {
    return new ScanSuccessFragment_MembersInjector(appPreferencesProvider, restApiCallProvider, analyticsProvider, themeManagerProvider);
  }

  @Override
  public void injectMembers(ScanSuccessFragment instance) {
    // Providers are read in this fixed order; if one get throws, the fields after it stay unset
    // while the earlier ones keep their new values.
    injectAppPreferences(instance, appPreferencesProvider.get());
    injectRestApiCall(instance, restApiCallProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectThemeManager(instance, themeManagerProvider.get());
  }

  @InjectedFieldSignature("com.alriria.craftsmanclub.ui.usnsuccesscan.ScanSuccessFragment.appPreferences")
  public static void injectAppPreferences(ScanSuccessFragment instance,
      AppPreference appPreferences) {
    // Overwrites any earlier value, and a null argument is stored as is.
    instance.appPreferences = appPreferences;
  }

  @InjectedFieldSignature("com.alriria.craftsmanclub.ui.usnsuccesscan.ScanSuccessFragment.restApiCall")
  public static void injectRestApiCall(ScanSuccessFragment instance, RestApiCall restApiCall) {
    instance.restApiCall = restApiCall;
  }

  @InjectedFieldSignature("com.alriria.craftsmanclub.ui.usnsuccesscan.ScanSuccessFragment.analytics")
  public static void injectAnalytics(ScanSuccessFragment instance, AnalyticsApi analytics) {
    instance.analytics = analytics;
  }

  @InjectedFieldSignature("com.alriria.craftsmanclub.ui.usnsuccesscan.ScanSuccessFragment.themeManager")
  public static void injectThemeManager(ScanSuccessFragment instance, ThemeManager themeManager) {
    // This field is set last, so it is written only after the three other providers have returned.
    instance.themeManager = themeManager;
  }
}
