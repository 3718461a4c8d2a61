/*
 * Feeds observed values to AddEditPurchaseDateFragment, either as a Boolean loading flag or as a
 * DataCallback, depending on the which code fixed at construction.
 */
package com.alriria.craftsmanclub.ui.tooldetail;

import androidx.lifecycle.Observer;

import com.alriria.craftsmanclub.model.DataCallback;

public final class AddEditPurchaseDateObserver implements Observer {
    // Selects which fragment handler receives the value
    public final int which;
    public final AddEditPurchaseDateFragment fragment;

    public AddEditPurchaseDateObserver(AddEditPurchaseDateFragment fragment, int which) {
        this.which = which;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // Only 0 selects the loading handler; 1, 2 or any negative falls through to
        // onDataCallback. A Boolean sent to such an observer therefore throws ClassCastException,
        // while null passes either cast.
        switch (this.which) {
            case 0:
                AddEditPurchaseDateFragment.onLoadingChanged(this.fragment, (Boolean) obj);
                return;
            default:
                AddEditPurchaseDateFragment.onDataCallback(this.fragment, (DataCallback) obj);
                return;
        }
    }
}
