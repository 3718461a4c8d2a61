/*
 * Binds the usn_already_in_account_dialog layout, a ConstraintLayout holding three buttons and a
 * title text. bind checks the four children in order and throws naming the first absent id. Unlike
 * the card bindings, the root is not exposed as a public field, and it is cast only when the
 * instance is built, after every lookup has passed.
 */
package com.alriria.craftsmanclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alriria.craftsmanclub.R;

public final class UsnAlreadyInAccountDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is typed as ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnReturnHomeScreen;

  @NonNull
  public final Button btnScanAnotherTool;

  @NonNull
  public final Button btnViewManual;

  @NonNull
  public final TextView toolInAccountTitle;

  private UsnAlreadyInAccountDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnReturnHomeScreen, @NonNull Button btnScanAnotherTool,
      @NonNull Button btnViewManual, @NonNull TextView toolInAccountTitle) {
    this.rootView = rootView;
    this.btnReturnHomeScreen = btnReturnHomeScreen;
    this.btnScanAnotherTool = btnScanAnotherTool;
    this.btnViewManual = btnViewManual;
    this.toolInAccountTitle = toolInAccountTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UsnAlreadyInAccountDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UsnAlreadyInAccountDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the result is the dialog root. When attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.usn_already_in_account_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UsnAlreadyInAccountDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id tracks the current lookup. If only btn_scan_another_tool is absent, the break leaves id
      // at that value and the message names it.
      id = R.id.btn_return_home_screen;
      Button btnReturnHomeScreen = ViewBindings.findChildViewById(rootView, id);
      if (btnReturnHomeScreen == null) {
        break missingId;
      }

      id = R.id.btn_scan_another_tool;
      Button btnScanAnotherTool = ViewBindings.findChildViewById(rootView, id);
      if (btnScanAnotherTool == null) {
        break missingId;
      }

      id = R.id.btn_view_manual;
      Button btnViewManual = ViewBindings.findChildViewById(rootView, id);
      if (btnViewManual == null) {
        break missingId;
      }

      id = R.id.tool_in_account_title;
      TextView toolInAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolInAccountTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only here, so a wrong root type shows up as
      // ClassCastException only once all four children have been found.
      return new UsnAlreadyInAccountDialogBinding((ConstraintLayout) rootView, btnReturnHomeScreen,
          btnScanAnotherTool, btnViewManual, toolInAccountTitle);
    }
    // Reached only by a break; the thrown NullPointerException carries the resource name rather
    // than the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
