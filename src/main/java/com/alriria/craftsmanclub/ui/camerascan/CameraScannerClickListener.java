/*
 * Click listener that passes each click, with the clicked view, to a static CameraScannerFragment
 * handler chosen by the id given at construction.
 */
package com.alriria.craftsmanclub.ui.camerascan;

import android.view.View;

/** Routes clicks to one of the fragment's handlers, chosen by id. */
public final class CameraScannerClickListener implements View.OnClickListener {
  /**
   * Set once in the constructor, it alone decides which fragment handler onClick calls.
   */
  public final int id;

  public final CameraScannerFragment fragment;

  public CameraScannerClickListener(CameraScannerFragment fragment, int id) {
    this.id = id;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    switch (this.id) {
      default: {
        // Ids 0 to 4 each have their own case, so every other id, not only 5, falls through to the
        // retry handler.
        CameraScannerFragment.onRetryClick(this.fragment, view);
        return;
      }
      case 4: {
        CameraScannerFragment.onCancelDialogClick(this.fragment, view);
        return;
      }
      case 3: {
        CameraScannerFragment.onCancelScanClick(this.fragment, view);
        return;
      }
      case 2: {
        CameraScannerFragment.restartCamera(this.fragment, view);
        return;
      }
      case 1: {
        CameraScannerFragment.onBackClick(this.fragment, view);
        return;
      }
      case 0: {
        CameraScannerFragment.openAppSettings(this.fragment, view);
        return;
      }
    }
  }
}
