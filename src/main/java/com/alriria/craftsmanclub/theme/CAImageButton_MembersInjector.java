/*
 * Dagger injector for CAImageButton. injectMembers fetches a ThemeManager from the wrapped
 * provider and hands it to injectThemeManager, which sets the themeManager field; create builds an
 * injector around a given provider.
 */
package com.alriria.craftsmanclub.theme;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class CAImageButton_MembersInjector implements MembersInjector<CAImageButton> {
  private final Provider<ThemeManager> themeManagerProvider;

  public CAImageButton_MembersInjector(Provider<ThemeManager> themeManagerProvider) {
    this.themeManagerProvider = themeManagerProvider;
  }

  public static MembersInjector<CAImageButton> create(Provider<ThemeManager> themeManagerProvider) {
    return new CAImageButton_MembersInjector(themeManagerProvider);
  }

  @Override
  public void injectMembers(CAImageButton instance) {
    // Each call takes a new value from the provider, so the field holds whatever that binding
    // supplies at injection time.
    injectThemeManager(instance, themeManagerProvider.get());
  }

  @InjectedFieldSignature("com.alriria.craftsmanclub.theme.CAImageButton.themeManager")
  public static void injectThemeManager(CAImageButton instance, ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }
}
