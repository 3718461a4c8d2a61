/*
 * Binds ownership_details_tool_serial_number_layout: add and edit buttons, a divider, a header
 * label, an icon and an info label under a ConstraintLayout root. bind checks the six children in
 * a fixed order, builds the instance from them, or throws naming the first missing ID. It works on
 * a freshly inflated tree or on an existing one. OwnershipDetailsSerialNumberDateCardBinding calls
 * it on the serial-number container view it finds.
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

public final class OwnershipDetailsToolSerialNumberLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both serial-number buttons are required by bind. This class only exposes them and sets no
   * visibility on either.
   */
  @NonNull
  public final AppCompatButton btnAddSerialNumber;

  @NonNull
  public final AppCompatButton btnEditSerialNumber;

  /**
   * The extended-warranty binding also looks up card_divider. Lookups here search only under this
   * rootView, so this field holds the divider inside this layout.
   */
  @NonNull
  public final ImageView cardDivider;

  @NonNull
  public final TextView serialnumberCardHeaderLabel;

  @NonNull
  public final ImageView serialnumberCardIconView;

  @NonNull
  public final TextView serialnumberCardInfoLabel;

  private OwnershipDetailsToolSerialNumberLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAddSerialNumber, @NonNull AppCompatButton btnEditSerialNumber,
      @NonNull ImageView cardDivider, @NonNull TextView serialnumberCardHeaderLabel,
      @NonNull ImageView serialnumberCardIconView, @NonNull TextView serialnumberCardInfoLabel) {
    this.rootView = rootView;
    this.btnAddSerialNumber = btnAddSerialNumber;
    this.btnEditSerialNumber = btnEditSerialNumber;
    this.cardDivider = cardDivider;
    this.serialnumberCardHeaderLabel = serialnumberCardHeaderLabel;
    this.serialnumberCardIconView = serialnumberCardIconView;
    this.serialnumberCardInfoLabel = serialnumberCardInfoLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OwnershipDetailsToolSerialNumberLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OwnershipDetailsToolSerialNumberLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach off so parent supplies only layout parameters. When attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.ownership_details_tool_serial_number_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OwnershipDetailsToolSerialNumberLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    // Setting id before each lookup makes a break leave the absent view's ID. For example, with
    // both buttons present but no divider, the third check breaks and id equals card_divider.
    missingId: {
      id = R.id.btn_add_serial_number;
      AppCompatButton btnAddSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (btnAddSerialNumber == null) {
        break missingId;
      }

      id = R.id.btn_edit_serial_number;
      AppCompatButton btnEditSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (btnEditSerialNumber == null) {
        break missingId;
      }

      id = R.id.card_divider;
      ImageView cardDivider = ViewBindings.findChildViewById(rootView, id);
      if (cardDivider == null) {
        break missingId;
      }

      id = R.id.serialnumber_card_header_label;
      TextView serialnumberCardHeaderLabel = ViewBindings.findChildViewById(rootView, id);
      if (serialnumberCardHeaderLabel == null) {
        break missingId;
      }

      id = R.id.serialnumber_card_icon_view;
      ImageView serialnumberCardIconView = ViewBindings.findChildViewById(rootView, id);
      if (serialnumberCardIconView == null) {
        break missingId;
      }

      id = R.id.serialnumber_card_info_label;
      TextView serialnumberCardInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (serialnumberCardInfoLabel == null) {
        break missingId;
      }

      // Runs only after all six children were found. The cast requires the root to be a
      // ConstraintLayout; as a nested binding that root is the container view.
      return new OwnershipDetailsToolSerialNumberLayoutBinding((ConstraintLayout) rootView,
          btnAddSerialNumber, btnEditSerialNumber, cardDivider, serialnumberCardHeaderLabel,
          serialnumberCardIconView, serialnumberCardInfoLabel);
    }
    // Turns the failing ID into its resource name, which becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
