/*
 * Fills four injected fields of a ManualAddTool (app preferences, REST client, analytics and theme
 * manager) from the Providers held since construction. Each call to injectMembers calls get() on
 * every provider at that moment and assigns the results in a fixed order. Whether the values are
 * new objects or shared ones depends on the scope of each provider. Each static inject method
 * writes exactly one field and can also be called on its own.
 */
package com.alriria.craftsmanclub.ui.manualaddtool;

import com.alriria.craftsmanclub.analytics.AnalyticsApi;
import com.alriria.craftsmanclub.datasource.AppPreference;
import com.alriria.craftsmanclub.networking.RestApiCall;
import com.alriria.craftsmanclub.theme.ThemeManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class ManualAddTool_MembersInjector implements MembersInjector<ManualAddTool> {
  private final Provider<AppPreference> appPreferencesProvider;

  private final Provider<RestApiCall> restApiCallProvider;

  private final Provider<AnalyticsApi> analyticsProvider;

  private final Provider<ThemeManager> themeManagerProvider;

  public ManualAddTool_MembersInjector(Provider<AppPreference> appPreferencesProvider,
      Provider<RestApiCall> restApiCallProvider, Provider<AnalyticsApi> analyticsProvider,
      Provider<ThemeManager> themeManagerProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
    this.restApiCallProvider = restApiCallProvider;
    this.analyticsProvider = analyticsProvider;
    this.themeManagerProvider = themeManagerProvider;
  }

  /**
   * Static factory that does the same as the constructor and adds no checks, so a null provider
   * goes unnoticed until injectMembers calls get() on it and throws NullPointerException.
   */
  public static MembersInjector<ManualAddTool> create(
      Provider<AppPreference> appPreferencesProvider, Provider<RestApiCall> restApiCallProvider,
      Provider<AnalyticsApi> analyticsProvider, Provider<ThemeManager> themeManagerProvider) {
    return new ManualAddTool_MembersInjector(appPreferencesProvider, restApiCallProvider, analyticsProvider, themeManagerProvider);
  }

  @Override
  public void injectMembers(ManualAddTool instance) {
    injectAppPreferences(instance, appPreferencesProvider.get());
    injectRestApiCall(instance, restApiCallProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectThemeManager(instance, themeManagerProvider.get());
  }

  /**
   * The annotation names the field being written. The assignment is direct, so the field must be
   * visible from this package, which rules out private.
   */
  @InjectedFieldSignature("com.alriria.craftsmanclub.ui.manualaddtool.ManualAddTool.appPreferences")
  public static void injectAppPreferences(ManualAddTool instance, AppPreference appPreferences) {
    instance.appPreferences = appPreferences;
  }

  @InjectedFieldSignature("com.alriria.craftsmanclub.ui.manualaddtool.ManualAddTool.restApiCall")
  public static void injectRestApiCall(ManualAddTool instance, RestApiCall restApiCall) {
    instance.restApiCall = restApiCall;
  }

  @InjectedFieldSignature("com.alriria.craftsmanclub.ui.manualaddtool.ManualAddTool.analytics")
  public static void injectAnalytics(ManualAddTool instance, AnalyticsApi analytics) {
    instance.analytics = analytics;
  }

  @InjectedFieldSignature("com.alriria.craftsmanclub.ui.manualaddtool.ManualAddTool.themeManager")
  public static void injectThemeManager(ManualAddTool instance, ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }
}
