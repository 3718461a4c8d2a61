/*
 * Forwards clicks to AddEditToolSerialNumberFragment's save or close handler, chosen once by the
 * which code, and passes the clicked view along.
 */
package com.alriria.craftsmanclub.ui.tooldetail;

import android.view.View;

public final class AddEditSerialNumberClickListener implements View.OnClickListener {
    // Selects which fragment handler receives the click
    public final int which;
    public final AddEditToolSerialNumberFragment fragment;

    public AddEditSerialNumberClickListener(AddEditToolSerialNumberFragment fragment, int which) {
        this.which = which;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // 0 saves; every other value closes, so 1, 2 and -1 all behave the same.
        switch (this.which) {
            case 0:
                AddEditToolSerialNumberFragment.onSaveClick(this.fragment, view);
                return;
            default:
                AddEditToolSerialNumberFragment.onCloseClick(this.fragment, view);
                return;
        }
    }
}
