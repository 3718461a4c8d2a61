/*
 * Dagger members injector for HomeFragment that sets three fields, app preferences, REST API call
 * and analytics, from the providers given to create or the constructor. On every call,
 * injectMembers pulls one instance from each provider and passes it to the matching static setter,
 * which assigns the field directly.
 */
package com.alriria.craftsmanclub.ui.home;

import com.alriria.craftsmanclub.analytics.AnalyticsApi;
import com.alriria.craftsmanclub.datasource.AppPreference;
import com.alriria.craftsmanclub.networking.RestApiCall;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  /**
   * Providers are only stored here; nothing is resolved until injectMembers runs.
   */
  private final Provider<AppPreference> appPreferencesProvider;

  private final Provider<RestApiCall> restApiCallProvider;

  private final Provider<AnalyticsApi> analyticsProvider;

  public HomeFragment_MembersInjector(Provider<AppPreference> appPreferencesProvider,
      Provider<RestApiCall> restApiCallProvider, Provider<AnalyticsApi> analyticsProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
    this.restApiCallProvider = restApiCallProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<HomeFragment> create(Provider<AppPreference> appPreferencesProvider,
      Provider<RestApiCall> restApiCallProvider, Provider<AnalyticsApi> analyticsProvider) {
    return new HomeFragment_MembersInjector(appPreferencesProvider, restApiCallProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // The order is appPreferences, restApiCall, analytics. A provider that throws leaves the
    // fields after it unassigned.
    injectAppPreferences(instance, appPreferencesProvider.get());
    injectRestApiCall(instance, restApiCallProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  @InjectedFieldSignature("com.alriria.craftsmanclub.ui.home.HomeFragment.appPreferences")
  public static void injectAppPreferences(HomeFragment instance, AppPreference appPreferences) {
    // Direct assignment, so the field cannot be private, and a null from the provider is kept
    // without a check.
    instance.appPreferences = appPreferences;
  }

  @InjectedFieldSignature("com.alriria.craftsmanclub.ui.home.HomeFragment.restApiCall")
  public static void injectRestApiCall(HomeFragment instance, RestApiCall restApiCall) {
    instance.restApiCall = restApiCall;
  }

  @InjectedFieldSignature("com.alriria.craftsmanclub.ui.home.HomeFragment.analytics")
  public static void injectAnalytics(HomeFragment instance, AnalyticsApi analytics) {
    instance.analytics = analytics;
  }
}
