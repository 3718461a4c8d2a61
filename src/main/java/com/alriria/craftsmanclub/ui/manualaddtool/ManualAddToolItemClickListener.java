/*
 * Handles a choice from a CustomAutoCompleteTextView dropdown and passes the tool, the view and
 * the click details to either the brand handler or the model handler of ManualAddTool. Argument
 * order alone picks the handler: (tool, view) builds the brand case and (view, tool) the model
 * case.
 */
package com.alriria.craftsmanclub.ui.manualaddtool;

import android.view.View;
import android.widget.AdapterView;

import com.alriria.craftsmanclub.ui.adapters.CustomAutoCompleteTextView;

public final class ManualAddToolItemClickListener implements AdapterView.OnItemClickListener {
  // Set by the constructor from the order of its arguments.
  public final int caseIndex;

  public final CustomAutoCompleteTextView autoCompleteView;

  public final ManualAddTool tool;

  /**
   * This order sets caseIndex to 1, which routes to onModelItemSelected, so swapping the arguments
   * at a call site switches silently to the brand handler.
   */
  public ManualAddToolItemClickListener(CustomAutoCompleteTextView autoCompleteView, ManualAddTool tool) {
    this.caseIndex = 1;
    this.autoCompleteView = autoCompleteView;
    this.tool = tool;
  }

  public ManualAddToolItemClickListener(ManualAddTool tool, CustomAutoCompleteTextView autoCompleteView) {
    this.caseIndex = 0;
    this.tool = tool;
    this.autoCompleteView = autoCompleteView;
  }

  @Override
  public final void onItemClick(AdapterView parent, View view, int position, long id) {
    switch (caseIndex) {
      case 0:
        ManualAddTool.onBrandItemSelected(tool, autoCompleteView, parent, view, position, id);
        break;
      default:
        // onModelItemSelected takes the view before the tool, the reverse of onBrandItemSelected.
        ManualAddTool.onModelItemSelected(autoCompleteView, tool, parent, view, position, id);
        break;
    }
  }
}
