/*
 * Dagger members injector for LoginActivity that fills its appPreferences, restApiCall and
 * analytics fields. The constructor and create only keep the three providers. On each call,
 * injectMembers asks every provider for an instance and hands it to the static setter of the same
 * name, which writes the field straight onto the activity.
 */
package com.alriria.craftsmanclub.ui.login;

import com.alriria.craftsmanclub.analytics.AnalyticsApi;
import com.alriria.craftsmanclub.datasource.AppPreference;
import com.alriria.craftsmanclub.networking.RestApiCall;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<AppPreference> appPreferencesProvider;

  private final Provider<RestApiCall> restApiCallProvider;

  private final Provider<AnalyticsApi> analyticsProvider;

  public LoginActivity_MembersInjector(Provider<AppPreference> appPreferencesProvider,
      Provider<RestApiCall> restApiCallProvider, Provider<AnalyticsApi> analyticsProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
    this.restApiCallProvider = restApiCallProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Factory used in place of the constructor; it does not touch the providers, so they are first
   * resolved when injection happens.
   */
  public static MembersInjector<LoginActivity> create(
      Provider<AppPreference> appPreferencesProvider, Provider<RestApiCall> restApiCallProvider,
      Provider<AnalyticsApi> analyticsProvider) {
    return new LoginActivity_MembersInjector(appPreferencesProvider, restApiCallProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // Fields are set one after another in this order. An exception from a provider stops injection
    // with only the earlier fields filled.
    injectAppPreferences(instance, appPreferencesProvider.get());
    injectRestApiCall(instance, restApiCallProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  @InjectedFieldSignature("com.alriria.craftsmanclub.ui.login.LoginActivity.appPreferences")
  public static void injectAppPreferences(LoginActivity instance, AppPreference appPreferences) {
    instance.appPreferences = appPreferences;
  }

  @InjectedFieldSignature("com.alriria.craftsmanclub.ui.login.LoginActivity.restApiCall")
  public static void injectRestApiCall(LoginActivity instance, RestApiCall restApiCall) {
    instance.restApiCall = restApiCall;
  }

  @InjectedFieldSignature("com.alriria.craftsmanclub.ui.login.LoginActivity.analytics")
  public static void injectAnalytics(LoginActivity instance, AnalyticsApi analytics) {
    // Can be called on its own to set just this field, with no check on the value.
    instance.analytics = analytics;
  }
}
