/*
 * Fills three fields of a SpaceSelectorActivity (preferences, REST client and theme manager) from
 * three Providers. The constructor and create only capture the providers. injectMembers then calls
 * get() on each and hands the result to the matching static inject method, always in the order
 * preferences, REST client, theme manager. Each static method is a single field assignment, so it
 * can also be used alone with a value obtained elsewhere.
 */
package com.alriria.craftsmanclub.ui.spaceselector;

import com.alriria.craftsmanclub.datasource.AppPreference;
import com.alriria.craftsmanclub.networking.RestApiCall;
import com.alriria.craftsmanclub.theme.ThemeManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class SpaceSelectorActivity_MembersInjector implements MembersInjector<SpaceSelectorActivity> {
  private final Provider<AppPreference> appPreferencesProvider;

  private final Provider<RestApiCall> restApiCallProvider;

  private final Provider<ThemeManager> themeManagerProvider;

  public SpaceSelectorActivity_MembersInjector(Provider<AppPreference> appPreferencesProvider,
      Provider<RestApiCall> restApiCallProvider, Provider<ThemeManager> themeManagerProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
    this.restApiCallProvider = restApiCallProvider;
    this.themeManagerProvider = themeManagerProvider;
  }

  public static MembersInjector<SpaceSelectorActivity> create(
      Provider<AppPreference> appPreferencesProvider, Provider<RestApiCall> restApiCallProvider,
      Provider<ThemeManager> themeManagerProvider) {
    return new SpaceSelectorActivity_MembersInjector(appPreferencesProvider, restApiCallProvider, themeManagerProvider);
  }

  @Override
  public void injectMembers(SpaceSelectorActivity instance) {
    // Each get() happens at this moment, so a provider that throws stops injection partway. For
    // example, if restApiCallProvider.get() throws, appPreferences is already assigned but
    // restApiCall and themeManager are not.
    injectAppPreferences(instance, appPreferencesProvider.get());
    injectRestApiCall(instance, restApiCallProvider.get());
    injectThemeManager(instance, themeManagerProvider.get());
  }

  @InjectedFieldSignature("com.alriria.craftsmanclub.ui.spaceselector.SpaceSelectorActivity.appPreferences")
  public static void injectAppPreferences(SpaceSelectorActivity instance,
      AppPreference appPreferences) {
    // Plain assignment with no null check, so a null from the provider is stored as is.
    instance.appPreferences = appPreferences;
  }

  @InjectedFieldSignature("com.alriria.craftsmanclub.ui.spaceselector.SpaceSelectorActivity.restApiCall")
  public static void injectRestApiCall(SpaceSelectorActivity instance, RestApiCall restApiCall) {
    instance.restApiCall = restApiCall;
  }

  @InjectedFieldSignature("com.alriria.craftsmanclub.ui.spaceselector.SpaceSelectorActivity.themeManager")
  public static void injectThemeManager(SpaceSelectorActivity instance,
      ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }
}
