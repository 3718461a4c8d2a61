/*
 * Dagger-generated field injector for MainActivity that holds one Provider per dependency. On
 * injectMembers it pulls a value from each provider and writes it straight into the activity's
 * matching field. The static inject methods do these writes and can also be called on their own to
 * set a single field. Whether get returns a new object or a shared one depends on how the
 * component binds it.
 */
package com.alriria.craftsmanclub.ui.activitymain;

import com.alriria.craftsmanclub.analytics.AnalyticsApi;
import com.alriria.craftsmanclub.datasource.AppPreference;
import com.alriria.craftsmanclub.networking.RestApiCall;
import com.alriria.craftsmanclub.theme.ThemeManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<AppPreference> appPreferencesProvider;

  private final Provider<RestApiCall> restApiCallProvider;

  private final Provider<AnalyticsApi> analyticsProvider;

  private final Provider<ThemeManager> themeManagerProvider;

  public MainActivity_MembersInjector(Provider<AppPreference> appPreferencesProvider,
      Provider<RestApiCall> restApiCallProvider, Provider<AnalyticsApi> analyticsProvider,
      Provider<ThemeManager> themeManagerProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
    this.restApiCallProvider = restApiCallProvider;
    this.analyticsProvider = analyticsProvider;
    this.themeManagerProvider = themeManagerProvider;
  }

  /**
   * Only wraps the providers, so no dependency is created until injectMembers runs.
   */
  public static MembersInjector<MainActivity> create(
      Provider<AppPreference> appPreferencesProvider, Provider<RestApiCall> restApiCallProvider,
      Provider<AnalyticsApi> analyticsProvider, Provider<ThemeManager> themeManagerProvider) {
    return new MainActivity_MembersInjector(appPreferencesProvider, restApiCallProvider, analyticsProvider, themeManagerProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Fields are set in a fixed order, and each get is resolved just before its write. An
    // exception from a later provider therefore leaves the earlier fields already assigned.
    injectAppPreferences(instance, appPreferencesProvider.get());
    injectRestApiCall(instance, restApiCallProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectThemeManager(instance, themeManagerProvider.get());
  }

  /**
   * The annotation names the target field, which must stay non-private under this name for the
   * direct assignment to compile.
   */
  @InjectedFieldSignature("com.alriria.craftsmanclub.ui.activitymain.MainActivity.appPreferences")
  public static void injectAppPreferences(MainActivity instance, AppPreference appPreferences) {
    instance.appPreferences = appPreferences;
  }

  @InjectedFieldSignature("com.alriria.craftsmanclub.ui.activitymain.MainActivity.restApiCall")
  public static void injectRestApiCall(MainActivity instance, RestApiCall restApiCall) {
    instance.restApiCall = restApiCall;
  }

  @InjectedFieldSignature("com.alriria.craftsmanclub.ui.activitymain.MainActivity.analytics")
  public static void injectAnalytics(MainActivity instance, AnalyticsApi analytics) {
    instance.analytics = analytics;
  }

  @InjectedFieldSignature("com.alriria.craftsmanclub.ui.activitymain.MainActivity.themeManager")
  public static void injectThemeManager(MainActivity instance, ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }
}
