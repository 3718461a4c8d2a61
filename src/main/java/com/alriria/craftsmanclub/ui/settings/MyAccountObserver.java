/*
 * Passes Boolean values to one of two static MyAccountFragment handlers. Because those handlers
 * take no fragment, one shared instance per index is enough.
 */
package com.alriria.craftsmanclub.ui.settings;

import androidx.lifecycle.Observer;

// Forwards observed values to the fragment's static handlers, chosen by index.
public final class MyAccountObserver implements Observer<Boolean> {
    /**
     * Index 0 selects onLoadingChanged and index 1 selects onErrorChanged, so these two instances
     * cover both handlers.
     */
    public static final MyAccountObserver loadingObserver = new MyAccountObserver(0);
    public static final MyAccountObserver errorObserver = new MyAccountObserver(1);
    public final int index;

    public MyAccountObserver(int index) {
        this.index = index;
    }

    @Override
    public final void onChanged(Boolean aBoolean) {
        switch (index) {
            case 0: MyAccountFragment.onLoadingChanged(aBoolean); return;
            // Any index other than 0 comes here, so a new MyAccountObserver(2) behaves like
            // errorObserver.
            default: MyAccountFragment.onErrorChanged(aBoolean); return;
        }
    }
}
