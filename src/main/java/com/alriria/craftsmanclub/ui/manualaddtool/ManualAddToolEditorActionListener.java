/*
 * Forwards an IME editor action from a ManualAddTool text field to the model or the serial-number
 * handler, and returns that handler's result, which tells the TextView whether the action was
 * consumed.
 */
package com.alriria.craftsmanclub.ui.manualaddtool;

import android.view.KeyEvent;
import android.widget.TextView;

public final class ManualAddToolEditorActionListener implements TextView.OnEditorActionListener {
  // Selects which ManualAddTool handler this listener forwards to.
  public final int caseIndex;

  public final ManualAddTool tool;

  public ManualAddToolEditorActionListener(ManualAddTool tool, int caseIndex) {
    this.caseIndex = caseIndex;
    this.tool = tool;
  }

  @Override
  public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
    // Only index 0 selects the model handler, and every other index selects the serial-number
    // handler.
    switch (caseIndex) {
      case 0:
        return ManualAddTool.onModelEditorAction(tool, view, actionId, event);

      default:
        return ManualAddTool.onSerialNumberEditorAction(tool, view, actionId, event);
    }
  }
}
