/*
 * Dispatches a view click to one of two activity handlers based on the action given at
 * construction.
 */
package com.alriria.craftsmanclub.ui.verificationcode;

import android.view.View;

// Routes a click to the activity handler chosen by action.
public final class InvitationCodeClickListener implements View.OnClickListener {
    public final int action;
    public final InvitationCodeActivity activity;

    public InvitationCodeClickListener(InvitationCodeActivity invitationCodeActivity, int n) {
        this.action = n;
        this.activity = invitationCodeActivity;
    }

    @Override
    public final void onClick(View view) {
        // Only action 0 verifies; every other value, negatives included, signs out, so a new
        // action needs its own case.
        switch (this.action) {
            case 0: {
                InvitationCodeActivity.onVerifyClick(this.activity, view);
                return;
            }
            default: {
                InvitationCodeActivity.onSignOutClick(this.activity, view);
                return;
            }
        }
    }
}
