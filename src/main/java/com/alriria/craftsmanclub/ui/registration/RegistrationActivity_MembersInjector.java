/*
 * Fills the appPreferences, restApiCall and analytics fields of an already-created
 * RegistrationActivity from three Dagger providers. The providers are fixed at construction,
 * through either the constructor or the static create factory. Each injectMembers call pulls one
 * value from each provider and stores it through the matching static setter. The order is
 * appPreferences, then restApiCall, then analytics, so if one provider throws, the fields after it
 * stay unset. Each static setter can be used alone to set just one field.
 */
package com.alriria.craftsmanclub.ui.registration;

import com.alriria.craftsmanclub.analytics.AnalyticsApi;
import com.alriria.craftsmanclub.datasource.AppPreference;
import com.alriria.craftsmanclub.networking.RestApiCall;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class RegistrationActivity_MembersInjector implements MembersInjector<RegistrationActivity> {
  private final Provider<AppPreference> appPreferencesProvider;

  private final Provider<RestApiCall> restApiCallProvider;

  private final Provider<AnalyticsApi> analyticsProvider;

  public RegistrationActivity_MembersInjector(Provider<AppPreference> appPreferencesProvider,
      Provider<RestApiCall> restApiCallProvider, Provider<AnalyticsApi> analyticsProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
    this.restApiCallProvider = restApiCallProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Does the same as the constructor, but returns the result typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<RegistrationActivity> create(
      Provider<AppPreference> appPreferencesProvider, Provider<RestApiCall> restApiCallProvider,
      Provider<AnalyticsApi> analyticsProvider) {
    return new RegistrationActivity_MembersInjector(appPreferencesProvider, restApiCallProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(RegistrationActivity instance) {
    injectAppPreferences(instance, appPreferencesProvider.get());
    injectRestApiCall(instance, restApiCallProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * The annotation records the fully qualified name of the field this setter writes.
   */
  @InjectedFieldSignature("com.alriria.craftsmanclub.ui.registration.RegistrationActivity.appPreferences")
  public static void injectAppPreferences(RegistrationActivity instance,
      AppPreference appPreferences) {
    instance.appPreferences = appPreferences;
  }

  @InjectedFieldSignature("com.alriria.craftsmanclub.ui.registration.RegistrationActivity.restApiCall")
  public static void injectRestApiCall(RegistrationActivity instance, RestApiCall restApiCall) {
    // Assigns without any check, so a null from the provider is stored as null.
    instance.restApiCall = restApiCall;
  }

  @InjectedFieldSignature("com.alriria.craftsmanclub.ui.registration.RegistrationActivity.analytics")
  public static void injectAnalytics(RegistrationActivity instance, AnalyticsApi analytics) {
    instance.analytics = analytics;
  }
}
