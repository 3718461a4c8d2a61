/*
 * Dagger MembersInjector that fills the themeManager field of a TutorialMenuItemBaseFragment. The
 * Provider is stored at construction and queried on every injectMembers call, so the fragment
 * receives whatever ThemeManager the provider supplies at that moment.
 */
package com.alriria.craftsmanclub.ui.tutorial;

import com.alriria.craftsmanclub.theme.ThemeManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class TutorialMenuItemBaseFragment_MembersInjector implements MembersInjector<TutorialMenuItemBaseFragment> {
    private final Provider<ThemeManager> themeManagerProvider;

    public TutorialMenuItemBaseFragment_MembersInjector(Provider<ThemeManager> provider) {
        this.themeManagerProvider = provider;
    }

    public static MembersInjector<TutorialMenuItemBaseFragment> create(Provider<ThemeManager> provider) {
        return new TutorialMenuItemBaseFragment_MembersInjector(provider);
    }

    /**
     * Writes the field directly, so themeManager cannot be private in the fragment and must be
     * visible from this package; being static, it needs no injector instance, only the fragment
     * and the value.
     */
    @InjectedFieldSignature("com.alriria.craftsmanclub.ui.tutorial.TutorialMenuItemBaseFragment.themeManager")
    public static void injectThemeManager(TutorialMenuItemBaseFragment tutorialMenuItemBaseFragment, ThemeManager themeManager) {
        tutorialMenuItemBaseFragment.themeManager = themeManager;
    }

    @Override
    public void injectMembers(TutorialMenuItemBaseFragment tutorialMenuItemBaseFragment) {
        injectThemeManager(tutorialMenuItemBaseFragment, this.themeManagerProvider.get());
    }
}
