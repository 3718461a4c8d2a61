/*
 * Routes touch events on the add menu to one of two static handlers on AddMenuFragment, chosen by
 * a selector fixed at construction.
 */
package dialogs;

import android.view.MotionEvent;
import android.view.View;

import com.alriria.craftsmanclub.ui.addtool.AddMenuFragment;

/** Touch listener that forwards touches to an add menu handler chosen by the selector. */
public final class AddMenuTouchListener
    implements View.OnTouchListener {

  public final AddMenuFragment fragment;
  public final int selector;

  public AddMenuTouchListener(AddMenuFragment fragment, int selector) {
    this.selector = selector;
    this.fragment = fragment;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent motionEvent) {
    // The handler's boolean is returned as is, so it alone decides whether the touch is consumed.
    // Selector 0 goes to the scan handler and every other value goes to the add-manually handler.
    switch (selector) {
      case 0:
        return AddMenuFragment.onScanTouch(fragment, view, motionEvent);

      default:
        return AddMenuFragment.onAddManuallyTouch(fragment, view, motionEvent);
    }
  }
}
