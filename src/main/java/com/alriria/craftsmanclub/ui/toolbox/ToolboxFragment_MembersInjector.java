/*
 * Fills four fields of a ToolboxFragment (REST client, preferences, analytics and theme manager)
 * from four Providers captured at construction. injectMembers fetches each value with get() and
 * assigns it through the matching static method, in the fixed order REST client, preferences,
 * analytics, theme manager. The static methods are one-line field writes, so code holding a value
 * can set a single field without the injector. The fields must stay non-private for these writes
 * to compile.
 */
package com.alriria.craftsmanclub.ui.toolbox;

import com.alriria.craftsmanclub.analytics.AnalyticsApi;
import com.alriria.craftsmanclub.datasource.AppPreference;
import com.alriria.craftsmanclub.networking.RestApiCall;
import com.alriria.craftsmanclub.theme.ThemeManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class ToolboxFragment_MembersInjector implements MembersInjector<ToolboxFragment> {
  /**
   * The four providers are final and never reassigned; each is read only inside injectMembers.
   */
  private final Provider<RestApiCall> restApiCallProvider;

  private final Provider<AppPreference> appPreferenceProvider;

  private final Provider<AnalyticsApi> analyticsProvider;

  private final Provider<ThemeManager> themeManagerProvider;

  public ToolboxFragment_MembersInjector(Provider<RestApiCall> restApiCallProvider,
      Provider<AppPreference> appPreferenceProvider, Provider<AnalyticsApi> analyticsProvider,
      Provider<ThemeManager> themeManagerProvider) {
    this.restApiCallProvider = restApiCallProvider;
    this.appPreferenceProvider = appPreferenceProvider;
    this.analyticsProvider = analyticsProvider;
    this.themeManagerProvider = themeManagerProvider;
  }

  /**
   * Takes the providers in the same order as the constructor and as injectMembers consumes them,
   * and only forwards them.
   */
  public static MembersInjector<ToolboxFragment> create(Provider<RestApiCall> restApiCallProvider,
      Provider<AppPreference> appPreferenceProvider, Provider<AnalyticsApi> analyticsProvider,
      Provider<ThemeManager> themeManagerProvider) {
    return new ToolboxFragment_MembersInjector(restApiCallProvider, appPreferenceProvider, analyticsProvider, themeManagerProvider);
  }

  @Override
  public void injectMembers(ToolboxFragment instance) {
    // The order shows in failures. If analyticsProvider.get() throws, restApiCall and
    // appPreference are already set on the fragment, while analytics and themeManager remain
    // untouched.
    injectRestApiCall(instance, restApiCallProvider.get());
    injectAppPreference(instance, appPreferenceProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectThemeManager(instance, themeManagerProvider.get());
  }

  @InjectedFieldSignature("com.alriria.craftsmanclub.ui.toolbox.ToolboxFragment.restApiCall")
  public static void injectRestApiCall(ToolboxFragment instance, RestApiCall restApiCall) {
    instance.restApiCall = restApiCall;
  }

  @InjectedFieldSignature("com.alriria.craftsmanclub.ui.toolbox.ToolboxFragment.appPreference")
  public static void injectAppPreference(ToolboxFragment instance, AppPreference appPreference) {
    instance.appPreference = appPreference;
  }

  @InjectedFieldSignature("com.alriria.craftsmanclub.ui.toolbox.ToolboxFragment.analytics")
  public static void injectAnalytics(ToolboxFragment instance, AnalyticsApi analytics) {
    instance.analytics = analytics;
  }

  @InjectedFieldSignature("com.alriria.craftsmanclub.ui.toolbox.ToolboxFragment.themeManager")
  public static void injectThemeManager(ToolboxFragment instance, ThemeManager themeManager) {
    // This is the last write of injectMembers. Once it returns, all four fields hold what their
    // providers returned, null included.
    instance.themeManager = themeManager;
  }
}
