/*
 * Fills the REST client and preference fields of a ToolManualActivity from two Providers stored by
 * the constructor or by create. injectMembers fetches the REST client first, then the preferences,
 * and writes each through a static single-assignment method that can also be called on its own.
 */
package com.alriria.craftsmanclub.ui.tooldetail;

import com.alriria.craftsmanclub.datasource.AppPreference;
import com.alriria.craftsmanclub.networking.RestApiCall;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class ToolManualActivity_MembersInjector implements MembersInjector<ToolManualActivity> {
  private final Provider<RestApiCall> restApiCallProvider;

  private final Provider<AppPreference> appPreferenceProvider;

  public ToolManualActivity_MembersInjector(Provider<RestApiCall> restApiCallProvider,
      Provider<AppPreference> appPreferenceProvider) {
    this.restApiCallProvider = restApiCallProvider;
    this.appPreferenceProvider = appPreferenceProvider;
  }

  public static MembersInjector<ToolManualActivity> create(
      Provider<RestApiCall> restApiCallProvider, Provider<AppPreference> appPreferenceProvider) {
    return new ToolManualActivity_MembersInjector(restApiCallProvider, appPreferenceProvider);
  }

  @Override
  public void injectMembers(ToolManualActivity instance) {
    // If restApiCallProvider.get() throws, neither field is written. If only
    // appPreferenceProvider.get() throws, restApiCall is already set.
    injectRestApiCall(instance, restApiCallProvider.get());
    injectAppPreference(instance, appPreferenceProvider.get());
  }

  @InjectedFieldSignature("com.alriria.craftsmanclub.ui.tooldetail.ToolManualActivity.restApiCall")
  public static void injectRestApiCall(ToolManualActivity instance, RestApiCall restApiCall) {
    instance.restApiCall = restApiCall;
  }

  @InjectedFieldSignature("com.alriria.craftsmanclub.ui.tooldetail.ToolManualActivity.appPreference")
  public static void injectAppPreference(ToolManualActivity instance, AppPreference appPreference) {
    // Stores the value as given; null is not rejected.
    instance.appPreference = appPreference;
  }
}
