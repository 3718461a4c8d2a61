/*
 * Binds the serial-number bottom sheet layout to typed fields: a close icon, confirm button, two
 * text views, a CATextInputLayout for entry, a guideline and a nested loading overlay. inflate
 * builds the tree from R.layout.bottom_sheet_addedit_serial_number and delegates to bind, which
 * looks up each required child below the root, wraps the loading child in
 * LoadingBlockScreenBinding, and passes everything to the private constructor. The references are
 * final and set once, and bind throws as soon as one child cannot be found.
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
import com.alriria.craftsmanclub.theme.CATextInputLayout;

public final class BottomSheetAddeditSerialNumberBinding implements ViewBinding {
  /**
   * Root returned by getRoot; editToolContainer holds this same object, because bind takes the
   * container by casting the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnCloseEditTool;

  @NonNull
  public final CAButton confirmSerialNumber;

  @NonNull
  public final ConstraintLayout editToolContainer;

  @NonNull
  public final Guideline guidelineMarginTop;

  /**
   * Wraps the child with id loading in its own binding, so the overlay's inner views come from
   * that binding instead of a second search here.
   */
  @NonNull
  public final LoadingBlockScreenBinding loading;

  @NonNull
  public final TextView serialNumberContent;

  @NonNull
  public final TextView serialNumberHeader;

  /**
   * Typed as CATextInputLayout, so a child with this id of another view type cannot be bound as a
   * plain TextView.
   */
  @NonNull
  public final CATextInputLayout serialNumberTextbox;

  private BottomSheetAddeditSerialNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnCloseEditTool, @NonNull CAButton confirmSerialNumber,
      @NonNull ConstraintLayout editToolContainer, @NonNull Guideline guidelineMarginTop,
      @NonNull LoadingBlockScreenBinding loading, @NonNull TextView serialNumberContent,
      @NonNull TextView serialNumberHeader, @NonNull CATextInputLayout serialNumberTextbox) {
    this.rootView = rootView;
    this.btnCloseEditTool = btnCloseEditTool;
    this.confirmSerialNumber = confirmSerialNumber;
    this.editToolContainer = editToolContainer;
    this.guidelineMarginTop = guidelineMarginTop;
    this.loading = loading;
    this.serialNumberContent = serialNumberContent;
    this.serialNumberHeader = serialNumberHeader;
    this.serialNumberTextbox = serialNumberTextbox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetAddeditSerialNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the returned root has no container layout params until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetAddeditSerialNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, since the inflater never attaches; when
    // attachToParent is true the parent must be non-null, as addView is then called on it.
    View root = inflater.inflate(R.layout.bottom_sheet_addedit_serial_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetAddeditSerialNumberBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    // A null from any of the seven lookups jumps past the return to the throw, so a binding is
    // never built with a missing view; lookups stop at the first one absent.
    missingId: {
      id = R.id.btn_close_edit_tool;
      AppCompatImageView btnCloseEditTool = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseEditTool == null) {
        break missingId;
      }

      id = R.id.confirm_serial_number;
      CAButton confirmSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (confirmSerialNumber == null) {
        break missingId;
      }

      // No search is needed because the container is the root view itself; a root of another type
      // raises ClassCastException here, before guideline_margin_top is checked.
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

      id = R.id.serial_number_content;
      TextView serialNumberContent = ViewBindings.findChildViewById(rootView, id);
      if (serialNumberContent == null) {
        break missingId;
      }

      id = R.id.serial_number_header;
      TextView serialNumberHeader = ViewBindings.findChildViewById(rootView, id);
      if (serialNumberHeader == null) {
        break missingId;
      }

      id = R.id.serial_number_textbox;
      CATextInputLayout serialNumberTextbox = ViewBindings.findChildViewById(rootView, id);
      if (serialNumberTextbox == null) {
        break missingId;
      }

      return new BottomSheetAddeditSerialNumberBinding((ConstraintLayout) rootView,
          btnCloseEditTool, confirmSerialNumber, editToolContainer, guidelineMarginTop,
          binding_loading, serialNumberContent, serialNumberHeader, serialNumberTextbox);
    }
    // Only a break reaches this point, and id is still the one that failed, so if
    // serial_number_textbox is missing the exception names exactly that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
