/*
 * Adapts a LiveData Observer to static handlers on EditToolDetailsDialog: each incoming value is
 * cast and forwarded together with the stored dialog, so the dialog's own handlers need not
 * implement Observer.
 */
package com.alriria.craftsmanclub.ui.tooldetail;

import androidx.lifecycle.Observer;

import com.alriria.craftsmanclub.model.DataCallback;

/**
 * One class serves two LiveData streams; selector, fixed at construction, picks which
 * dialog handler gets each value.
 */
public final class EditToolDetailsObserver implements Observer {
    public final int selector;
    public final EditToolDetailsDialog dialog;

    public EditToolDetailsObserver(EditToolDetailsDialog editToolDetailsDialog, int i) {
        this.selector = i;
        this.dialog = editToolDetailsDialog;
    }

    /**
     * Selector 0 casts the value to Boolean for onLoadingChanged; any other selector, e.g. 1 or
     * -1, casts it to DataCallback for onDataCallback, so a stream of the wrong type throws
     * ClassCastException, while null passes either cast.
     */
    @Override
    public final void onChanged(Object obj) {
        int i = this.selector;
        EditToolDetailsDialog editToolDetailsDialog = this.dialog;
        switch (i) {
            case 0:
                EditToolDetailsDialog.onLoadingChanged(editToolDetailsDialog, (Boolean) obj);
                return;
            default:
                EditToolDetailsDialog.onDataCallback(editToolDetailsDialog, (DataCallback) obj);
                return;
        }
    }
}
