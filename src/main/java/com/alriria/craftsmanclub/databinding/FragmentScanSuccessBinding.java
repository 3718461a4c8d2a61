/*
 * Gives typed access to the views of the scan-success layout, which holds text-input fields,
 * buttons, images and a progress indicator. inflate builds the layout and hands its root to bind,
 * and bind can also be called on a root inflated elsewhere. bind looks up thirteen children in a
 * fixed order and returns an instance only when all of them are found; otherwise it throws, naming
 * the first absent ID. Several fields use app-specific view classes such as CAButton,
 * CAProgressBar and CATextInputLayout, so the layout must declare those exact types for the
 * lookups to succeed.
 */
package com.alriria.craftsmanclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.login.R;
import com.google.android.material.textfield.TextInputLayout;
import com.alriria.craftsmanclub.theme.CAButton;
import com.alriria.craftsmanclub.theme.CAImageView;
import com.alriria.craftsmanclub.theme.CAProgressBar;
import com.alriria.craftsmanclub.theme.CATextInputLayout;

public final class FragmentScanSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CAButton addToolButton;

  @NonNull
  public final ImageView backArrowSuccessScanTool;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final ImageView ivOwnershipDetailsInfo;

  @NonNull
  public final CAProgressBar loading;

  @NonNull
  public final CAImageView productImage;

  @NonNull
  public final RelativeLayout productImageContainer;

  @NonNull
  public final TextInputLayout toolBrand;

  @NonNull
  public final TextInputLayout toolModelNumber;

  /**
   * Unlike the brand, model number and serial number fields, which are plain TextInputLayout, this
   * field is a CATextInputLayout. A change of view class in the layout must be matched here and in
   * bind.
   */
  @NonNull
  public final CATextInputLayout toolName;

  /**
   * The purchase date is a plain TextView, not an input layout, so it has no nested edit field of
   * its own.
   */
  @NonNull
  public final TextView toolPurchaseDate;

  @NonNull
  public final TextInputLayout toolSerialNumber;

  @NonNull
  public final TextView tvOwnershipDetails;

  private FragmentScanSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull CAButton addToolButton, @NonNull ImageView backArrowSuccessScanTool,
      @NonNull AppCompatButton cancelButton, @NonNull ImageView ivOwnershipDetailsInfo,
      @NonNull CAProgressBar loading, @NonNull CAImageView productImage,
      @NonNull RelativeLayout productImageContainer, @NonNull TextInputLayout toolBrand,
      @NonNull TextInputLayout toolModelNumber, @NonNull CATextInputLayout toolName,
      @NonNull TextView toolPurchaseDate, @NonNull TextInputLayout toolSerialNumber,
      @NonNull TextView tvOwnershipDetails) {
    this.rootView = rootView;
    this.addToolButton = addToolButton;
    this.backArrowSuccessScanTool = backArrowSuccessScanTool;
    this.cancelButton = cancelButton;
    this.ivOwnershipDetailsInfo = ivOwnershipDetailsInfo;
    this.loading = loading;
    this.productImage = productImage;
    this.productImageContainer = productImageContainer;
    this.toolBrand = toolBrand;
    this.toolModelNumber = toolModelNumber;
    this.toolName = toolName;
    this.toolPurchaseDate = toolPurchaseDate;
    this.toolSerialNumber = toolSerialNumber;
    this.tvOwnershipDetails = tvOwnershipDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // This form inflates with no parent, so layout attributes on the root element get no container
    // to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The layout is never attached by the inflater
    // itself, and attaching happens in the next step, which throws if attachToParent is true and
    // parent is null.
    View root = inflater.inflate(com.alriria.craftsmanclub.R.layout.fragment_scan_success, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanSuccessBinding bind(@NonNull View rootView) {
    // Each lookup first stores its ID here. On a break, the value left in id is the one reported,
    // so the order of the lookups decides which missing view the message names. For example, if
    // both loading and tool_name are absent, the message names loading, because it is checked
    // first.
    int id;
    missingId: {
      id = com.alriria.craftsmanclub.R.id.add_tool_button;
      // findChildViewById is generic, so its result is cast to CAButton at this assignment. A view
      // with this ID but of another class throws ClassCastException instead of the missing-view
      // error.
      CAButton addToolButton = ViewBindings.findChildViewById(rootView, id);
      if (addToolButton == null) {
        break missingId;
      }

      id = com.alriria.craftsmanclub.R.id.back_arrow_success_scan_tool;
      ImageView backArrowSuccessScanTool = ViewBindings.findChildViewById(rootView, id);
      if (backArrowSuccessScanTool == null) {
        break missingId;
      }

      // Only this ID comes from the imported com.facebook.login.R. Every other ID and the layout
      // name are qualified with com.alriria.craftsmanclub.R, so changing the import changes which R
      // class this lookup uses.
      id = R.id.cancel_button;
      AppCompatButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = com.alriria.craftsmanclub.R.id.iv_ownership_details_info;
      ImageView ivOwnershipDetailsInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivOwnershipDetailsInfo == null) {
        break missingId;
      }

      id = com.alriria.craftsmanclub.R.id.loading;
      // The progress indicator must be a CAProgressBar; a stock ProgressBar with this ID would
      // fail the cast at this assignment.
      CAProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = com.alriria.craftsmanclub.R.id.productImage;
      CAImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = com.alriria.craftsmanclub.R.id.productImageContainer;
      RelativeLayout productImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (productImageContainer == null) {
        break missingId;
      }

      id = com.alriria.craftsmanclub.R.id.tool_brand;
      TextInputLayout toolBrand = ViewBindings.findChildViewById(rootView, id);
      if (toolBrand == null) {
        break missingId;
      }

      id = com.alriria.craftsmanclub.R.id.tool_model_number;
      TextInputLayout toolModelNumber = ViewBindings.findChildViewById(rootView, id);
      if (toolModelNumber == null) {
        break missingId;
      }

      id = com.alriria.craftsmanclub.R.id.tool_name;
      CATextInputLayout toolName = ViewBindings.findChildViewById(rootView, id);
      if (toolName == null) {
        break missingId;
      }

      id = com.alriria.craftsmanclub.R.id.tool_purchase_date;
      TextView toolPurchaseDate = ViewBindings.findChildViewById(rootView, id);
      if (toolPurchaseDate == null) {
        break missingId;
      }

      id = com.alriria.craftsmanclub.R.id.tool_serial_number;
      TextInputLayout toolSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (toolSerialNumber == null) {
        break missingId;
      }

      id = com.alriria.craftsmanclub.R.id.tv_ownership_details;
      TextView tvOwnershipDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnershipDetails == null) {
        break missingId;
      }

      // This line is reached only when all thirteen lookups succeeded, so no field of the new
      // instance is null. The cast of the root still fails if the layout's top element is not a
      // ConstraintLayout.
      return new FragmentScanSuccessBinding((ConstraintLayout) rootView, addToolButton,
          backArrowSuccessScanTool, cancelButton, ivOwnershipDetailsInfo, loading, productImage,
          productImageContainer, toolBrand, toolModelNumber, toolName, toolPurchaseDate,
          toolSerialNumber, tvOwnershipDetails);
    }
    // getResourceName returns the package-qualified name, so the message reads like "Missing
    // required view with ID: com.alriria.craftsmanclub:id/tool_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
