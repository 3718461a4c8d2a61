/*
 * Dagger members injector for CAPowerUpBanner. injectMembers asks the wrapped provider for a
 * ThemeManager and passes it to the static injectThemeManager, which assigns the banner's
 * themeManager field; create returns a new injector for a provider.
 */
package com.alriria.craftsmanclub.theme;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class CAPowerUpBanner_MembersInjector implements MembersInjector<CAPowerUpBanner> {
  private final Provider<ThemeManager> themeManagerProvider;

  public CAPowerUpBanner_MembersInjector(Provider<ThemeManager> themeManagerProvider) {
    this.themeManagerProvider = themeManagerProvider;
  }

  public static MembersInjector<CAPowerUpBanner> create(Provider<ThemeManager> themeManagerProvider) {
    return new CAPowerUpBanner_MembersInjector(themeManagerProvider);
  }

  @Override
  public void injectMembers(CAPowerUpBanner instance) {
    // The provider is asked once per injected banner, so sharing depends on how ThemeManager is
    // bound.
    injectThemeManager(instance, themeManagerProvider.get());
  }

  @InjectedFieldSignature("com.alriria.craftsmanclub.theme.CAPowerUpBanner.themeManager")
  public static void injectThemeManager(CAPowerUpBanner instance, ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }
}
