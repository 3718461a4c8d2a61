/*
 * Gives typed, non-null handles to every view in the add-tool bottom sheet layout. Instances come
 * only from bind. It runs either on a view the caller already has, or through inflate, which first
 * inflates R.layout.new_bottom_sheet_add_tool. bind looks up each required id in a fixed order and
 * stops at the first one it cannot find, throwing with that id's resource name. When every lookup
 * succeeds, it hands the views to the private constructor. The root view is exposed twice, through
 * getRoot and through rootContainer.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alriria.craftsmanclub.R;
import com.alriria.craftsmanclub.theme.CAButton;
import com.alriria.craftsmanclub.theme.CAImageView;
import com.alriria.craftsmanclub.theme.CAProgressBar;
import com.alriria.craftsmanclub.theme.CATextInputLayout;
import com.alriria.craftsmanclub.theme.CATextView;
import com.alriria.craftsmanclub.ui.adapters.CustomAutoCompleteTextView;

/**
 * All fields are final and set once by the constructor, so a binding keeps pointing at the same
 * view objects for its whole life.
 */
public final class NewBottomSheetAddToolBinding implements ViewBinding {
  /**
   * Holds the view bind received, typed as ConstraintLayout because bind casts it; getRoot returns
   * it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomAutoCompleteTextView autocompleteModelNumber;

  @NonNull
  public final CustomAutoCompleteTextView autocompleteToolBrand;

  @NonNull
  public final CAButton btnAddToToolbox;

  @NonNull
  public final AppCompatButton btnCancelAddToToolbox;

  @NonNull
  public final ConstraintLayout constraintLayoutBottom;

  @NonNull
  public final Group groupModel;

  @NonNull
  public final CAImageView imageViewTool;

  @NonNull
  public final ImageView ivOwnershipDetailsInfo;

  @NonNull
  public final CAProgressBar loading;

  @NonNull
  public final CATextInputLayout modelNumber;

  @NonNull
  public final TextView purchaseDate;

  /**
   * Holds the same object as rootView, because bind takes it from the root cast instead of a child
   * lookup; it is never searched for and never null-checked.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final CATextInputLayout serialNumber;

  @NonNull
  public final TextView textViewOwnershipDetails;

  @NonNull
  public final CATextInputLayout toolBrand;

  @NonNull
  public final CATextInputLayout toolName;

  @NonNull
  public final TextView tvAddATool;

  @NonNull
  public final CATextView tvErrorMessageModelNumber;

  @NonNull
  public final CATextView tvErrorMessageToolBrand;

  /**
   * The constructor is private, so every instance has passed bind's checks; each argument is
   * stored as given.
   */
  private NewBottomSheetAddToolBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomAutoCompleteTextView autocompleteModelNumber,
      @NonNull CustomAutoCompleteTextView autocompleteToolBrand, @NonNull CAButton btnAddToToolbox,
      @NonNull AppCompatButton btnCancelAddToToolbox,
      @NonNull ConstraintLayout constraintLayoutBottom, @NonNull Group groupModel,
      @NonNull CAImageView imageViewTool, @NonNull ImageView ivOwnershipDetailsInfo,
      @NonNull CAProgressBar loading, @NonNull CATextInputLayout modelNumber,
      @NonNull TextView purchaseDate, @NonNull ConstraintLayout rootContainer,
      @NonNull CATextInputLayout serialNumber, @NonNull TextView textViewOwnershipDetails,
      @NonNull CATextInputLayout toolBrand, @NonNull CATextInputLayout toolName,
      @NonNull TextView tvAddATool, @NonNull CATextView tvErrorMessageModelNumber,
      @NonNull CATextView tvErrorMessageToolBrand) {
    this.rootView = rootView;
    this.autocompleteModelNumber = autocompleteModelNumber;
    this.autocompleteToolBrand = autocompleteToolBrand;
    this.btnAddToToolbox = btnAddToToolbox;
    this.btnCancelAddToToolbox = btnCancelAddToToolbox;
    this.constraintLayoutBottom = constraintLayoutBottom;
    this.groupModel = groupModel;
    this.imageViewTool = imageViewTool;
    this.ivOwnershipDetailsInfo = ivOwnershipDetailsInfo;
    this.loading = loading;
    this.modelNumber = modelNumber;
    this.purchaseDate = purchaseDate;
    this.rootContainer = rootContainer;
    this.serialNumber = serialNumber;
    this.textViewOwnershipDetails = textViewOwnershipDetails;
    this.toolBrand = toolBrand;
    this.toolName = toolName;
    this.tvAddATool = tvAddATool;
    this.tvErrorMessageModelNumber = tvErrorMessageModelNumber;
    this.tvErrorMessageToolBrand = tvErrorMessageToolBrand;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout params declared on the XML root are not applied and the
   * returned root is detached.
   */
  @NonNull
  public static NewBottomSheetAddToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewBottomSheetAddToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand afterwards, so bind sees the same
    // root either way; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.new_bottom_sheet_add_tool, parent, false);
    // Passing true here with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewBottomSheetAddToolBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it still names the view that was
    // not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below; falling through to
    // the return means every lookup succeeded.
    missingId: {
      id = R.id.autocomplete_model_number;
      // findChildViewById searches beneath rootView, not rootView itself; null means the inflated
      // tree has no view with this id.
      CustomAutoCompleteTextView autocompleteModelNumber = ViewBindings.findChildViewById(rootView, id);
      if (autocompleteModelNumber == null) {
        break missingId;
      }

      id = R.id.autocomplete_tool_brand;
      CustomAutoCompleteTextView autocompleteToolBrand = ViewBindings.findChildViewById(rootView, id);
      if (autocompleteToolBrand == null) {
        break missingId;
      }

      id = R.id.btn_add_to_toolbox;
      CAButton btnAddToToolbox = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToToolbox == null) {
        break missingId;
      }

      id = R.id.btn_cancel_add_to_toolbox;
      AppCompatButton btnCancelAddToToolbox = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelAddToToolbox == null) {
        break missingId;
      }

      id = R.id.constraintLayoutBottom;
      ConstraintLayout constraintLayoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutBottom == null) {
        break missingId;
      }

      id = R.id.group_model;
      Group groupModel = ViewBindings.findChildViewById(rootView, id);
      if (groupModel == null) {
        break missingId;
      }

      id = R.id.imageView_tool;
      CAImageView imageViewTool = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTool == null) {
        break missingId;
      }

      id = R.id.iv_ownership_details_info;
      ImageView ivOwnershipDetailsInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivOwnershipDetailsInfo == null) {
        break missingId;
      }

      id = R.id.loading;
      CAProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.modelNumber;
      CATextInputLayout modelNumber = ViewBindings.findChildViewById(rootView, id);
      if (modelNumber == null) {
        break missingId;
      }

      id = R.id.purchase_date;
      TextView purchaseDate = ViewBindings.findChildViewById(rootView, id);
      if (purchaseDate == null) {
        break missingId;
      }

      // The root is cast here, between the purchase_date and serialNumber lookups. A root that is
      // not a ConstraintLayout throws ClassCastException at this point, after the first eleven
      // lookups pass.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.serialNumber;
      CATextInputLayout serialNumber = ViewBindings.findChildViewById(rootView, id);
      if (serialNumber == null) {
        break missingId;
      }

      id = R.id.textView_ownership_details;
      TextView textViewOwnershipDetails = ViewBindings.findChildViewById(rootView, id);
      if (textViewOwnershipDetails == null) {
        break missingId;
      }

      id = R.id.toolBrand;
      CATextInputLayout toolBrand = ViewBindings.findChildViewById(rootView, id);
      if (toolBrand == null) {
        break missingId;
      }

      id = R.id.toolName;
      CATextInputLayout toolName = ViewBindings.findChildViewById(rootView, id);
      if (toolName == null) {
        break missingId;
      }

      id = R.id.tv_add_a_tool;
      TextView tvAddATool = ViewBindings.findChildViewById(rootView, id);
      if (tvAddATool == null) {
        break missingId;
      }

      id = R.id.tv_error_message_model_number;
      CATextView tvErrorMessageModelNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessageModelNumber == null) {
        break missingId;
      }

      id = R.id.tv_error_message_tool_brand;
      CATextView tvErrorMessageToolBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessageToolBrand == null) {
        break missingId;
      }

      // This cast repeats the one that produced rootContainer, so rootView and rootContainer end
      // up as one view.
      return new NewBottomSheetAddToolBinding((ConstraintLayout) rootView, autocompleteModelNumber,
          autocompleteToolBrand, btnAddToToolbox, btnCancelAddToToolbox, constraintLayoutBottom,
          groupModel, imageViewTool, ivOwnershipDetailsInfo, loading, modelNumber, purchaseDate,
          rootContainer, serialNumber, textViewOwnershipDetails, toolBrand, toolName, tvAddATool,
          tvErrorMessageModelNumber, tvErrorMessageToolBrand);
    }
    // This line is reached only through a break. getResourceName turns the numeric id into a
    // package:type/entry string; a missing brand field, for example, yields a message ending in
    // id/autocomplete_tool_brand.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported; the ids after it are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
