/*
 * Fills CAImageView's themeManager field for Dagger. create wraps a ThemeManager provider,
 * injectMembers pulls one value per call, and the static injectThemeManager performs the
 * assignment.
 */
package com.alriria.craftsmanclub.theme;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class CAImageView_MembersInjector implements MembersInjector<CAImageView> {
  private final Provider<ThemeManager> themeManagerProvider;

  public CAImageView_MembersInjector(Provider<ThemeManager> themeManagerProvider) {
    this.themeManagerProvider = themeManagerProvider;
  }

  public static MembersInjector<CAImageView> create(Provider<ThemeManager> themeManagerProvider) {
    return new CAImageView_MembersInjector(themeManagerProvider);
  }

  @Override
  public void injectMembers(CAImageView instance) {
    injectThemeManager(instance, themeManagerProvider.get());
  }

  @InjectedFieldSignature("com.alriria.craftsmanclub.theme.CAImageView.themeManager")
  public static void injectThemeManager(CAImageView instance, ThemeManager themeManager) {
    // A plain field write; until injection runs the view's themeManager keeps its default.
    instance.themeManager = themeManager;
  }
}
