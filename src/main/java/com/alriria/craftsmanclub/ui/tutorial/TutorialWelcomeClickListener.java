package com.alriria.craftsmanclub.ui.tutorial;

import android.view.View;

/**
 * Welcome screen listener; 0 runs the close handler and every other value runs the back handler.
 */
public final class TutorialWelcomeClickListener implements View.OnClickListener {
    public final int switching_field;
    public final TutorialWelcomeFragment fragment;

    public TutorialWelcomeClickListener(TutorialWelcomeFragment tutorialWelcomeFragment, int i) {
        this.switching_field = i;
        this.fragment = tutorialWelcomeFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.switching_field;
        TutorialWelcomeFragment tutorialWelcomeFragment = this.fragment;
        switch (i) {
            case 0:
                TutorialWelcomeFragment.onCloseClick(tutorialWelcomeFragment, view);
                return;
            default:
                TutorialWelcomeFragment.onBackClick(tutorialWelcomeFragment, view);
                return;
        }
    }
}
