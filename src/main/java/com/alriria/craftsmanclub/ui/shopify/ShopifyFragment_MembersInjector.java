/*
 * Fills three fields of a ShopifyFragment, restApiCall, appPreference and themeManager, under
 * Dagger's MembersInjector contract. The three Providers are stored at construction. injectMembers
 * takes one value from each and passes it to a matching static setter. The public static setters
 * let a caller set any one field alone, which bypasses its provider.
 */
package com.alriria.craftsmanclub.ui.shopify;

import com.alriria.craftsmanclub.datasource.AppPreference;
import com.alriria.craftsmanclub.networking.RestApiCall;
import com.alriria.craftsmanclub.theme.ThemeManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class ShopifyFragment_MembersInjector implements MembersInjector<ShopifyFragment> {
  /**
   * Order of the three providers in the constructor and in create is restApiCall, appPreference,
   * themeManager. Both take arguments of different types, so swapping two arguments fails to
   * compile rather than misassigning.
   */
  private final Provider<RestApiCall> restApiCallProvider;

  private final Provider<AppPreference> appPreferenceProvider;

  private final Provider<ThemeManager> themeManagerProvider;

  public ShopifyFragment_MembersInjector(Provider<RestApiCall> restApiCallProvider,
      Provider<AppPreference> appPreferenceProvider,
      Provider<ThemeManager> themeManagerProvider) {
    this.restApiCallProvider = restApiCallProvider;
    this.appPreferenceProvider = appPreferenceProvider;
    this.themeManagerProvider = themeManagerProvider;
  }

  public static MembersInjector<ShopifyFragment> create(Provider<RestApiCall> restApiCallProvider,
      Provider<AppPreference> appPreferenceProvider,
      Provider<ThemeManager> themeManagerProvider) {
    return new ShopifyFragment_MembersInjector(restApiCallProvider, appPreferenceProvider, themeManagerProvider);
  }

  @Override
  public void injectMembers(ShopifyFragment instance) {
    // The fields are set in order restApiCall, appPreference, themeManager. If the second provider
    // throws, restApiCall is already set while the other two are unchanged.
    injectRestApiCall(instance, restApiCallProvider.get());
    injectAppPreference(instance, appPreferenceProvider.get());
    injectThemeManager(instance, themeManagerProvider.get());
  }

  @InjectedFieldSignature("com.alriria.craftsmanclub.ui.shopify.ShopifyFragment.restApiCall")
  public static void injectRestApiCall(ShopifyFragment instance, RestApiCall restApiCall) {
    // Each setter writes its field directly, so the three ShopifyFragment fields must stay visible
    // within this package.
    instance.restApiCall = restApiCall;
  }

  @InjectedFieldSignature("com.alriria.craftsmanclub.ui.shopify.ShopifyFragment.appPreference")
  public static void injectAppPreference(ShopifyFragment instance, AppPreference appPreference) {
    // The field here is appPreference, singular, unlike the appPreferences field in the settings
    // and scratch-off classes.
    instance.appPreference = appPreference;
  }

  @InjectedFieldSignature("com.alriria.craftsmanclub.ui.shopify.ShopifyFragment.themeManager")
  public static void injectThemeManager(ShopifyFragment instance, ThemeManager themeManager) {
    // Writes the last of the three fields that injectMembers sets.
    instance.themeManager = themeManager;
  }
}
