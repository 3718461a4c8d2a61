/*
 * Routes one View click to a static ManualAddTool handler chosen by the index fixed at
 * construction, so a single class can serve several buttons on the same screen.
 */
package com.alriria.craftsmanclub.ui.manualaddtool;

import android.view.View;

public final class ManualAddToolClickListener implements View.OnClickListener {
  // Selects which ManualAddTool handler this listener forwards to.
  public final int caseIndex;

  public final ManualAddTool tool;

  public ManualAddToolClickListener(ManualAddTool tool, int caseIndex) {
    this.caseIndex = caseIndex;
    this.tool = tool;
  }

  @Override
  public final void onClick(View view) {
    // Indexes 0 to 3 map to fixed handlers; any other value, including negatives, falls to
    // onAddToolClick, e.g. index 4 or 7 both run it.
    switch (caseIndex) {
      case 0:
        ManualAddTool.showPurchaseDatePicker(tool, view);
        break;
      case 1:
        ManualAddTool.showOwnershipDetails(tool, view);
        break;
      case 2:
        ManualAddTool.onBackClick(tool, view);
        break;
      case 3:
        ManualAddTool.onCancelClick(tool, view);
        break;
      default:
        ManualAddTool.onAddToolClick(tool, view);
        break;
    }
  }
}
