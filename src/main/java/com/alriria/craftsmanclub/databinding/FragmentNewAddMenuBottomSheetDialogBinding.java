/*
 * Binds the two required children of the fragment_new_add_menu_bottom_sheet_dialog layout, an
 * image button and a fragment container, beneath a ConstraintLayout root. Either inflate overload
 * inflates the layout and hands its root to bind. bind fails with a NullPointerException naming
 * the first ID it cannot find.
 */
package com.alriria.craftsmanclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alriria.craftsmanclub.R;

public final class FragmentNewAddMenuBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnCloseBackAddTool;

  /**
   * This binding holds the container view only and does nothing with the fragments it hosts.
   */
  @NonNull
  public final FragmentContainerView navHostFragmentAddTool;

  private FragmentNewAddMenuBottomSheetDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnCloseBackAddTool,
      @NonNull FragmentContainerView navHostFragmentAddTool) {
    this.rootView = rootView;
    this.btnCloseBackAddTool = btnCloseBackAddTool;
    this.navHostFragmentAddTool = navHostFragmentAddTool;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewAddMenuBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewAddMenuBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that root is the layout root. When attachToParent is true, parent
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_new_add_menu_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewAddMenuBottomSheetDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The button is looked up before the container, so if both are absent only the button's ID is
    // reported.
    missingId: {
      id = R.id.btn_close_back_add_tool;
      ImageButton btnCloseBackAddTool = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseBackAddTool == null) {
        break missingId;
      }

      id = R.id.nav_host_fragment_add_tool;
      FragmentContainerView navHostFragmentAddTool = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragmentAddTool == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root is cast to ConstraintLayout here.
      return new FragmentNewAddMenuBottomSheetDialogBinding((ConstraintLayout) rootView,
          btnCloseBackAddTool, navHostFragmentAddTool);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
