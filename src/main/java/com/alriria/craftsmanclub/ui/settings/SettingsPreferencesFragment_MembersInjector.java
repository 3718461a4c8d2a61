/*
 * Sets the themeManager field of a SettingsPreferencesFragment under Dagger's MembersInjector
 * contract. A Provider is kept at construction. injectMembers pulls a ThemeManager from it and
 * hands it to the static injectThemeManager. That method can also be called directly to set a
 * chosen ThemeManager without the provider.
 */
package com.alriria.craftsmanclub.ui.settings;

import com.alriria.craftsmanclub.theme.ThemeManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class SettingsPreferencesFragment_MembersInjector implements MembersInjector<SettingsPreferencesFragment> {
  private final Provider<ThemeManager> themeManagerProvider;

  public SettingsPreferencesFragment_MembersInjector(Provider<ThemeManager> themeManagerProvider) {
    this.themeManagerProvider = themeManagerProvider;
  }

  public static MembersInjector<SettingsPreferencesFragment> create(
      Provider<ThemeManager> themeManagerProvider) {
    return new SettingsPreferencesFragment_MembersInjector(themeManagerProvider);
  }

  @Override
  public void injectMembers(SettingsPreferencesFragment instance) {
    // The provider is consulted on this call, so the field holds whatever it returns at injection
    // time.
    injectThemeManager(instance, themeManagerProvider.get());
  }

  @InjectedFieldSignature("com.alriria.craftsmanclub.ui.settings.SettingsPreferencesFragment.themeManager")
  public static void injectThemeManager(SettingsPreferencesFragment instance,
      ThemeManager themeManager) {
    // Works only while SettingsPreferencesFragment.themeManager is visible from this package.
    instance.themeManager = themeManager;
  }
}
