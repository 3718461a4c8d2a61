/*
 * Binds the activity_verification_code layout, whose root is a CoordinatorLayout, to typed fields.
 * The inflate overloads create the tree from that layout, add it to a parent only when asked, and
 * pass the root to bind, which can also take a root inflated elsewhere. bind looks up thirteen
 * required children by ID in field order, takes the container from the root itself, and hands all
 * of them to the private constructor. The first missing ID stops the lookups and becomes a
 * NullPointerException naming that resource, so a returned binding holds every view.
 */
package com.alriria.craftsmanclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alriria.craftsmanclub.R;

/**
 * Each field is final and set once, so one binding serves the single view tree it was built from.
 */
public final class ActivityVerificationCodeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatButton btnVerifyInvitationCode;

  /**
   * The five edit fields are separate fields, etCode1 to etCode5, each with its own ID; nothing
   * here groups them into an array or list.
   */
  @NonNull
  public final AppCompatEditText etCode1;

  @NonNull
  public final AppCompatEditText etCode2;

  @NonNull
  public final AppCompatEditText etCode3;

  @NonNull
  public final AppCompatEditText etCode4;

  @NonNull
  public final AppCompatEditText etCode5;

  /**
   * Not a looked-up child: bind sets it to the root, so it is the same object getRoot() returns.
   */
  @NonNull
  public final CoordinatorLayout inviteCodeContainer;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final ImageView ivSignOut;

  @NonNull
  public final LinearLayout signOutContainer;

  @NonNull
  public final TextView tvErrorMessage;

  @NonNull
  public final TextView tvInviteCodeDescription;

  @NonNull
  public final TextView tvInviteCodeTitle;

  @NonNull
  public final TextView tvSignOut;

  /**
   * Arguments arrive in field declaration order and are stored unchanged; only bind calls this,
   * after every lookup is checked.
   */
  private ActivityVerificationCodeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton btnVerifyInvitationCode, @NonNull AppCompatEditText etCode1,
      @NonNull AppCompatEditText etCode2, @NonNull AppCompatEditText etCode3,
      @NonNull AppCompatEditText etCode4, @NonNull AppCompatEditText etCode5,
      @NonNull CoordinatorLayout inviteCodeContainer, @NonNull ImageView ivAppIcon,
      @NonNull ImageView ivSignOut, @NonNull LinearLayout signOutContainer,
      @NonNull TextView tvErrorMessage, @NonNull TextView tvInviteCodeDescription,
      @NonNull TextView tvInviteCodeTitle, @NonNull TextView tvSignOut) {
    this.rootView = rootView;
    this.btnVerifyInvitationCode = btnVerifyInvitationCode;
    this.etCode1 = etCode1;
    this.etCode2 = etCode2;
    this.etCode3 = etCode3;
    this.etCode4 = etCode4;
    this.etCode5 = etCode5;
    this.inviteCodeContainer = inviteCodeContainer;
    this.ivAppIcon = ivAppIcon;
    this.ivSignOut = ivSignOut;
    this.signOutContainer = signOutContainer;
    this.tvErrorMessage = tvErrorMessage;
    this.tvInviteCodeDescription = tvInviteCodeDescription;
    this.tvInviteCodeTitle = tvInviteCodeTitle;
    this.tvSignOut = tvSignOut;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the result is unattached and built without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching; the parent, if any, only shapes layout params.
    View root = inflater.inflate(R.layout.activity_verification_code, parent, false);
    if (attachToParent) {
      // Passing true with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerificationCodeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.btn_verify_invitation_code;
      AppCompatButton btnVerifyInvitationCode = ViewBindings.findChildViewById(rootView, id);
      if (btnVerifyInvitationCode == null) {
        break missingId;
      }

      // The code fields are looked up from 1 to 5, so when several are absent the lowest-numbered
      // one is reported.
      id = R.id.et_code_1;
      AppCompatEditText etCode1 = ViewBindings.findChildViewById(rootView, id);
      if (etCode1 == null) {
        break missingId;
      }

      id = R.id.et_code_2;
      AppCompatEditText etCode2 = ViewBindings.findChildViewById(rootView, id);
      if (etCode2 == null) {
        break missingId;
      }

      id = R.id.et_code_3;
      AppCompatEditText etCode3 = ViewBindings.findChildViewById(rootView, id);
      if (etCode3 == null) {
        break missingId;
      }

      id = R.id.et_code_4;
      AppCompatEditText etCode4 = ViewBindings.findChildViewById(rootView, id);
      if (etCode4 == null) {
        break missingId;
      }

      id = R.id.et_code_5;
      AppCompatEditText etCode5 = ViewBindings.findChildViewById(rootView, id);
      if (etCode5 == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a CoordinatorLayout; this happens after
      // six lookups and before the other seven.
      CoordinatorLayout inviteCodeContainer = (CoordinatorLayout) rootView;

      id = R.id.iv_app_icon;
      ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.iv_sign_out;
      ImageView ivSignOut = ViewBindings.findChildViewById(rootView, id);
      if (ivSignOut == null) {
        break missingId;
      }

      id = R.id.sign_out_container;
      LinearLayout signOutContainer = ViewBindings.findChildViewById(rootView, id);
      if (signOutContainer == null) {
        break missingId;
      }

      id = R.id.tv_error_message;
      TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      id = R.id.tv_invite_code_description;
      TextView tvInviteCodeDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteCodeDescription == null) {
        break missingId;
      }

      id = R.id.tv_invite_code_title;
      TextView tvInviteCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteCodeTitle == null) {
        break missingId;
      }

      id = R.id.tv_sign_out;
      TextView tvSignOut = ViewBindings.findChildViewById(rootView, id);
      if (tvSignOut == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; this second cast cannot fail because the
      // same cast already succeeded above.
      return new ActivityVerificationCodeBinding((CoordinatorLayout) rootView,
          btnVerifyInvitationCode, etCode1, etCode2, etCode3, etCode4, etCode5, inviteCodeContainer,
          ivAppIcon, ivSignOut, signOutContainer, tvErrorMessage, tvInviteCodeDescription,
          tvInviteCodeTitle, tvSignOut);
    }
    // The message names the first absent view, e.g. "Missing required view with ID:
    // com.alriria.craftsmanclub:id/et_code_3" when et_code_3 is the first missing one.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though the cause is a missing layout view,
    // so catch blocks must look for that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
