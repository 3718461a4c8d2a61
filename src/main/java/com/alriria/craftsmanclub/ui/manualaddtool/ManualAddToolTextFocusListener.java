/*
 * Forwards focus changes of a text field to the model or tool-name handler of ManualAddTool, or to
 * the password handler of WhatsYourPasswordFragment. It passes the field captured at construction
 * together with the focused view. The constructor overload, chosen by the static types of the
 * target and the field, sets caseIndex.
 */
package com.alriria.craftsmanclub.ui.manualaddtool;

import android.view.View;
import android.widget.EditText;

import com.alriria.craftsmanclub.ui.adapters.CustomAutoCompleteTextView;
import com.alriria.craftsmanclub.ui.registration.WhatsYourPasswordFragment;

public final class ManualAddToolTextFocusListener implements View.OnFocusChangeListener {
  // Set by the constructor from the types of the target and the text field.
  public final int caseIndex;

  public final Object target;

  /**
   * Declared as Object so that both field types fit, and cast back according to caseIndex.
   */
  public final Object editText;

  public ManualAddToolTextFocusListener(ManualAddTool target, EditText editText) {
    this.caseIndex = 1;
    this.target = target;
    this.editText = editText;
  }

  /**
   * A CustomAutoCompleteTextView field selects case 0, the model handler.
   */
  public ManualAddToolTextFocusListener(ManualAddTool target, CustomAutoCompleteTextView editText) {
    this.caseIndex = 0;
    this.target = target;
    this.editText = editText;
  }

  public ManualAddToolTextFocusListener(WhatsYourPasswordFragment target, EditText editText) {
    this.caseIndex = 2;
    this.target = target;
    this.editText = editText;
  }

  @Override
  public final void onFocusChange(View view, boolean hasFocus) {
    switch (caseIndex) {
      case 0:
        ManualAddTool.onModelFocusChanged((ManualAddTool)target, (CustomAutoCompleteTextView)editText, view, hasFocus);
        break;
      case 1:
        ManualAddTool.onToolNameFocusChanged((ManualAddTool)target, (EditText)editText, view, hasFocus);
        break;
      default:
        // Only the WhatsYourPasswordFragment constructor sets caseIndex 2, so this cast matches
        // what it stored.
        WhatsYourPasswordFragment.onPasswordFocusChanged((WhatsYourPasswordFragment)target, (EditText)editText, view, hasFocus);
        break;
    }
  }
}
