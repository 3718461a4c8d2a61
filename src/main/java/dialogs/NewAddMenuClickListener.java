/*
 * Routes a click to one of three static handlers on NewAddMenuFragment, passing the fragment and
 * the view. The branch is fixed by the selector given at construction.
 */
package dialogs;

import android.view.View;

import com.alriria.craftsmanclub.ui.addtool.NewAddMenuFragment;

/** Click listener that forwards clicks to a new add menu handler chosen by the selector. */
public final class NewAddMenuClickListener
    implements View.OnClickListener {

  public final NewAddMenuFragment fragment;
  public final int selector;

  public NewAddMenuClickListener(NewAddMenuFragment fragment, int selector) {
    this.selector = selector;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    // 0 and 1 reach the two tool-selection handlers, and any remaining value, negatives included,
    // reaches onManualAddClicked.
    switch (selector) {
      case 0:
        NewAddMenuFragment.onCraftsmanToolSelected(fragment, view);
        return;

      case 1:
        NewAddMenuFragment.onOtherToolSelected(fragment, view);
        return;

      default:
        NewAddMenuFragment.onManualAddClicked(fragment, view);
    }
  }
}
