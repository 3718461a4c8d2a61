/*
 * Relays four LiveData streams of the user manuals screen to UserManualsActivity, casting each
 * value to the type its handler takes.
 */
package com.alriria.craftsmanclub.ui.usermanuals;

import androidx.lifecycle.Observer;

import java.util.List;

public final class UserManualsObserver implements Observer {
    public final int selector;
    public final UserManualsActivity activity;

    public UserManualsObserver(UserManualsActivity userManualsActivity, int i) {
        this.selector = i;
        this.activity = userManualsActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.selector;
        UserManualsActivity userManualsActivity = this.activity;
        // 0 and 1 both expect Boolean, so swapping them would still run but call the wrong
        // handler; 2 casts to a raw List with unchecked element types, and any other selector
        // casts to String for onServerError.
        switch (i) {
            case 0:
                UserManualsActivity.onLoadingChanged(userManualsActivity, (Boolean) obj);
                return;
            case 1:
                UserManualsActivity.onListEmptyChanged(userManualsActivity, (Boolean) obj);
                return;
            case 2:
                UserManualsActivity.onListChanged(userManualsActivity, (List) obj);
                return;
            default:
                UserManualsActivity.onServerError(userManualsActivity, (String) obj);
                return;
        }
    }
}
