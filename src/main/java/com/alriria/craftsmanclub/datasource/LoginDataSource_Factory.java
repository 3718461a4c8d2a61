/*
 * Builds LoginDataSource objects for Dagger from two providers, one for the RestApiCall and one
 * for the AppPreference. get pulls a value from each provider and passes both to newInstance,
 * which calls the constructor. This class keeps no instance of its own, so any sharing depends on
 * what the providers hand back.
 */
package com.alriria.craftsmanclub.datasource;

import com.alriria.craftsmanclub.networking.RestApiCall;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class LoginDataSource_Factory implements Factory<LoginDataSource> {
  private final Provider<RestApiCall> restApiProvider;

  private final Provider<AppPreference> appPreferencesProvider;

  public LoginDataSource_Factory(Provider<RestApiCall> restApiProvider,
      Provider<AppPreference> appPreferencesProvider) {
    this.restApiProvider = restApiProvider;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public LoginDataSource get() {
    // Both providers are queried on every call, restApi first, so each get yields a new
    // LoginDataSource.
    return newInstance(restApiProvider.get(), appPreferencesProvider.get());
  }

  public static LoginDataSource_Factory create(Provider<RestApiCall> restApiProvider,
      Provider<AppPreference> appPreferencesProvider) {
    return new LoginDataSource_Factory(restApiProvider, appPreferencesProvider);
  }

  /**
   * Lets callers that already hold the two dependencies build a LoginDataSource without going
   * through providers.
   */
  public static LoginDataSource newInstance(RestApiCall restApi, AppPreference appPreferences) {
    return new LoginDataSource(restApi, appPreferences);
  }
}
