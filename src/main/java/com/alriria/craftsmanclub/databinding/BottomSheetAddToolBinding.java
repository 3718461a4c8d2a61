/*
 * Binds the bottom_sheet_add_tool layout: a ConstraintLayout root plus twenty-one views looked up
 * beneath it, several of them the project's own view classes such as CustomAutoCompleteTextView
 * and the CA-prefixed types. inflate builds the tree and passes its root to bind, which checks
 * each view in a fixed order and stops with a NullPointerException naming the first id it cannot
 * find. Only when every lookup succeeds does bind call the private constructor, so all twenty-two
 * public fields of a returned object are non-null. The root appears twice, as getRoot() and as
 * rootContainer, and the object holds no state beyond these final references.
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
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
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
 * The binding only stores references; it does not set text, listeners or visibility on any view.
 */
public final class BottomSheetAddToolBinding implements ViewBinding {
  /**
   * Returned by getRoot; the very same object is also published as rootContainer.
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
  public final AppCompatImageButton btnBackAddTool;

  @NonNull
  public final AppCompatButton btnCancelAddToToolbox;

  @NonNull
  public final ConstraintLayout constraintLayoutBottom;

  /**
   * A ConstraintLayout Group is a helper that applies visibility to the views it references, not a
   * parent that contains them.
   */
  @NonNull
  public final Group groupModel;

  /**
   * Guideline is a positioning helper view inside ConstraintLayout; it still needs its id in the
   * layout or bind throws.
   */
  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final Guideline guidelineTopContent;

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
   * Identical to rootView: bind passes the one cast root into both constructor slots.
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
  public final ConstraintLayout topContainer;

  @NonNull
  public final CATextView tvErrorMessageModelNumber;

  @NonNull
  public final CATextView tvErrorMessageToolBrand;

  /**
   * Private, so bind is the only caller and only views it has already found ever reach these
   * fields.
   */
  private BottomSheetAddToolBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomAutoCompleteTextView autocompleteModelNumber,
      @NonNull CustomAutoCompleteTextView autocompleteToolBrand, @NonNull CAButton btnAddToToolbox,
      @NonNull AppCompatImageButton btnBackAddTool, @NonNull AppCompatButton btnCancelAddToToolbox,
      @NonNull ConstraintLayout constraintLayoutBottom, @NonNull Group groupModel,
      @NonNull Guideline guidelineTop, @NonNull Guideline guidelineTopContent,
      @NonNull CAImageView imageViewTool, @NonNull ImageView ivOwnershipDetailsInfo,
      @NonNull CAProgressBar loading, @NonNull CATextInputLayout modelNumber,
      @NonNull TextView purchaseDate, @NonNull ConstraintLayout rootContainer,
      @NonNull CATextInputLayout serialNumber, @NonNull TextView textViewOwnershipDetails,
      @NonNull CATextInputLayout toolBrand, @NonNull CATextInputLayout toolName,
      @NonNull ConstraintLayout topContainer, @NonNull CATextView tvErrorMessageModelNumber,
      @NonNull CATextView tvErrorMessageToolBrand) {
    this.rootView = rootView;
    this.autocompleteModelNumber = autocompleteModelNumber;
    this.autocompleteToolBrand = autocompleteToolBrand;
    this.btnAddToToolbox = btnAddToToolbox;
    this.btnBackAddTool = btnBackAddTool;
    this.btnCancelAddToToolbox = btnCancelAddToToolbox;
    this.constraintLayoutBottom = constraintLayoutBottom;
    this.groupModel = groupModel;
    this.guidelineTop = guidelineTop;
    this.guidelineTopContent = guidelineTopContent;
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
    this.topContainer = topContainer;
    this.tvErrorMessageModelNumber = tvErrorMessageModelNumber;
    this.tvErrorMessageToolBrand = tvErrorMessageToolBrand;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetAddToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetAddToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the layout root itself and not the
    // parent, which bind needs in order to cast it.
    View root = inflater.inflate(R.layout.bottom_sheet_add_tool, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or addView is called on null and
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetAddToolBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // A failed lookup breaks out of this labeled block to the throw after it; falling through to
    // the end of the block is impossible because it ends in a return.
    missingId: {
      id = R.id.autocomplete_model_number;
      // findChildViewById is generic, so the type is taken from this variable; a view of another
      // class under the same id fails with ClassCastException at this assignment instead of
      // reaching the missing-view error.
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

      id = R.id.btn_back_add_tool;
      AppCompatImageButton btnBackAddTool = ViewBindings.findChildViewById(rootView, id);
      if (btnBackAddTool == null) {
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

      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.guideline_top_content;
      Guideline guidelineTopContent = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTopContent == null) {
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

      id = R.id.model_number;
      CATextInputLayout modelNumber = ViewBindings.findChildViewById(rootView, id);
      if (modelNumber == null) {
        break missingId;
      }

      id = R.id.purchase_date;
      TextView purchaseDate = ViewBindings.findChildViewById(rootView, id);
      if (purchaseDate == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException only after the fourteen earlier views were found; a view missing
      // earlier than this is reported first.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.serial_number;
      CATextInputLayout serialNumber = ViewBindings.findChildViewById(rootView, id);
      if (serialNumber == null) {
        break missingId;
      }

      id = R.id.textView_ownership_details;
      TextView textViewOwnershipDetails = ViewBindings.findChildViewById(rootView, id);
      if (textViewOwnershipDetails == null) {
        break missingId;
      }

      id = R.id.tool_brand;
      CATextInputLayout toolBrand = ViewBindings.findChildViewById(rootView, id);
      if (toolBrand == null) {
        break missingId;
      }

      id = R.id.tool_name;
      CATextInputLayout toolName = ViewBindings.findChildViewById(rootView, id);
      if (toolName == null) {
        break missingId;
      }

      id = R.id.top_container;
      ConstraintLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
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

      // rootContainer fills both the rootView and the rootContainer parameters, which is why
      // getRoot() and rootContainer return the same object.
      return new BottomSheetAddToolBinding(rootContainer, autocompleteModelNumber,
          autocompleteToolBrand, btnAddToToolbox, btnBackAddTool, btnCancelAddToToolbox,
          constraintLayoutBottom, groupModel, guidelineTop, guidelineTopContent, imageViewTool,
          ivOwnershipDetailsInfo, loading, modelNumber, purchaseDate, rootContainer, serialNumber,
          textViewOwnershipDetails, toolBrand, toolName, topContainer, tvErrorMessageModelNumber,
          tvErrorMessageToolBrand);
    }
    // Example: if every view through tool_name is found but top_container is absent, id holds
    // R.id.top_container and the message ends in "<package>:id/top_container".
    String missingId = rootView.getResources().getResourceName(id);
    // The views after the first missing one are never checked, so once that view is restored the
    // next bind may report a different id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
