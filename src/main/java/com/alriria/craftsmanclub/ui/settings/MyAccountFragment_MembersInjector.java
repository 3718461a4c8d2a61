/*
 * Fills two fields of a MyAccountFragment, appPreferences and restApiCall, under Dagger's
 * MembersInjector contract. Both Providers are kept at construction. injectMembers pulls one value
 * from each Provider and passes it to a static setter per field. The setters are public and
 * static, so a caller can also set either field alone with its own object.
 */
package com.alriria.craftsmanclub.ui.settings;

import com.alriria.craftsmanclub.datasource.AppPreference;
import com.alriria.craftsmanclub.networking.RestApiCall;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class MyAccountFragment_MembersInjector implements MembersInjector<MyAccountFragment> {
  private final Provider<AppPreference> appPreferencesProvider;

  /**
   * Supplies the RestApiCall written into the fragment's restApiCall field.
   */
  private final Provider<RestApiCall> restApiCallProvider;

  public MyAccountFragment_MembersInjector(Provider<AppPreference> appPreferencesProvider,
      Provider<RestApiCall> restApiCallProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
    this.restApiCallProvider = restApiCallProvider;
  }

  public static MembersInjector<MyAccountFragment> create(
      Provider<AppPreference> appPreferencesProvider, Provider<RestApiCall> restApiCallProvider) {
    return new MyAccountFragment_MembersInjector(appPreferencesProvider, restApiCallProvider);
  }

  @Override
  public void injectMembers(MyAccountFragment instance) {
    // appPreferences is written before restApiCall. If a provider throws, the fields set before it
    // keep their new values and the ones after it are left as they were.
    injectAppPreferences(instance, appPreferencesProvider.get());
    injectRestApiCall(instance, restApiCallProvider.get());
  }

  @InjectedFieldSignature("com.alriria.craftsmanclub.ui.settings.MyAccountFragment.appPreferences")
  public static void injectAppPreferences(MyAccountFragment instance, AppPreference appPreferences) {
    instance.appPreferences = appPreferences;
  }

  @InjectedFieldSignature("com.alriria.craftsmanclub.ui.settings.MyAccountFragment.restApiCall")
  public static void injectRestApiCall(MyAccountFragment instance, RestApiCall restApiCall) {
    // Writes the field directly, so MyAccountFragment.restApiCall must be reachable from this
    // package.
    instance.restApiCall = restApiCall;
  }
}
