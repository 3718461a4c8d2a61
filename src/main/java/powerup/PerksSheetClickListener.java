package powerup;

import android.view.View;

import com.alriria.craftsmanclub.ui.powerbottomsheet.PerksBottomSheetFragment;

/** Click listener that forwards clicks to a perks bottom sheet handler chosen by the selector. */
public final class PerksSheetClickListener
    implements View.OnClickListener {

  public final PerksBottomSheetFragment fragment;
  public final int selector;

  public PerksSheetClickListener(PerksBottomSheetFragment fragment, int selector) {
    this.selector = selector;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    // Only 0 is the got-it action. Every other selector value closes the banner, so an unexpected
    // number still triggers a close.
    switch (selector) {
      case 0:
        PerksBottomSheetFragment.onGotItClick(fragment, view);
        return;

      default:
        PerksBottomSheetFragment.onCloseBannerClick(fragment, view);
    }
  }
}
