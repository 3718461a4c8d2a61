/*
 * Adapts clicks on the tutorial welcome screen to static handlers of TutorialWelcomeFragment,
 * handing each the stored fragment and the clicked view.
 */
package com.alriria.craftsmanclub.ui.tutorial;

import android.view.View;

/**
 * Welcome screen listener; 0 runs the maybe-later handler, every other value the get-started one.
 */
public final class TutorialWelcomeClickListener implements View.OnClickListener {
    public final int selector;
    /**
     * Kept as a final strong reference, so the fragment remains reachable while any view holds
     * this listener.
     */
    public final TutorialWelcomeFragment fragment;

    public TutorialWelcomeClickListener(TutorialWelcomeFragment tutorialWelcomeFragment, int i) {
        this.selector = i;
        this.fragment = tutorialWelcomeFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.selector;
        TutorialWelcomeFragment tutorialWelcomeFragment = this.fragment;
        // onMaybeLaterClick is reached only by 0; onGetStartedClick takes every other value, e.g.
        // 1 or -1.
        switch (i) {
            case 0:
                TutorialWelcomeFragment.onMaybeLaterClick(tutorialWelcomeFragment, view);
                return;
            default:
                TutorialWelcomeFragment.onGetStartedClick(tutorialWelcomeFragment, view);
                return;
        }
    }
}
