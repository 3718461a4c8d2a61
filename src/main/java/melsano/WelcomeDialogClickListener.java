package melsano;

import android.view.View;

import com.alriria.craftsmanclub.ui.adapters.WelcomeDialog;

/** Click listener that forwards clicks to a welcome dialog handler chosen by the selector. */
public final class WelcomeDialogClickListener
    implements View.OnClickListener {

  public final WelcomeDialog dialog;
  public final int selector;

  public WelcomeDialogClickListener(WelcomeDialog dialog, int selector) {
    this.selector = selector;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    // Only 0 closes the dialog; every other selector value, including unexpected ones, goes to the
    // tools handler.
    switch (selector) {
      case 0:
        WelcomeDialog.onCloseClick(dialog, view);
        return;

      default:
        WelcomeDialog.onGoToToolsClick(dialog, view);
    }
  }
}
