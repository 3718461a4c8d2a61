/*
 * Dagger members injector that fills CABottomNavigationView's themeManager field. injectMembers
 * takes a ThemeManager from the provider and passes it to the static injectThemeManager, which
 * writes the field directly; create only wraps a provider.
 */
package com.alriria.craftsmanclub.theme;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class CABottomNavigationView_MembersInjector implements MembersInjector<CABottomNavigationView> {
  private final Provider<ThemeManager> themeManagerProvider;

  public CABottomNavigationView_MembersInjector(Provider<ThemeManager> themeManagerProvider) {
    this.themeManagerProvider = themeManagerProvider;
  }

  public static MembersInjector<CABottomNavigationView> create(Provider<ThemeManager> themeManagerProvider) {
    return new CABottomNavigationView_MembersInjector(themeManagerProvider);
  }

  @Override
  public void injectMembers(CABottomNavigationView instance) {
    // The provider is asked on every injection, so views share one ThemeManager only if its
    // binding is scoped.
    injectThemeManager(instance, themeManagerProvider.get());
  }

  @InjectedFieldSignature("com.alriria.craftsmanclub.theme.CABottomNavigationView.themeManager")
  public static void injectThemeManager(CABottomNavigationView instance, ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }
}
