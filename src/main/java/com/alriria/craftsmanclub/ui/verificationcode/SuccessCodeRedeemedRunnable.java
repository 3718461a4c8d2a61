/*
 * Runs one of three activity steps, picked by the action fixed at construction, so a single class
 * can be posted for each step.
 */
package com.alriria.craftsmanclub.ui.verificationcode;

// Runs the activity task chosen by action.
public final class SuccessCodeRedeemedRunnable implements Runnable {
    public final int action;
    public final SuccessCodeRedeemedActivity activity;

    public SuccessCodeRedeemedRunnable(SuccessCodeRedeemedActivity successCodeRedeemedActivity, int n) {
        this.action = n;
        this.activity = successCodeRedeemedActivity;
    }

    @Override
    public final void run() {
        // Only 0 and 1 are matched; any other value, negatives included, opens the main screen, so
        // a new step needs its own case.
        switch (this.action) {
            case 0: {
                SuccessCodeRedeemedActivity.animateItem2(this.activity);
                return;
            }
            case 1: {
                SuccessCodeRedeemedActivity.animateItem3(this.activity);
                return;
            }
            default: {
                SuccessCodeRedeemedActivity.openMainScreen(this.activity);
                return;
            }
        }
    }
}
