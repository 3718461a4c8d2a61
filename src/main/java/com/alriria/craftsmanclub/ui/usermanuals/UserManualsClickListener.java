/*
 * Forwards clicks on UserManualsActivity's views to its static handlers along with the stored
 * activity and the clicked view.
 */
package com.alriria.craftsmanclub.ui.usermanuals;

import android.view.View;

public final class UserManualsClickListener implements View.OnClickListener {
    public final int selector;
    public final UserManualsActivity activity;

    public UserManualsClickListener(UserManualsActivity userManualsActivity, int i) {
        this.selector = i;
        this.activity = userManualsActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.selector;
        UserManualsActivity userManualsActivity = this.activity;
        // 0 calls onBackClick; every other selector, e.g. 1 or 5, calls onInfoClick.
        switch (i) {
            case 0:
                UserManualsActivity.onBackClick(userManualsActivity, view);
                return;
            default:
                UserManualsActivity.onInfoClick(userManualsActivity, view);
                return;
        }
    }
}
