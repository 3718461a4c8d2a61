/*
 * Injector that gives CAProgressBar its ThemeManager. create wraps a provider, and injectMembers
 * fetches one instance and passes it to injectThemeManager, which writes the themeManager field
 * directly.
 */
package com.alriria.craftsmanclub.theme;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class CAProgressBar_MembersInjector implements MembersInjector<CAProgressBar> {
  private final Provider<ThemeManager> themeManagerProvider;

  public CAProgressBar_MembersInjector(Provider<ThemeManager> themeManagerProvider) {
    this.themeManagerProvider = themeManagerProvider;
  }

  public static MembersInjector<CAProgressBar> create(Provider<ThemeManager> themeManagerProvider) {
    return new CAProgressBar_MembersInjector(themeManagerProvider);
  }

  @Override
  public void injectMembers(CAProgressBar instance) {
    injectThemeManager(instance, themeManagerProvider.get());
  }

  @InjectedFieldSignature("com.alriria.craftsmanclub.theme.CAProgressBar.themeManager")
  public static void injectThemeManager(CAProgressBar instance, ThemeManager themeManager) {
    // Direct assignment, so the field must be reachable from this package, and it is unset before
    // injection.
    instance.themeManager = themeManager;
  }
}
