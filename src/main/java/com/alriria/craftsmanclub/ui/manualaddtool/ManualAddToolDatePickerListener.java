/*
 * Receives the positive-button selection of a Material date picker and hands it on, as a Long, to
 * the screen that built this listener: a ManualAddTool, an AddEditPurchaseDateFragment or a
 * ScanSuccessFragment. The constructor overload used sets caseIndex, and caseIndex decides both
 * the cast of target and the handler called.
 */
package com.alriria.craftsmanclub.ui.manualaddtool;

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.alriria.craftsmanclub.ui.tooldetail.AddEditPurchaseDateFragment;
import com.alriria.craftsmanclub.ui.usnsuccesscan.ScanSuccessFragment;

public final class ManualAddToolDatePickerListener implements MaterialPickerOnPositiveButtonClickListener {
  // Set by the constructor from the type of the target.
  public final int caseIndex;

  /**
   * Declared as Object so that three unrelated types fit; it is read only through the cast that
   * matches caseIndex.
   */
  public final Object target;

  public ManualAddToolDatePickerListener(ManualAddTool target) {
    this.caseIndex = 0;
    this.target = target;
  }

  public ManualAddToolDatePickerListener(AddEditPurchaseDateFragment target) {
    this.caseIndex = 1;
    this.target = target;
  }

  public ManualAddToolDatePickerListener(ScanSuccessFragment target) {
    this.caseIndex = 2;
    this.target = target;
  }

  @Override
  public final void onPositiveButtonClick(Object selection) {
    switch (caseIndex) {
      case 0:
        // A selection that is not a Long throws ClassCastException at this cast.
        ManualAddTool.onPurchaseDateSelected((ManualAddTool)target, (java.lang.Long)selection);
        break;
      case 1:
        AddEditPurchaseDateFragment.onDateSelected((AddEditPurchaseDateFragment)target, (java.lang.Long)selection);
        break;
      default:
        ScanSuccessFragment.showPurchaseDate((ScanSuccessFragment)target, (java.lang.Long)selection);
        break;
    }
  }
}
