/*
 * Forwards clicks to one of three EditToolDetailsDialog handlers, selected by the which code fixed
 * when the listener is created, and passes the clicked view through.
 */
package com.alriria.craftsmanclub.ui.tooldetail;

import android.view.View;

public final class EditToolDetailsClickListener implements View.OnClickListener {
    // Selects which dialog handler receives the click
    public final int which;
    public final EditToolDetailsDialog dialog;

    public EditToolDetailsClickListener(EditToolDetailsDialog dialog, int which) {
        this.which = which;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // 0 calls onCancelClick, 1 calls onSaveNameClick, and every other value, negatives
        // included, calls onCloseClick.
        switch (this.which) {
            case 0:
                EditToolDetailsDialog.onCancelClick(this.dialog, view);
                return;
            case 1:
                EditToolDetailsDialog.onSaveNameClick(this.dialog, view);
                return;
            default:
                EditToolDetailsDialog.onCloseClick(this.dialog, view);
                return;
        }
    }
}
