/*
 * Sets the themeManager field of a SettingsActivity under Dagger's MembersInjector contract. A
 * Provider is kept at construction. injectMembers asks it for a ThemeManager and passes the result
 * to injectThemeManager, which writes the field.
 */
package com.alriria.craftsmanclub.ui.settings;

import com.alriria.craftsmanclub.theme.ThemeManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  private final Provider<ThemeManager> themeManagerProvider;

  public SettingsActivity_MembersInjector(Provider<ThemeManager> themeManagerProvider) {
    this.themeManagerProvider = themeManagerProvider;
  }

  public static MembersInjector<SettingsActivity> create(
      Provider<ThemeManager> themeManagerProvider) {
    return new SettingsActivity_MembersInjector(themeManagerProvider);
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    // The ThemeManager is fetched when injection happens, not when this injector is created.
    injectThemeManager(instance, themeManagerProvider.get());
  }

  @InjectedFieldSignature("com.alriria.craftsmanclub.ui.settings.SettingsActivity.themeManager")
  public static void injectThemeManager(SettingsActivity instance, ThemeManager themeManager) {
    // A direct field write, so themeManager must not be made private.
    instance.themeManager = themeManager;
  }
}
