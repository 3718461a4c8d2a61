/*
 * Binds the add-tool menu screen: a ConstraintLayout root with a header, a getting-started text,
 * two AddToolButton choices, a continue button and two inner containers. inflate builds the tree
 * and bind looks up all seven children. Every lookup must succeed before the constructor runs, so
 * callers never see a partly bound screen. The two AddToolButton fields are the app's own view
 * class, so the layout must declare exactly that type under their IDs.
 */
package com.alriria.craftsmanclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alriria.craftsmanclub.R;
import com.alriria.craftsmanclub.ui.custom.AddToolButton;

/** @noinspection unused*/
public final class NewAddMenuFragmentBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final TextView addAToolHeader;

  @NonNull public final AddToolButton addCraftsmanToolButton;

  @NonNull public final AddToolButton addOtherToolButton;

  @NonNull public final AppCompatButton btnContinueAddTool;

  @NonNull public final ConstraintLayout continueContainer;

  @NonNull public final TextView getStartedAddATool;

  @NonNull public final ConstraintLayout mainContainer;

  private NewAddMenuFragmentBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull TextView addAToolHeader,
      @NonNull AddToolButton addCraftsmanToolButton,
      @NonNull AddToolButton addOtherToolButton,
      @NonNull AppCompatButton btnContinueAddTool,
      @NonNull ConstraintLayout continueContainer,
      @NonNull TextView getStartedAddATool,
      @NonNull ConstraintLayout mainContainer) {
    this.rootView = rootView;
    this.addAToolHeader = addAToolHeader;
    this.addCraftsmanToolButton = addCraftsmanToolButton;
    this.addOtherToolButton = addOtherToolButton;
    this.btnContinueAddTool = btnContinueAddTool;
    this.continueContainer = continueContainer;
    this.getStartedAddATool = getStartedAddATool;
    this.mainContainer = mainContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewAddMenuFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewAddMenuFragmentBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.new_add_menu_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewAddMenuFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups follow constructor parameter order. The first ID that cannot be found stops
      // binding, and later IDs are never checked.
      id = R.id.add_a_tool_header;
      TextView addAToolHeader = ViewBindings.findChildViewById(rootView, id);
      if (addAToolHeader == null) {
        break missingId;
      }

      id = R.id.addCraftsmanToolButton;
      // The generic lookup is cast to AddToolButton on assignment. A view with this ID declared as
      // a plain button in the layout throws ClassCastException here, not the missing-view
      // exception below.
      AddToolButton addCraftsmanToolButton = ViewBindings.findChildViewById(rootView, id);
      if (addCraftsmanToolButton == null) {
        break missingId;
      }

      id = R.id.addOtherToolButton;
      AddToolButton addOtherToolButton = ViewBindings.findChildViewById(rootView, id);
      if (addOtherToolButton == null) {
        break missingId;
      }

      id = R.id.btn_continue_add_tool;
      AppCompatButton btnContinueAddTool = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueAddTool == null) {
        break missingId;
      }

      id = R.id.continue_container;
      // continueContainer and mainContainer are children found by ID, unlike the root. They are
      // separate ConstraintLayouts nested inside the root ConstraintLayout.
      ConstraintLayout continueContainer = ViewBindings.findChildViewById(rootView, id);
      if (continueContainer == null) {
        break missingId;
      }

      id = R.id.get_started_add_a_tool;
      TextView getStartedAddATool = ViewBindings.findChildViewById(rootView, id);
      if (getStartedAddATool == null) {
        break missingId;
      }

      id = R.id.main_container;
      ConstraintLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      // The constructor gets all eight views in a fixed order: root first, then the children in
      // lookup order. Adding a field means adding a lookup above and a matching parameter here.
      return new NewAddMenuFragmentBinding((ConstraintLayout) rootView, addAToolHeader,
          addCraftsmanToolButton, addOtherToolButton, btnContinueAddTool, continueContainer,
          getStartedAddATool, mainContainer);
    }
    // For example, if mainContainer were missing but all earlier views were present, id would hold
    // R.id.main_container, and the message would end with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
