/*
 * Sends clicks in AddEditPurchaseDateFragment to one of three static handlers, picked by the which
 * code set when the listener is built; the clicked view is passed through.
 */
package com.alriria.craftsmanclub.ui.tooldetail;

import android.view.View;

public final class AddEditPurchaseDateClickListener implements View.OnClickListener {
    // Selects which fragment handler receives the click
    public final int which;
    public final AddEditPurchaseDateFragment fragment;

    public AddEditPurchaseDateClickListener(AddEditPurchaseDateFragment fragment, int which) {
        this.which = which;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // 0 calls onSelectDateClick, 1 calls onCloseClick, and every other value, including
        // negatives, calls onSaveClick. A listener built with 3 would therefore save rather than
        // do nothing.
        switch (this.which) {
            case 0:
                AddEditPurchaseDateFragment.onSelectDateClick(this.fragment, view);
                return;
            case 1:
                AddEditPurchaseDateFragment.onCloseClick(this.fragment, view);
                return;
            default:
                AddEditPurchaseDateFragment.onSaveClick(this.fragment, view);
                return;
        }
    }
}
