/*
 * Forwards each observed value to the activity, choosing the loading handler or the
 * validation-response handler by a fixed action.
 */
package com.alriria.craftsmanclub.ui.verificationcode;

import androidx.lifecycle.Observer;

import com.alriria.craftsmanclub.model.InvitationCodeResponses;

// Routes a LiveData change to the activity handler chosen by action.
public final class InvitationCodeObserver implements Observer {
    public final int action;
    public final InvitationCodeActivity activity;

    public InvitationCodeObserver(InvitationCodeActivity invitationCodeActivity, int n) {
        this.action = n;
        this.activity = invitationCodeActivity;
    }

    @Override
    public final void onChanged(Object object) {
        // Only 0 is matched, and any other action takes the response path. The value is cast to
        // that handler's type, so a Boolean arriving there throws ClassCastException, while null
        // passes either cast.
        switch (this.action) {
            case 0: {
                InvitationCodeActivity.onLoadingChanged(this.activity, (Boolean) object);
                return;
            }
            default: {
                InvitationCodeActivity.onValidateInvitationCodeResponse(this.activity, (InvitationCodeResponses.ValidateInvitationCodeResponse) object);
                return;
            }
        }
    }
}
