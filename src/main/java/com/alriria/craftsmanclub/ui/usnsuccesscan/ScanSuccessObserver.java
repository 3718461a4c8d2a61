/*
 * Hands each LiveData value to one of four fragment handlers, chosen by the action fixed at
 * construction.
 */
package com.alriria.craftsmanclub.ui.usnsuccesscan;

import androidx.lifecycle.Observer;

import com.alriria.craftsmanclub.model.DataCallback;
import com.alriria.craftsmanclub.model.ProductsItem;

// Routes a LiveData change to the fragment handler chosen by action.
public final class ScanSuccessObserver implements Observer {
    public final int action;
    public final ScanSuccessFragment fragment;

    public ScanSuccessObserver(ScanSuccessFragment scanSuccessFragment, int n) {
        this.action = n;
        this.fragment = scanSuccessFragment;
    }

    @Override
    public final void onChanged(Object object) {
        // Only 0 to 2 are matched, and every other action, negatives included, is treated as a
        // product change. The value is cast to the handler's type, so action 1 receiving a Boolean
        // throws ClassCastException, while null passes any cast.
        switch (this.action) {
            case 0: {
                ScanSuccessFragment.onLoadingChanged(this.fragment, (Boolean) object);
                return;
            }
            case 1: {
                ScanSuccessFragment.onDataCallback(this.fragment, (DataCallback) object);
                return;
            }
            case 2: {
                ScanSuccessFragment.onToolNameValidChanged(this.fragment, (Boolean) object);
                return;
            }
            default: {
                ScanSuccessFragment.onProductChanged(this.fragment, (ProductsItem) object);
                return;
            }
        }
    }
}
