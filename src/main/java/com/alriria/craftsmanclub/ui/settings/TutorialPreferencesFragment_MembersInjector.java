/*
 * Sets the themeManager field of a TutorialPreferencesFragment under Dagger's MembersInjector
 * contract. A Provider is kept at construction. injectMembers gets a ThemeManager from it and
 * passes it to the static injectThemeManager, which can also be called on its own with any
 * ThemeManager.
 */
package com.alriria.craftsmanclub.ui.settings;

import com.alriria.craftsmanclub.theme.ThemeManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class TutorialPreferencesFragment_MembersInjector implements MembersInjector<TutorialPreferencesFragment> {
  private final Provider<ThemeManager> themeManagerProvider;

  public TutorialPreferencesFragment_MembersInjector(Provider<ThemeManager> themeManagerProvider) {
    this.themeManagerProvider = themeManagerProvider;
  }

  public static MembersInjector<TutorialPreferencesFragment> create(
      Provider<ThemeManager> themeManagerProvider) {
    return new TutorialPreferencesFragment_MembersInjector(themeManagerProvider);
  }

  @Override
  public void injectMembers(TutorialPreferencesFragment instance) {
    // The ThemeManager is requested from the provider here, at injection time, not when the
    // injector is built.
    injectThemeManager(instance, themeManagerProvider.get());
  }

  @InjectedFieldSignature("com.alriria.craftsmanclub.ui.settings.TutorialPreferencesFragment.themeManager")
  public static void injectThemeManager(TutorialPreferencesFragment instance,
      ThemeManager themeManager) {
    // A direct write, so the field must not be private.
    instance.themeManager = themeManager;
  }
}
