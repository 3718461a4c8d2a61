/*
 * Dagger members injector for CATextInputLayout. injectMembers obtains a ThemeManager from the
 * wrapped provider and passes it to the static injectThemeManager, which stores it in the layout's
 * themeManager field; create pairs a provider with a new injector.
 */
package com.alriria.craftsmanclub.theme;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class CATextInputLayout_MembersInjector implements MembersInjector<CATextInputLayout> {
  private final Provider<ThemeManager> themeManagerProvider;

  public CATextInputLayout_MembersInjector(Provider<ThemeManager> themeManagerProvider) {
    this.themeManagerProvider = themeManagerProvider;
  }

  public static MembersInjector<CATextInputLayout> create(Provider<ThemeManager> themeManagerProvider) {
    return new CATextInputLayout_MembersInjector(themeManagerProvider);
  }

  @Override
  public void injectMembers(CATextInputLayout instance) {
    // The provider is asked on each injection, so layouts share one ThemeManager only under a
    // scoped binding.
    injectThemeManager(instance, themeManagerProvider.get());
  }

  @InjectedFieldSignature("com.alriria.craftsmanclub.theme.CATextInputLayout.themeManager")
  public static void injectThemeManager(CATextInputLayout instance, ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }
}
