package com.alriria.craftsmanclub.ui.shopify;

import androidx.lifecycle.Observer;

// Forwards observed values to the fragment's handlers; index 0 gets a String, others a Boolean.
public final class ShopifyObserver implements Observer {
    public final ShopifyFragment fragment;
    public final int index;

    public ShopifyObserver(ShopifyFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        // Raw type: a value of the wrong kind throws ClassCastException here, while null passes
        // either cast unchanged.
        switch (index) {
            case 0: ShopifyFragment.onShopifyUriChanged(fragment, (String) o); return;
            default: ShopifyFragment.onLoadingChanged(fragment, (Boolean) o); return;
        }
    }
}
