/*
 * Fills four fields of a ToolDetailActivity (REST client, preferences, analytics and theme
 * manager) from four Providers held by the injector. Construction, directly or through create,
 * only stores the providers. injectMembers then calls get() on each and assigns the result through
 * its static one-line method, in the order REST client, preferences, analytics, theme manager.
 * Each static method also works alone, given a value obtained elsewhere.
 */
package com.alriria.craftsmanclub.ui.tooldetail;

import com.alriria.craftsmanclub.analytics.AnalyticsApi;
import com.alriria.craftsmanclub.datasource.AppPreference;
import com.alriria.craftsmanclub.networking.RestApiCall;
import com.alriria.craftsmanclub.theme.ThemeManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class ToolDetailActivity_MembersInjector implements MembersInjector<ToolDetailActivity> {
  /**
   * Final and set once; each provider is consulted again on every injectMembers call.
   */
  private final Provider<RestApiCall> restApiCallProvider;

  private final Provider<AppPreference> appPreferenceProvider;

  private final Provider<AnalyticsApi> analyticsProvider;

  private final Provider<ThemeManager> themeManagerProvider;

  public ToolDetailActivity_MembersInjector(Provider<RestApiCall> restApiCallProvider,
      Provider<AppPreference> appPreferenceProvider, Provider<AnalyticsApi> analyticsProvider,
      Provider<ThemeManager> themeManagerProvider) {
    this.restApiCallProvider = restApiCallProvider;
    this.appPreferenceProvider = appPreferenceProvider;
    this.analyticsProvider = analyticsProvider;
    this.themeManagerProvider = themeManagerProvider;
  }

  public static MembersInjector<ToolDetailActivity> create(Provider<RestApiCall> restApiCallProvider,
      Provider<AppPreference> appPreferenceProvider, Provider<AnalyticsApi> analyticsProvider,
      Provider<ThemeManager> themeManagerProvider) {
    return new ToolDetailActivity_MembersInjector(restApiCallProvider, appPreferenceProvider, analyticsProvider, themeManagerProvider);
  }

  @Override
  public void injectMembers(ToolDetailActivity instance) {
    // Fields are written one at a time. If themeManagerProvider.get() throws, the first three
    // fields are already set and themeManager keeps its previous value.
    injectRestApiCall(instance, restApiCallProvider.get());
    injectAppPreference(instance, appPreferenceProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectThemeManager(instance, themeManagerProvider.get());
  }

  @InjectedFieldSignature("com.alriria.craftsmanclub.ui.tooldetail.ToolDetailActivity.restApiCall")
  public static void injectRestApiCall(ToolDetailActivity instance, RestApiCall restApiCall) {
    // Direct assignment, so the field must not be private; null is stored without a check.
    instance.restApiCall = restApiCall;
  }

  @InjectedFieldSignature("com.alriria.craftsmanclub.ui.tooldetail.ToolDetailActivity.appPreference")
  public static void injectAppPreference(ToolDetailActivity instance, AppPreference appPreference) {
    instance.appPreference = appPreference;
  }

  @InjectedFieldSignature("com.alriria.craftsmanclub.ui.tooldetail.ToolDetailActivity.analytics")
  public static void injectAnalytics(ToolDetailActivity instance, AnalyticsApi analytics) {
    instance.analytics = analytics;
  }

  @InjectedFieldSignature("com.alriria.craftsmanclub.ui.tooldetail.ToolDetailActivity.themeManager")
  public static void injectThemeManager(ToolDetailActivity instance, ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }
}
