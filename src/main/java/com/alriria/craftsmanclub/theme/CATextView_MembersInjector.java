/*
 * Members injector for CATextView. create wraps a ThemeManager provider, and injectMembers fetches
 * one value from it and passes it to injectThemeManager, which sets the view's themeManager field.
 */
package com.alriria.craftsmanclub.theme;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class CATextView_MembersInjector implements MembersInjector<CATextView> {
  private final Provider<ThemeManager> themeManagerProvider;

  public CATextView_MembersInjector(Provider<ThemeManager> themeManagerProvider) {
    this.themeManagerProvider = themeManagerProvider;
  }

  public static MembersInjector<CATextView> create(Provider<ThemeManager> themeManagerProvider) {
    return new CATextView_MembersInjector(themeManagerProvider);
  }

  @Override
  public void injectMembers(CATextView instance) {
    injectThemeManager(instance, themeManagerProvider.get());
  }

  @InjectedFieldSignature("com.alriria.craftsmanclub.theme.CATextView.themeManager")
  public static void injectThemeManager(CATextView instance, ThemeManager themeManager) {
    // A direct field write; the view's themeManager stays at its default until this runs.
    instance.themeManager = themeManager;
  }
}
