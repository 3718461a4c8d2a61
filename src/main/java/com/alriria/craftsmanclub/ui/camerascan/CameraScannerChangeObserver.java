/*
 * Observer that hands each LiveData value to a static CameraScannerFragment handler, picked by the
 * id fixed at construction: id 0 reports an error message.
 */
package com.alriria.craftsmanclub.ui.camerascan;

import androidx.lifecycle.Observer;

import com.alriria.craftsmanclub.model.USNBarcodeFormat;

/** Routes LiveData updates to one of the fragment's handlers, chosen by id. */
public final class CameraScannerChangeObserver implements Observer {
  public final int id;

  public final CameraScannerFragment fragment;

  public CameraScannerChangeObserver(CameraScannerFragment fragment, int id) {
    this.id = id;
    this.fragment = fragment;
  }

  @Override
  public final void onChanged(Object object) {
    switch (this.id) {
      default: {
        // Every id other than 0 lands here, so the value is cast to USNBarcodeFormat, and a value
        // of another type fails with ClassCastException.
        CameraScannerFragment.onScanSuccess(this.fragment, (USNBarcodeFormat)object);
        return;
      }
      case 0: {
        CameraScannerFragment.onScannerError(this.fragment, (CameraScannerViewModel.USNErrorMessage)object);
        return;
      }
    }
  }
}
