/*
 * Gives a CAWorkbenchCounterHeader its ThemeManager. injectMembers asks the stored Provider for a
 * value and routes it through injectThemeManager. That method is a public static setter, so it can
 * also be called with a ThemeManager already in hand.
 */
package com.alriria.craftsmanclub.theme;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class CAWorkbenchCounterHeader_MembersInjector implements MembersInjector<CAWorkbenchCounterHeader> {
  private final Provider<ThemeManager> themeManagerProvider;

  public CAWorkbenchCounterHeader_MembersInjector(Provider<ThemeManager> themeManagerProvider) {
    this.themeManagerProvider = themeManagerProvider;
  }

  public static MembersInjector<CAWorkbenchCounterHeader> create(Provider<ThemeManager> themeManagerProvider) {
    return new CAWorkbenchCounterHeader_MembersInjector(themeManagerProvider);
  }

  @Override
  public void injectMembers(CAWorkbenchCounterHeader instance) {
    injectThemeManager(instance, themeManagerProvider.get());
  }

  @InjectedFieldSignature("com.alriria.craftsmanclub.theme.CAWorkbenchCounterHeader.themeManager")
  public static void injectThemeManager(CAWorkbenchCounterHeader instance, ThemeManager themeManager) {
    // This is a plain field write, so the header's themeManager must stay visible within this
    // package. Each injection overwrites whatever value the field held before.
    instance.themeManager = themeManager;
  }
}
