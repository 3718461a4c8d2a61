/*
 * Binds the purchase-date bottom sheet layout to typed fields, so callers reach its close icon,
 * confirm button, three text views, guideline and nested loading overlay without repeated lookups.
 * Both inflate overloads build the view tree from R.layout.bottom_sheet_addedit_purchase_date and
 * pass it to bind. bind finds every required child, wraps the loading child in its own binding,
 * and hands all references to the private constructor. An instance only holds final references
 * fixed at construction, and a missing child makes bind throw rather than return a partly filled
 * binding.
 */
package com.alriria.craftsmanclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alriria.craftsmanclub.R;
import com.alriria.craftsmanclub.theme.CAButton;

public final class BottomSheetAddeditPurchaseDateBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind casts the same root for
   * editToolContainer, so both fields point to one object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnCloseEditTool;

  @NonNull
  public final CAButton confirmPurchaseDate;

  @NonNull
  public final ConstraintLayout editToolContainer;

  @NonNull
  public final Guideline guidelineMarginTop;

  /**
   * Nested binding built from the child with id loading, so the overlay's own views are reached
   * through this field rather than from rootView.
   */
  @NonNull
  public final LoadingBlockScreenBinding loading;

  @NonNull
  public final TextView purchaseDateContent;

  @NonNull
  public final TextView purchaseDateHeader;

  @NonNull
  public final TextView purchaseDateTextBox;

  private BottomSheetAddeditPurchaseDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnCloseEditTool, @NonNull CAButton confirmPurchaseDate,
      @NonNull ConstraintLayout editToolContainer, @NonNull Guideline guidelineMarginTop,
      @NonNull LoadingBlockScreenBinding loading, @NonNull TextView purchaseDateContent,
      @NonNull TextView purchaseDateHeader, @NonNull TextView purchaseDateTextBox) {
    this.rootView = rootView;
    this.btnCloseEditTool = btnCloseEditTool;
    this.confirmPurchaseDate = confirmPurchaseDate;
    this.editToolContainer = editToolContainer;
    this.guidelineMarginTop = guidelineMarginTop;
    this.loading = loading;
    this.purchaseDateContent = purchaseDateContent;
    this.purchaseDateHeader = purchaseDateHeader;
    this.purchaseDateTextBox = purchaseDateTextBox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetAddeditPurchaseDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetAddeditPurchaseDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // done in the next step, and attachToParent true needs a non-null parent because addView is
    // called on it.
    View root = inflater.inflate(R.layout.bottom_sheet_addedit_purchase_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetAddeditPurchaseDateBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    // Any failed lookup breaks out of this block to the throw below, so the constructor runs only
    // when all seven lookups succeed; the first missing child in this order is the one reported.
    missingId: {
      id = R.id.btn_close_edit_tool;
      AppCompatImageView btnCloseEditTool = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseEditTool == null) {
        break missingId;
      }

      id = R.id.confirm_purchase_date;
      CAButton confirmPurchaseDate = ViewBindings.findChildViewById(rootView, id);
      if (confirmPurchaseDate == null) {
        break missingId;
      }

      // The container is the root itself, so no lookup is made; a root that is not a
      // ConstraintLayout fails this cast with ClassCastException before the later lookups run.
      ConstraintLayout editToolContainer = (ConstraintLayout) rootView;

      id = R.id.guideline_margin_top;
      Guideline guidelineMarginTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMarginTop == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      LoadingBlockScreenBinding binding_loading = LoadingBlockScreenBinding.bind(loading);

      id = R.id.purchase_date_content;
      TextView purchaseDateContent = ViewBindings.findChildViewById(rootView, id);
      if (purchaseDateContent == null) {
        break missingId;
      }

      id = R.id.purchase_date_header;
      TextView purchaseDateHeader = ViewBindings.findChildViewById(rootView, id);
      if (purchaseDateHeader == null) {
        break missingId;
      }

      id = R.id.purchase_date_text_box;
      TextView purchaseDateTextBox = ViewBindings.findChildViewById(rootView, id);
      if (purchaseDateTextBox == null) {
        break missingId;
      }

      return new BottomSheetAddeditPurchaseDateBinding((ConstraintLayout) rootView, btnCloseEditTool,
          confirmPurchaseDate, editToolContainer, guidelineMarginTop, binding_loading,
          purchaseDateContent, purchaseDateHeader, purchaseDateTextBox);
    }
    // Reached only through a break, with id still holding the id whose lookup returned null; for
    // example, if purchase_date_header is absent, the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
