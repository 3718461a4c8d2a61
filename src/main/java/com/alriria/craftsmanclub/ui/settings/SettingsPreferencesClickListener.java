/*
 * Routes a click to one of two static handlers of SettingsPreferencesFragment, passing the stored
 * fragment and the clicked view.
 */
package com.alriria.craftsmanclub.ui.settings;

import android.view.View;

// Dispatches clicks to the fragment's handlers, chosen by action index.
public final class SettingsPreferencesClickListener implements View.OnClickListener {
    public final SettingsPreferencesFragment fragment;
    public final int clickAction;

    public SettingsPreferencesClickListener(SettingsPreferencesFragment fragment, int clickAction) {
        this.clickAction = clickAction;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (clickAction) {
            case 0: SettingsPreferencesFragment.onMyAccountClick(fragment, v); return;
            // Every action other than 0 falls through to here, so 1, 2 or -1 all open the tutorial
            // preferences handler.
            default: SettingsPreferencesFragment.onTutorialPreferencesClick(fragment, v); return;
        }
    }
}
