/*
 * Runs a per-screen setup step when a dialog is shown, for eight different bottom sheet and dialog
 * fragments. Each constructor stores its owner as Object and fixes the selector to match that
 * owner's type, so the cast in onShow matches the stored owner. Both fields are final, so this
 * pairing holds for the listener's whole life.
 */
package dialogs;

import android.content.DialogInterface;

import com.alriria.craftsmanclub.ui.addtool.AddMenuBottomSheetDialogFragment;
import com.alriria.craftsmanclub.ui.addtool.NewAddMenuBottomSheetDialogFragment;
import com.alriria.craftsmanclub.ui.bellarex.BellaRex;
import com.alriria.craftsmanclub.ui.powerbottomsheet.PerksBottomSheetFragment;
import com.alriria.craftsmanclub.ui.powerbottomsheet.PowerUpBottomSheetFragment;
import com.alriria.craftsmanclub.ui.settings.DeleteAccountBottomSheetFragment;
import com.alriria.craftsmanclub.ui.tooldetail.AddEditPurchaseDateFragment;
import com.alriria.craftsmanclub.ui.tooldetail.AddEditToolSerialNumberFragment;

/** Dialog show listener that forwards to its owner's show handler, chosen by the selector. */
public final class DialogShowListener
    implements DialogInterface.OnShowListener {

  /**
   * Held as Object so that one field can store any of the eight owner types; only the selector
   * says which type it is.
   */
  public final Object owner;
  /**
   * Set only by the constructors, to 0 through 7 in declaration order.
   */
  public final int selector;

  public DialogShowListener(AddMenuBottomSheetDialogFragment owner) {
    selector = 0;
    this.owner = owner;
  }

  public DialogShowListener(NewAddMenuBottomSheetDialogFragment owner) {
    selector = 1;
    this.owner = owner;
  }

  public DialogShowListener(BellaRex owner) {
    selector = 2;
    this.owner = owner;
  }

  public DialogShowListener(PerksBottomSheetFragment owner) {
    selector = 3;
    this.owner = owner;
  }

  public DialogShowListener(PowerUpBottomSheetFragment owner) {
    selector = 4;
    this.owner = owner;
  }

  public DialogShowListener(DeleteAccountBottomSheetFragment owner) {
    selector = 5;
    this.owner = owner;
  }

  public DialogShowListener(AddEditPurchaseDateFragment owner) {
    selector = 6;
    this.owner = owner;
  }

  public DialogShowListener(AddEditToolSerialNumberFragment owner) {
    selector = 7;
    this.owner = owner;
  }

  @Override
  public final void onShow(DialogInterface dialog) {
    // Each case passes the owner and the shown dialog to the static handler of the owner's class.
    // The handler names differ between classes, such as expandOnShow for the power-up sheet.
    switch (selector) {
      case 0:
        AddMenuBottomSheetDialogFragment
            .onDialogShow((AddMenuBottomSheetDialogFragment) owner, dialog);
        return;
      case 1:
        NewAddMenuBottomSheetDialogFragment.onDialogShown((NewAddMenuBottomSheetDialogFragment) owner, dialog);
        return;
      case 2:
        BellaRex.onDialogShow((BellaRex) owner, dialog);
        return;
      case 3:
        PerksBottomSheetFragment.onDialogShow((PerksBottomSheetFragment) owner, dialog);
        return;

      case 4:
        PowerUpBottomSheetFragment.expandOnShow((PowerUpBottomSheetFragment) owner, dialog);
        return;

      case 5:
        DeleteAccountBottomSheetFragment.onDialogShow((DeleteAccountBottomSheetFragment) owner, dialog);
        return;

      case 6:
        AddEditPurchaseDateFragment.onDialogShown((AddEditPurchaseDateFragment) owner, dialog);
        return;

      // Only the serial-number constructor sets 7, so this branch is reached only for that owner.
      default:
        AddEditToolSerialNumberFragment.onDialogShown((AddEditToolSerialNumberFragment) owner, dialog);
    }
  }
}
