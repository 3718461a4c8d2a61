/*
 * Sets the app preferences, REST client, analytics and theme manager fields of a PerksFragment
 * from four Providers supplied when the injector is built. injectMembers fetches each value with
 * get() at injection time and writes the four fields in a fixed order, one static method per
 * field. Repeated calls fetch again, and whether they get the same objects depends on how each
 * provider is scoped.
 */
package com.alriria.craftsmanclub.ui.perks;

import com.alriria.craftsmanclub.analytics.AnalyticsApi;
import com.alriria.craftsmanclub.datasource.AppPreference;
import com.alriria.craftsmanclub.networking.RestApiCall;
import com.alriria.craftsmanclub.theme.ThemeManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class PerksFragment_MembersInjector implements MembersInjector<PerksFragment> {
  private final Provider<AppPreference> appPreferencesProvider;

  private final Provider<RestApiCall> restApiCallProvider;

  private final Provider<AnalyticsApi> analyticsProvider;

  private final Provider<ThemeManager> themeManagerProvider;

  public PerksFragment_MembersInjector(Provider<AppPreference> appPreferencesProvider,
      Provider<RestApiCall> restApiCallProvider, Provider<AnalyticsApi> analyticsProvider,
      Provider<ThemeManager> themeManagerProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
    this.restApiCallProvider = restApiCallProvider;
    this.analyticsProvider = analyticsProvider;
    this.themeManagerProvider = themeManagerProvider;
  }

  /**
   * Does the same as the constructor and checks nothing, so a null provider fails only when
   * injectMembers calls get() on it.
   */
  public static MembersInjector<PerksFragment> create(
      Provider<AppPreference> appPreferencesProvider, Provider<RestApiCall> restApiCallProvider,
      Provider<AnalyticsApi> analyticsProvider, Provider<ThemeManager> themeManagerProvider) {
    return new PerksFragment_MembersInjector(appPreferencesProvider, restApiCallProvider, analyticsProvider, themeManagerProvider);
  }

  @Override
  public void injectMembers(PerksFragment instance) {
    injectAppPreferences(instance, appPreferencesProvider.get());
    injectRestApiCall(instance, restApiCallProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectThemeManager(instance, themeManagerProvider.get());
  }

  /**
   * The field is assigned directly, so it must not be private to PerksFragment; the annotation
   * records which field that is.
   */
  @InjectedFieldSignature("com.alriria.craftsmanclub.ui.perks.PerksFragment.appPreferences")
  public static void injectAppPreferences(PerksFragment instance, AppPreference appPreferences) {
    instance.appPreferences = appPreferences;
  }

  @InjectedFieldSignature("com.alriria.craftsmanclub.ui.perks.PerksFragment.restApiCall")
  public static void injectRestApiCall(PerksFragment instance, RestApiCall restApiCall) {
    instance.restApiCall = restApiCall;
  }

  @InjectedFieldSignature("com.alriria.craftsmanclub.ui.perks.PerksFragment.analytics")
  public static void injectAnalytics(PerksFragment instance, AnalyticsApi analytics) {
    instance.analytics = analytics;
  }

  @InjectedFieldSignature("com.alriria.craftsmanclub.ui.perks.PerksFragment.themeManager")
  public static void injectThemeManager(PerksFragment instance, ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }
}
