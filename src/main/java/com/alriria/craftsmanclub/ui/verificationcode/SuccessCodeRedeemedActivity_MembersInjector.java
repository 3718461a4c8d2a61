/*
 * Fills the preferences and theme fields on a SuccessCodeRedeemedActivity: injectMembers gets one
 * object from each provider and passes it to a static setter that assigns the field directly, so
 * neither field can be private. Each call queries both providers again.
 */
package com.alriria.craftsmanclub.ui.verificationcode;

import com.alriria.craftsmanclub.datasource.AppPreference;
import com.alriria.craftsmanclub.theme.ThemeManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class SuccessCodeRedeemedActivity_MembersInjector implements MembersInjector<SuccessCodeRedeemedActivity> {
  private final Provider<AppPreference> appPreferencesProvider;

  private final Provider<ThemeManager> themeManagerProvider;

  public SuccessCodeRedeemedActivity_MembersInjector(Provider<AppPreference> appPreferencesProvider,
      Provider<ThemeManager> themeManagerProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
    this.themeManagerProvider = themeManagerProvider;
  }

  /**
   * Equivalent to the constructor; the providers are stored without being called.
   */
  public static MembersInjector<SuccessCodeRedeemedActivity> create(
      Provider<AppPreference> appPreferencesProvider,
      Provider<ThemeManager> themeManagerProvider) {
    return new SuccessCodeRedeemedActivity_MembersInjector(appPreferencesProvider, themeManagerProvider);
  }

  @Override
  public void injectMembers(SuccessCodeRedeemedActivity instance) {
    // Preferences are fetched and set first, so if the theme provider then throws, the activity
    // keeps the new preferences and its theme field is left as it was.
    injectAppPreferences(instance, appPreferencesProvider.get());
    injectThemeManager(instance, themeManagerProvider.get());
  }

  @InjectedFieldSignature("com.alriria.craftsmanclub.ui.verificationcode.SuccessCodeRedeemedActivity.appPreferences")
  public static void injectAppPreferences(SuccessCodeRedeemedActivity instance,
      AppPreference appPreferences) {
    // Overwrites any previous value, null included.
    instance.appPreferences = appPreferences;
  }

  @InjectedFieldSignature("com.alriria.craftsmanclub.ui.verificationcode.SuccessCodeRedeemedActivity.themeManager")
  public static void injectThemeManager(SuccessCodeRedeemedActivity instance,
      ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }
}
