/*
 * Dagger-generated injector that fills WelcomeDialog's theme manager field. create wraps the
 * provider, and each injectMembers call asks it for an instance and hands it to the static setter.
 */
package com.alriria.craftsmanclub.ui.adapters;

import com.alriria.craftsmanclub.theme.ThemeManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class WelcomeDialog_MembersInjector implements MembersInjector<WelcomeDialog> {
  private final Provider<ThemeManager> themeManagerProvider;

  public WelcomeDialog_MembersInjector(Provider<ThemeManager> themeManagerProvider) {
    this.themeManagerProvider = themeManagerProvider;
  }

  public static MembersInjector<WelcomeDialog> create(
      Provider<ThemeManager> themeManagerProvider) {
    return new WelcomeDialog_MembersInjector(themeManagerProvider);
  }

  @Override
  public void injectMembers(WelcomeDialog instance) {
    injectThemeManager(instance, themeManagerProvider.get());
  }

  /**
   * Assigns directly with no null check, so the named field must stay reachable from this package.
   */
  @InjectedFieldSignature("com.alriria.craftsmanclub.ui.adapters.WelcomeDialog.themeManager")
  public static void injectThemeManager(WelcomeDialog instance, ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }
}
