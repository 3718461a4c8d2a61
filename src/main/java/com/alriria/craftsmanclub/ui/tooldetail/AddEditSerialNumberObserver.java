/*
 * Delivers observed values to AddEditToolSerialNumberFragment as a loading flag or a DataCallback,
 * choosing the handler by the which code stored at construction.
 */
package com.alriria.craftsmanclub.ui.tooldetail;

import androidx.lifecycle.Observer;

import com.alriria.craftsmanclub.model.DataCallback;

public final class AddEditSerialNumberObserver implements Observer {
    // Selects which fragment handler receives the value
    public final int which;
    public final AddEditToolSerialNumberFragment fragment;

    public AddEditSerialNumberObserver(AddEditToolSerialNumberFragment fragment, int which) {
        this.which = which;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // 0 casts to Boolean; any other code casts to DataCallback, which throws
        // ClassCastException if a Boolean arrives.
        switch (this.which) {
            case 0:
                AddEditToolSerialNumberFragment.onLoadingChanged(this.fragment, (Boolean) obj);
                return;
            default:
                AddEditToolSerialNumberFragment.onDataCallback(this.fragment, (DataCallback) obj);
                return;
        }
    }
}
