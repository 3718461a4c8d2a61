/*
 * Binds ownership_details_tool_purchase_date_layout: add and edit buttons, a header label, an icon
 * and an info label under a ConstraintLayout root. inflate builds the tree and defers to bind.
 * bind resolves the five children in order and builds the instance through the private
 * constructor, or throws naming the first missing ID. OwnershipDetailsSerialNumberDateCardBinding
 * calls the same bind on its purchase-date container.
 */
package com.alriria.craftsmanclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alriria.craftsmanclub.R;

public final class OwnershipDetailsToolPurchaseDateLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both btnAddDate and btnEditDate must exist for bind to succeed. This class sets no visibility
   * or state on either.
   */
  @NonNull
  public final AppCompatButton btnAddDate;

  @NonNull
  public final AppCompatButton btnEditDate;

  @NonNull
  public final TextView dateCardHeaderLabel;

  @NonNull
  public final ImageView dateCardIconView;

  @NonNull
  public final TextView dateCardInfoLabel;

  private OwnershipDetailsToolPurchaseDateLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAddDate, @NonNull AppCompatButton btnEditDate,
      @NonNull TextView dateCardHeaderLabel, @NonNull ImageView dateCardIconView,
      @NonNull TextView dateCardInfoLabel) {
    this.rootView = rootView;
    this.btnAddDate = btnAddDate;
    this.btnEditDate = btnEditDate;
    this.dateCardHeaderLabel = dateCardHeaderLabel;
    this.dateCardIconView = dateCardIconView;
    this.dateCardInfoLabel = dateCardInfoLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OwnershipDetailsToolPurchaseDateLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OwnershipDetailsToolPurchaseDateLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only lends layout parameters here. A null parent combined with attachToParent true
    // makes addView throw.
    View root = inflater.inflate(R.layout.ownership_details_tool_purchase_date_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OwnershipDetailsToolPurchaseDateLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    // id always holds the ID under test, so a break carries the first missing one. For example, if
    // btn_add_date is present but btn_edit_date is not, id ends as btn_edit_date.
    missingId: {
      id = R.id.btn_add_date;
      AppCompatButton btnAddDate = ViewBindings.findChildViewById(rootView, id);
      if (btnAddDate == null) {
        break missingId;
      }

      id = R.id.btn_edit_date;
      AppCompatButton btnEditDate = ViewBindings.findChildViewById(rootView, id);
      if (btnEditDate == null) {
        break missingId;
      }

      id = R.id.date_card_header_label;
      TextView dateCardHeaderLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateCardHeaderLabel == null) {
        break missingId;
      }

      id = R.id.date_card_icon_view;
      ImageView dateCardIconView = ViewBindings.findChildViewById(rootView, id);
      if (dateCardIconView == null) {
        break missingId;
      }

      id = R.id.date_card_info_label;
      TextView dateCardInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateCardInfoLabel == null) {
        break missingId;
      }

      // Reached only once all five lookups succeed. The root must be a ConstraintLayout, or the
      // cast throws.
      return new OwnershipDetailsToolPurchaseDateLayoutBinding((ConstraintLayout) rootView,
          btnAddDate, btnEditDate, dateCardHeaderLabel, dateCardIconView, dateCardInfoLabel);
    }
    // Resolves the failing ID to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
