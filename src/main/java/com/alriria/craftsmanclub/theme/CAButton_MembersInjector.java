/*
 * Members injector for CAButton. create wraps a ThemeManager provider, and injectMembers takes one
 * value from it and stores it in the button's themeManager through injectThemeManager.
 */
package com.alriria.craftsmanclub.theme;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class CAButton_MembersInjector implements MembersInjector<CAButton> {
  private final Provider<ThemeManager> themeManagerProvider;

  public CAButton_MembersInjector(Provider<ThemeManager> themeManagerProvider) {
    this.themeManagerProvider = themeManagerProvider;
  }

  public static MembersInjector<CAButton> create(Provider<ThemeManager> themeManagerProvider) {
    return new CAButton_MembersInjector(themeManagerProvider);
  }

  @Override
  public void injectMembers(CAButton instance) {
    injectThemeManager(instance, themeManagerProvider.get());
  }

  @InjectedFieldSignature("com.alriria.craftsmanclub.theme.CAButton.themeManager")
  public static void injectThemeManager(CAButton instance, ThemeManager themeManager) {
    // Assigned directly, so the field must be reachable from this package, and it stays unset
    // until injection runs.
    instance.themeManager = themeManager;
  }
}
