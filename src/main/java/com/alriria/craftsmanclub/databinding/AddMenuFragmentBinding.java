/*
 * Wraps the add_menu_fragment layout so callers get typed references to its thirteen child views
 * and its ConstraintLayout root instead of looking each one up themselves. Either inflate method
 * builds the view tree and hands it to bind, which is also the entry point for a tree that already
 * exists. bind resolves every view once, in a fixed order, and only then calls the private
 * constructor, so a returned object never holds a null field. An instance keeps no other state and
 * never changes after construction.
 */
package com.alriria.craftsmanclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alriria.craftsmanclub.R;

/**
 * Holds one reference per child view plus the root; every field is final and set once by the
 * constructor.
 */
public final class AddMenuFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addAToolContent;

  @NonNull
  public final TextView addAToolHeader;

  @NonNull
  public final CardView addManuallyButton;

  @NonNull
  public final TextView addToolManuallyContent;

  @NonNull
  public final TextView addToolManuallyHeader;

  @NonNull
  public final ImageButton addToolManuallyIcon;

  @NonNull
  public final ImageButton btnCloseAddTool;

  @NonNull
  public final ImageView craftsmanLogo;

  @NonNull
  public final ImageView dewaltLogo;

  @NonNull
  public final CardView scanButton;

  @NonNull
  public final TextView scanToolContent;

  @NonNull
  public final TextView scanToolHeader;

  @NonNull
  public final ImageButton scanToolIcon;

  private AddMenuFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addAToolContent, @NonNull TextView addAToolHeader,
      @NonNull CardView addManuallyButton, @NonNull TextView addToolManuallyContent,
      @NonNull TextView addToolManuallyHeader, @NonNull ImageButton addToolManuallyIcon,
      @NonNull ImageButton btnCloseAddTool, @NonNull ImageView craftsmanLogo,
      @NonNull ImageView dewaltLogo, @NonNull CardView scanButton,
      @NonNull TextView scanToolContent, @NonNull TextView scanToolHeader,
      @NonNull ImageButton scanToolIcon) {
    this.rootView = rootView;
    this.addAToolContent = addAToolContent;
    this.addAToolHeader = addAToolHeader;
    this.addManuallyButton = addManuallyButton;
    this.addToolManuallyContent = addToolManuallyContent;
    this.addToolManuallyHeader = addToolManuallyHeader;
    this.addToolManuallyIcon = addToolManuallyIcon;
    this.btnCloseAddTool = btnCloseAddTool;
    this.craftsmanLogo = craftsmanLogo;
    this.dewaltLogo = dewaltLogo;
    this.scanButton = scanButton;
    this.scanToolContent = scanToolContent;
    this.scanToolHeader = scanToolHeader;
    this.scanToolIcon = scanToolIcon;
  }

  /**
   * Returns the layout's top view, the one to hand to whatever hosts the layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddMenuFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root takes no layout params from a parent and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddMenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because with true LayoutInflater returns the parent
    // rather than the layout's own root; the parent, when given, only supplies layout params, and
    // attaching is done by hand below so bind always gets the inflated root.
    View root = inflater.inflate(R.layout.add_menu_fragment, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddMenuFragmentBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Each lookup that fails breaks out of this labeled block straight to the throw below; the
    // return inside the block runs only when all thirteen lookups succeed.
    missingId: {
      id = R.id.add_a_tool_content;
      TextView addAToolContent = ViewBindings.findChildViewById(rootView, id);
      if (addAToolContent == null) {
        break missingId;
      }

      id = R.id.add_a_tool_header;
      TextView addAToolHeader = ViewBindings.findChildViewById(rootView, id);
      if (addAToolHeader == null) {
        break missingId;
      }

      id = R.id.add_manually_button;
      CardView addManuallyButton = ViewBindings.findChildViewById(rootView, id);
      if (addManuallyButton == null) {
        break missingId;
      }

      id = R.id.add_tool_manually_content;
      TextView addToolManuallyContent = ViewBindings.findChildViewById(rootView, id);
      if (addToolManuallyContent == null) {
        break missingId;
      }

      id = R.id.add_tool_manually_header;
      TextView addToolManuallyHeader = ViewBindings.findChildViewById(rootView, id);
      if (addToolManuallyHeader == null) {
        break missingId;
      }

      id = R.id.add_tool_manually_icon;
      ImageButton addToolManuallyIcon = ViewBindings.findChildViewById(rootView, id);
      if (addToolManuallyIcon == null) {
        break missingId;
      }

      id = R.id.btn_close_add_tool;
      ImageButton btnCloseAddTool = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseAddTool == null) {
        break missingId;
      }

      id = R.id.craftsman_logo;
      ImageView craftsmanLogo = ViewBindings.findChildViewById(rootView, id);
      if (craftsmanLogo == null) {
        break missingId;
      }

      id = R.id.dewalt_logo;
      ImageView dewaltLogo = ViewBindings.findChildViewById(rootView, id);
      if (dewaltLogo == null) {
        break missingId;
      }

      id = R.id.scan_button;
      CardView scanButton = ViewBindings.findChildViewById(rootView, id);
      if (scanButton == null) {
        break missingId;
      }

      id = R.id.scan_tool_content;
      TextView scanToolContent = ViewBindings.findChildViewById(rootView, id);
      if (scanToolContent == null) {
        break missingId;
      }

      id = R.id.scan_tool_header;
      TextView scanToolHeader = ViewBindings.findChildViewById(rootView, id);
      if (scanToolHeader == null) {
        break missingId;
      }

      id = R.id.scan_tool_icon;
      ImageButton scanToolIcon = ViewBindings.findChildViewById(rootView, id);
      if (scanToolIcon == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the tree passed to bind has a root other than a
      // ConstraintLayout.
      return new AddMenuFragmentBinding((ConstraintLayout) rootView, addAToolContent, addAToolHeader,
          addManuallyButton, addToolManuallyContent, addToolManuallyHeader, addToolManuallyIcon,
          btnCloseAddTool, craftsmanLogo, dewaltLogo, scanButton, scanToolContent, scanToolHeader,
          scanToolIcon);
    }
    // getResourceName turns the numeric id into a readable name; for example, if
    // add_a_tool_content is found but add_a_tool_header is not, id still holds
    // R.id.add_a_tool_header and the text becomes "<package>:id/add_a_tool_header".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an exception rather than a null result, and only the first one
    // in lookup order is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
