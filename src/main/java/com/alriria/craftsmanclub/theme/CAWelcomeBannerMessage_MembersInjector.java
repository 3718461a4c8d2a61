/*
 * Sets the themeManager field of a CAWelcomeBannerMessage. injectMembers takes one ThemeManager
 * from the held Provider and passes it to the static injectThemeManager. That method assigns the
 * field directly, so the field cannot be private.
 */
package com.alriria.craftsmanclub.theme;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class CAWelcomeBannerMessage_MembersInjector implements MembersInjector<CAWelcomeBannerMessage> {
  private final Provider<ThemeManager> themeManagerProvider;

  public CAWelcomeBannerMessage_MembersInjector(Provider<ThemeManager> themeManagerProvider) {
    this.themeManagerProvider = themeManagerProvider;
  }

  public static MembersInjector<CAWelcomeBannerMessage> create(Provider<ThemeManager> themeManagerProvider) {
    return new CAWelcomeBannerMessage_MembersInjector(themeManagerProvider);
  }

  @Override
  public void injectMembers(CAWelcomeBannerMessage instance) {
    // Each injection calls provider.get() again. Whether several banners end up sharing one
    // ThemeManager depends on how the provider is bound.
    injectThemeManager(instance, themeManagerProvider.get());
  }

  @InjectedFieldSignature("com.alriria.craftsmanclub.theme.CAWelcomeBannerMessage.themeManager")
  public static void injectThemeManager(CAWelcomeBannerMessage instance, ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }
}
