/*
 * Routes a click to one of four static handlers on MelsaNoAdapter, handing over the adapter and
 * the clicked view. The selector given at construction picks the handler and never changes.
 */
package melsano;

import android.view.View;

import com.alriria.craftsmanclub.ui.adapters.MelsaNoAdapter;

/** Click listener that forwards clicks to a today picks adapter handler chosen by the selector. */
public final class MelsaNoClickListener
    implements View.OnClickListener {

  public final MelsaNoAdapter adapter;
  public final int selector;

  public MelsaNoClickListener(MelsaNoAdapter adapter, int selector) {
    this.selector = selector;
    this.adapter = adapter;
  }

  @Override
  public final void onClick(View view) {
    // Values 0 to 2 map to the shop, give-away and go-to-perks handlers. Every other value,
    // negatives included, reaches onAddToolClick.
    switch (selector) {
      case 0:
        MelsaNoAdapter.onShopClick(adapter, view);
        return;

      case 1:
        MelsaNoAdapter.onGiveAwayClick(adapter, view);
        return;

      case 2:
        MelsaNoAdapter.onGoToPerksClick(adapter, view);
        return;

      default:
        MelsaNoAdapter.onAddToolClick(adapter, view);
    }
  }
}
