/*
 * Binds the popup bubble layout, whose ConstraintLayout root holds one text view. The caller gets
 * the root from getRoot() and the text through tvAddYourFirstTool. bind fails before construction
 * if that text view is absent.
 */
package com.alriria.craftsmanclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alriria.craftsmanclub.R;

/** @noinspection unused*/
public final class LayoutPopupBubbleBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final TextView tvAddYourFirstTool;

  private LayoutPopupBubbleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAddYourFirstTool) {
    this.rootView = rootView;
    this.tvAddYourFirstTool = tvAddYourFirstTool;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopupBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopupBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the layout parameters of the new root here. Attaching
    // happens in the next step.
    View root = inflater.inflate(R.layout.layout_popup_bubble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopupBubbleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvAddYourFirstTool;
      // The result type is inferred from the assignment. A view with this ID that is not a
      // TextView therefore throws ClassCastException here instead of returning null.
      TextView tvAddYourFirstTool = ViewBindings.findChildViewById(rootView, id);
      if (tvAddYourFirstTool == null) {
        break missingId;
      }

      // The root is cast without a check, so this binding only works on layouts whose top element
      // is a ConstraintLayout.
      return new LayoutPopupBubbleBinding((ConstraintLayout) rootView, tvAddYourFirstTool);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
