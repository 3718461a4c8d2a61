/*
 * Fills three dependency fields on an InvitationCodeActivity: injectMembers takes one object from
 * each provider and hands it to a static setter that writes the field directly, so those fields
 * cannot be private. Each call asks every provider again, and nothing is stored here beyond the
 * providers.
 */
package com.alriria.craftsmanclub.ui.verificationcode;

import com.alriria.craftsmanclub.analytics.AnalyticsApi;
import com.alriria.craftsmanclub.datasource.AppPreference;
import com.alriria.craftsmanclub.networking.RestApiCall;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class InvitationCodeActivity_MembersInjector implements MembersInjector<InvitationCodeActivity> {
  private final Provider<RestApiCall> restApiCallProvider;

  private final Provider<AppPreference> appPreferenceProvider;

  private final Provider<AnalyticsApi> analyticsProvider;

  public InvitationCodeActivity_MembersInjector(Provider<RestApiCall> restApiCallProvider,
      Provider<AppPreference> appPreferenceProvider, Provider<AnalyticsApi> analyticsProvider) {
    this.restApiCallProvider = restApiCallProvider;
    this.appPreferenceProvider = appPreferenceProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Same as the constructor; the providers are only kept, and none is called until injectMembers.
   */
  public static MembersInjector<InvitationCodeActivity> create(
      Provider<RestApiCall> restApiCallProvider, Provider<AppPreference> appPreferenceProvider,
      Provider<AnalyticsApi> analyticsProvider) {
    return new InvitationCodeActivity_MembersInjector(restApiCallProvider, appPreferenceProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(InvitationCodeActivity instance) {
    // The order is API client, then preferences, then analytics; a provider that throws leaves the
    // later fields unset and the earlier ones already written.
    injectRestApiCall(instance, restApiCallProvider.get());
    injectAppPreference(instance, appPreferenceProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  @InjectedFieldSignature("com.alriria.craftsmanclub.ui.verificationcode.InvitationCodeActivity.restApiCall")
  public static void injectRestApiCall(InvitationCodeActivity instance, RestApiCall restApiCall) {
    // Replaces any earlier value unconditionally, and a null from the provider is stored as is.
    instance.restApiCall = restApiCall;
  }

  @InjectedFieldSignature("com.alriria.craftsmanclub.ui.verificationcode.InvitationCodeActivity.appPreference")
  public static void injectAppPreference(InvitationCodeActivity instance,
      AppPreference appPreference) {
    instance.appPreference = appPreference;
  }

  @InjectedFieldSignature("com.alriria.craftsmanclub.ui.verificationcode.InvitationCodeActivity.analytics")
  public static void injectAnalytics(InvitationCodeActivity instance, AnalyticsApi analytics) {
    // Set last, only after both other providers have returned.
    instance.analytics = analytics;
  }
}
