/*
 * Forwards clicks from PowerUpDialog's views to the dialog's static handlers, passing the stored
 * dialog and the clicked view along.
 */
package com.alriria.craftsmanclub.ui.tooldetail;

import android.view.View;

/**
 * selector 0 runs the cancel handler; every other value runs the confirm handler.
 */
public final class PowerUpClickListener implements View.OnClickListener {
    public final int selector;
    public final PowerUpDialog dialog;

    public PowerUpClickListener(PowerUpDialog powerUpDialog, int i) {
        this.selector = i;
        this.dialog = powerUpDialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.selector;
        PowerUpDialog powerUpDialog = this.dialog;
        // The default branch calls onLearnMoreClick, so selector 1, 2 or any negative value all
        // land there.
        switch (i) {
            case 0:
                PowerUpDialog.onCancelClick(powerUpDialog, view);
                return;
            default:
                PowerUpDialog.onLearnMoreClick(powerUpDialog, view);
                return;
        }
    }
}
