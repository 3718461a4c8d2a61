/*
 * Extends the AppCompat autocomplete view with both performCompletion and replaceText left empty.
 * The view's own completion calls therefore keep the typed text as it is and never overwrite it
 * with a suggestion.
 */
package com.alriria.craftsmanclub.ui.adapters;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

public class CustomAutoCompleteTextView extends AppCompatAutoCompleteTextView {
  public CustomAutoCompleteTextView(Context context) {
    super(context);
  }

  public CustomAutoCompleteTextView(Context context,AttributeSet attrs) {
    super(context,attrs);
  }

  public CustomAutoCompleteTextView(Context context,AttributeSet attrs,int defStyleAttr) {
    super(context,attrs,defStyleAttr);
  }

  @Override
  public void performCompletion() {
  }

  @Override
  public void replaceText(CharSequence text) {
  }
}
