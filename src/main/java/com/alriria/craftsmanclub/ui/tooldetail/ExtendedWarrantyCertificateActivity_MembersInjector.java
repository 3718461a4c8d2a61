/*
 * Fills the REST client and preference fields of an ExtendedWarrantyCertificateActivity from two
 * Providers. The providers are captured by the constructor or by create. injectMembers reads each
 * with get() and assigns it through a static one-line method, REST client first. The static
 * methods can also be called alone with values already at hand.
 */
package com.alriria.craftsmanclub.ui.tooldetail;

import com.alriria.craftsmanclub.datasource.AppPreference;
import com.alriria.craftsmanclub.networking.RestApiCall;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class ExtendedWarrantyCertificateActivity_MembersInjector implements MembersInjector<ExtendedWarrantyCertificateActivity> {
  private final Provider<RestApiCall> restApiCallProvider;

  private final Provider<AppPreference> appPreferenceProvider;

  public ExtendedWarrantyCertificateActivity_MembersInjector(
      Provider<RestApiCall> restApiCallProvider, Provider<AppPreference> appPreferenceProvider) {
    this.restApiCallProvider = restApiCallProvider;
    this.appPreferenceProvider = appPreferenceProvider;
  }

  public static MembersInjector<ExtendedWarrantyCertificateActivity> create(
      Provider<RestApiCall> restApiCallProvider, Provider<AppPreference> appPreferenceProvider) {
    return new ExtendedWarrantyCertificateActivity_MembersInjector(restApiCallProvider, appPreferenceProvider);
  }

  @Override
  public void injectMembers(ExtendedWarrantyCertificateActivity instance) {
    // Because the REST client is fetched first, a failure in restApiCallProvider.get() leaves both
    // fields unset. A failure in appPreferenceProvider.get() leaves only appPreference unset.
    injectRestApiCall(instance, restApiCallProvider.get());
    injectAppPreference(instance, appPreferenceProvider.get());
  }

  @InjectedFieldSignature("com.alriria.craftsmanclub.ui.tooldetail.ExtendedWarrantyCertificateActivity.restApiCall")
  public static void injectRestApiCall(ExtendedWarrantyCertificateActivity instance,
      RestApiCall restApiCall) {
    // Plain write with no null check; the field must be visible from this package for the
    // assignment to compile.
    instance.restApiCall = restApiCall;
  }

  @InjectedFieldSignature("com.alriria.craftsmanclub.ui.tooldetail.ExtendedWarrantyCertificateActivity.appPreference")
  public static void injectAppPreference(ExtendedWarrantyCertificateActivity instance,
      AppPreference appPreference) {
    instance.appPreference = appPreference;
  }
}
