/*
 * Routes a click to one of three static handlers on AddMenuFragment, passing the fragment and the
 * view. The selector chosen at construction decides which handler runs.
 */
package dialogs;

import android.view.View;

import com.alriria.craftsmanclub.ui.addtool.AddMenuFragment;

/** Click listener that forwards clicks to an add menu handler chosen by the selector. */
public final class AddMenuClickListener
    implements View.OnClickListener {

  public final AddMenuFragment fragment;
  public final int selector;

  public AddMenuClickListener(AddMenuFragment fragment, int selector) {
    this.selector = selector;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    // 0 calls onCloseClicked and 1 calls onScanClicked. Any other value, negatives included, calls
    // onAddManuallyClicked.
    switch (selector) {
      case 0:
        AddMenuFragment.onCloseClicked(fragment, view);
        return;

      case 1:
        AddMenuFragment.onScanClicked(fragment, view);
        return;

      default:
        AddMenuFragment.onAddManuallyClicked(fragment, view);
    }
  }
}
