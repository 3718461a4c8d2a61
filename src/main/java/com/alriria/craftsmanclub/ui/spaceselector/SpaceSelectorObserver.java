/*
 * Adapts one Observer to three different SpaceSelectorActivity handlers, chosen by the which code
 * fixed at construction. onChanged casts the untyped value to the type the chosen handler takes.
 */
package com.alriria.craftsmanclub.ui.spaceselector;

import androidx.lifecycle.Observer;

public final class SpaceSelectorObserver implements Observer {
    // Selects which activity handler receives the value
    public final int which;
    public final SpaceSelectorActivity activity;

    public SpaceSelectorObserver(SpaceSelectorActivity activity, int which) {
        this.which = which;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        // 0 goes to showLoading, 1 to applyThemeAndRestart, and every other value, negatives
        // included, to showBrandError. A value of the wrong type, such as a String arriving with
        // which 0, throws ClassCastException at the cast.
        switch (this.which) {
            case 0:
                SpaceSelectorActivity.showLoading(this.activity, (Boolean) obj);
                return;
            case 1:
                SpaceSelectorActivity.applyThemeAndRestart(this.activity, (String) obj);
                return;
            default:
                SpaceSelectorActivity.showBrandError(this.activity, (Boolean) obj);
                return;
        }
    }
}
