/*
 * Binds the delete-account bottom sheet layout to typed fields: a close button, delete button,
 * confirmation checkbox, an inner container, a guideline, four text views and a WebView. inflate
 * builds the tree from R.layout.bottom_sheet_delete_account and calls bind. bind looks up all ten
 * children below the root in a fixed order and throws on the first one it cannot find. Only when
 * every lookup succeeds does it cast the root and call the private constructor, whose final fields
 * keep those references for the binding's lifetime.
 */
package com.alriria.craftsmanclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alriria.craftsmanclub.R;

public final class BottomSheetDeleteAccountBinding implements ViewBinding {
  /**
   * Root returned by getRoot; unlike the sheets that reuse the root as a container, here
   * deleteBottomContainer is a separate child found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnCloseBannerDeleteAccount;

  @NonNull
  public final AppCompatButton btnDeleteAccount;

  @NonNull
  public final CheckBox checkBoxConfirmDelete;

  /**
   * Found by its own id below the root, so it is a distinct ConstraintLayout inside the sheet, not
   * the root itself.
   */
  @NonNull
  public final ConstraintLayout deleteBottomContainer;

  @NonNull
  public final Guideline guidelineMarginTop;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDeleteAccount;

  @NonNull
  public final TextView tvPleaseConfirm;

  /**
   * Bound as an android.webkit.WebView; this binding only holds the reference and loads no content
   * into it.
   */
  @NonNull
  public final WebView webvDeleteAccount;

  private BottomSheetDeleteAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnCloseBannerDeleteAccount, @NonNull AppCompatButton btnDeleteAccount,
      @NonNull CheckBox checkBoxConfirmDelete, @NonNull ConstraintLayout deleteBottomContainer,
      @NonNull Guideline guidelineMarginTop, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvDeleteAccount,
      @NonNull TextView tvPleaseConfirm, @NonNull WebView webvDeleteAccount) {
    this.rootView = rootView;
    this.btnCloseBannerDeleteAccount = btnCloseBannerDeleteAccount;
    this.btnDeleteAccount = btnDeleteAccount;
    this.checkBoxConfirmDelete = checkBoxConfirmDelete;
    this.deleteBottomContainer = deleteBottomContainer;
    this.guidelineMarginTop = guidelineMarginTop;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvDeleteAccount = tvDeleteAccount;
    this.tvPleaseConfirm = tvPleaseConfirm;
    this.webvDeleteAccount = webvDeleteAccount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller gets a detached root without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params because the inflater is told not to attach;
    // attachToParent true with a null parent would call addView on null.
    View root = inflater.inflate(R.layout.bottom_sheet_delete_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDeleteAccountBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    // Each of the ten lookups breaks here on null, so either all children are bound or the throw
    // below runs; when several are missing, only the first in this order is named.
    missingId: {
      id = R.id.btn_close_banner_delete_account;
      ImageButton btnCloseBannerDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseBannerDeleteAccount == null) {
        break missingId;
      }

      id = R.id.btn_delete_account;
      AppCompatButton btnDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteAccount == null) {
        break missingId;
      }

      id = R.id.check_box_confirm_delete;
      CheckBox checkBoxConfirmDelete = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxConfirmDelete == null) {
        break missingId;
      }

      // Only its presence as a descendant is checked here; its type is asserted by the
      // ConstraintLayout variable it is assigned to.
      id = R.id.delete_bottom_container;
      ConstraintLayout deleteBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (deleteBottomContainer == null) {
        break missingId;
      }

      id = R.id.guideline_margin_top;
      Guideline guidelineMarginTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMarginTop == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_delete_account;
      TextView tvDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteAccount == null) {
        break missingId;
      }

      id = R.id.tv_please_confirm;
      TextView tvPleaseConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvPleaseConfirm == null) {
        break missingId;
      }

      id = R.id.webv_delete_account;
      WebView webvDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (webvDeleteAccount == null) {
        break missingId;
      }

      // The root is cast only here, after all ten lookups pass, so a root that is not a
      // ConstraintLayout gives ClassCastException only when every child exists.
      return new BottomSheetDeleteAccountBinding((ConstraintLayout) rootView,
          btnCloseBannerDeleteAccount, btnDeleteAccount, checkBoxConfirmDelete,
          deleteBottomContainer, guidelineMarginTop, tvCancel, tvConfirm, tvDeleteAccount,
          tvPleaseConfirm, webvDeleteAccount);
    }
    // id still holds the id of the lookup that returned null, because each step assigns id before
    // searching; for example, a missing webv_delete_account is reported by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
