/*
 * Dagger MembersInjector for TutorialWelcomeFragment that sets its themeManager field from a
 * stored Provider each time injectMembers runs.
 */
package com.alriria.craftsmanclub.ui.tutorial;

import com.alriria.craftsmanclub.theme.ThemeManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class TutorialWelcomeFragment_MembersInjector implements MembersInjector<TutorialWelcomeFragment> {
    /**
     * Queried once per injectMembers call; whether repeated calls yield the same ThemeManager
     * depends on how the provider is bound.
     */
    private final Provider<ThemeManager> themeManagerProvider;

    public TutorialWelcomeFragment_MembersInjector(Provider<ThemeManager> provider) {
        this.themeManagerProvider = provider;
    }

    public static MembersInjector<TutorialWelcomeFragment> create(Provider<ThemeManager> provider) {
        return new TutorialWelcomeFragment_MembersInjector(provider);
    }

    /**
     * The annotation records the exact field this method targets; the assignment requires that
     * field to be visible from this package.
     */
    @InjectedFieldSignature("com.alriria.craftsmanclub.ui.tutorial.TutorialWelcomeFragment.themeManager")
    public static void injectThemeManager(TutorialWelcomeFragment tutorialWelcomeFragment, ThemeManager themeManager) {
        tutorialWelcomeFragment.themeManager = themeManager;
    }

    @Override
    public void injectMembers(TutorialWelcomeFragment tutorialWelcomeFragment) {
        injectThemeManager(tutorialWelcomeFragment, this.themeManagerProvider.get());
    }
}
