/*
 * Routes a click to one of three static handlers on the BellaRex pop-over, passing the pop-over
 * and the clicked view. The selector is fixed at construction.
 */
package bellarex;

import android.view.View;

import com.alriria.craftsmanclub.ui.bellarex.BellaRex;

/** Click listener that forwards clicks to a perks pop-over handler chosen by the selector. */
public final class BellaRexClickListener
    implements View.OnClickListener {

  public final BellaRex popOver;
  public final int selector;

  public BellaRexClickListener(BellaRex popOver, int selector) {
    this.selector = selector;
    this.popOver = popOver;
  }

  @Override
  public final void onClick(View view) {
    // Any selector other than 0 or 1, negatives included, falls through to onGoToPerksClick.
    switch (selector) {
      case 0:
        BellaRex.onXButtonClick(popOver, view);
        return;

      case 1:
        BellaRex.onCloseClick(popOver, view);
        return;

      default:
        BellaRex.onGoToPerksClick(popOver, view);
    }
  }
}
