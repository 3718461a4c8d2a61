/*
 * Receives each value emitted to a lifecycle Observer and passes it to one ManualAddTool handler
 * picked by caseIndex. Before the call it casts the value to the type that handler takes: a
 * model-list response, a loading flag, a message string, a form state or a DataCallback.
 */
package com.alriria.craftsmanclub.ui.manualaddtool;

import androidx.lifecycle.Observer;

import com.alriria.craftsmanclub.model.DataCallback;
import com.alriria.craftsmanclub.model.GetToolListByBrandResponse;

public final class ManualAddToolObserver implements Observer {
  // Selects which ManualAddTool handler this observer forwards to.
  public final int caseIndex;

  public final ManualAddTool tool;

  public ManualAddToolObserver(ManualAddTool tool, int caseIndex) {
    this.caseIndex = caseIndex;
    this.tool = tool;
  }

  @Override
  public final void onChanged(Object value) {
    // The index must match the type of the observed source; for example, a Boolean source with
    // index 2 throws ClassCastException at the String cast. Indexes 3 to 5 all take
    // AddToolFormState and differ only in which handler runs.
    switch (caseIndex) {
      case 0:
        ManualAddTool.onModelListLoaded(tool, (GetToolListByBrandResponse)value);
        break;
      case 1:
        ManualAddTool.setLoadingVisible(tool, (Boolean)value);
        break;
      case 2:
        ManualAddTool.showSnackbarMessage(tool, (String)value);
        break;
      case 3:
        ManualAddTool.updateBrandError(tool, (AddToolFormState)value);
        break;
      case 4:
        ManualAddTool.updateModelNumberError(tool, (AddToolFormState)value);
        break;
      case 5:
        ManualAddTool.updateToolNameError(tool, (AddToolFormState)value);
        break;
      default:
        // Any index above 5 or below 0 lands here.
        ManualAddTool.onToolAdded(tool, (DataCallback)value);
        break;
    }
  }
}
