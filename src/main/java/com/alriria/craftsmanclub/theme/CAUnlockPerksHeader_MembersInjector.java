/*
 * Dagger members injector for CAUnlockPerksHeader. injectMembers requests a ThemeManager from the
 * wrapped provider and hands it to the static injectThemeManager, which assigns the header's
 * themeManager field; create builds an injector around a provider.
 */
package com.alriria.craftsmanclub.theme;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class CAUnlockPerksHeader_MembersInjector implements MembersInjector<CAUnlockPerksHeader> {
  private final Provider<ThemeManager> themeManagerProvider;

  public CAUnlockPerksHeader_MembersInjector(Provider<ThemeManager> themeManagerProvider) {
    this.themeManagerProvider = themeManagerProvider;
  }

  public static MembersInjector<CAUnlockPerksHeader> create(Provider<ThemeManager> themeManagerProvider) {
    return new CAUnlockPerksHeader_MembersInjector(themeManagerProvider);
  }

  @Override
  public void injectMembers(CAUnlockPerksHeader instance) {
    // A new provider call happens per injected header, so instances share a ThemeManager only if
    // its binding is scoped.
    injectThemeManager(instance, themeManagerProvider.get());
  }

  @InjectedFieldSignature("com.alriria.craftsmanclub.theme.CAUnlockPerksHeader.themeManager")
  public static void injectThemeManager(CAUnlockPerksHeader instance, ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }
}
