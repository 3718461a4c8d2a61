/*
 * Routes a click to one of three static handlers on PowerUpBottomSheetFragment, passing the
 * fragment and the view. The handler is chosen by a final selector set at construction.
 */
package powerup;

import android.view.View;

import com.alriria.craftsmanclub.ui.powerbottomsheet.PowerUpBottomSheetFragment;

/** Click listener that forwards clicks to a power-up bottom sheet handler chosen by the selector. */
public final class PowerUpSheetClickListener
    implements View.OnClickListener {

  public final PowerUpBottomSheetFragment fragment;
  public final int selector;

  public PowerUpSheetClickListener(PowerUpBottomSheetFragment fragment, int selector) {
    this.selector = selector;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    // 0 reaches collapseSheet and 1 reaches onGotItClicked. Any other value, negatives included,
    // reaches onCloseClicked, and each handler receives the view that was clicked.
    switch (selector) {
      case 0:
        PowerUpBottomSheetFragment.collapseSheet(fragment, view);
        return;

      case 1:
        PowerUpBottomSheetFragment.onGotItClicked(fragment, view);
        return;

      default:
        PowerUpBottomSheetFragment.onCloseClicked(fragment, view);
    }
  }
}
