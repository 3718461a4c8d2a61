/*
 * Binds twelve views of the fragment_my_account layout, three ConstraintLayout containers and nine
 * TextViews, to typed final fields. Both inflate overloads end in bind. bind looks the views up
 * one at a time in declaration order and either returns a fully populated binding or throws a
 * NullPointerException for the first ID it cannot find. No field is optional, so the layout must
 * define all twelve IDs.
 */
package com.alriria.craftsmanclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alriria.craftsmanclub.R;

/**
 * Instances exist only through bind; the private constructor just stores what bind resolved.
 */
public final class FragmentMyAccountBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is distinct from the three containers, which are children located by
   * ID.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout found by ID; its own children are not wrapped here. The text views
   * below are resolved from the root regardless of which container holds them.
   */
  @NonNull
  public final ConstraintLayout aboutMeContainer;

  @NonNull
  public final ConstraintLayout contactInfoContainer;

  @NonNull
  public final ConstraintLayout mobileInfoContainer;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvContactInfo;

  @NonNull
  public final TextView tvDeleteAccount;

  @NonNull
  public final TextView tvEmailLabel;

  @NonNull
  public final TextView tvMobileLabel;

  @NonNull
  public final TextView tvNameLabel;

  /**
   * Typed as TextView, so a layout that gives this ID to a different view type fails at the
   * assignment in bind with a ClassCastException rather than the missing-ID error.
   */
  @NonNull
  public final TextView tvUserEmail;

  @NonNull
  public final TextView tvUserMobile;

  @NonNull
  public final TextView tvUserName;

  private FragmentMyAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout aboutMeContainer,
      @NonNull ConstraintLayout contactInfoContainer,
      @NonNull ConstraintLayout mobileInfoContainer, @NonNull TextView tvAbout,
      @NonNull TextView tvContactInfo, @NonNull TextView tvDeleteAccount,
      @NonNull TextView tvEmailLabel, @NonNull TextView tvMobileLabel,
      @NonNull TextView tvNameLabel, @NonNull TextView tvUserEmail, @NonNull TextView tvUserMobile,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.aboutMeContainer = aboutMeContainer;
    this.contactInfoContainer = contactInfoContainer;
    this.mobileInfoContainer = mobileInfoContainer;
    this.tvAbout = tvAbout;
    this.tvContactInfo = tvContactInfo;
    this.tvDeleteAccount = tvDeleteAccount;
    this.tvEmailLabel = tvEmailLabel;
    this.tvMobileLabel = tvMobileLabel;
    this.tvNameLabel = tvNameLabel;
    this.tvUserEmail = tvUserEmail;
    this.tvUserMobile = tvUserMobile;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in this call so that root is the layout's own root; attaching happens
    // below.
    View root = inflater.inflate(R.layout.fragment_my_account, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyAccountBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below, carrying its
    // resource ID in id.
    missingId: {
      id = R.id.aboutMeContainer;
      ConstraintLayout aboutMeContainer = ViewBindings.findChildViewById(rootView, id);
      if (aboutMeContainer == null) {
        break missingId;
      }

      id = R.id.contactInfoContainer;
      ConstraintLayout contactInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (contactInfoContainer == null) {
        break missingId;
      }

      id = R.id.mobileInfoContainer;
      ConstraintLayout mobileInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (mobileInfoContainer == null) {
        break missingId;
      }

      id = R.id.tvAbout;
      TextView tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tvContactInfo;
      TextView tvContactInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvContactInfo == null) {
        break missingId;
      }

      id = R.id.tvDeleteAccount;
      TextView tvDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteAccount == null) {
        break missingId;
      }

      id = R.id.tvEmailLabel;
      TextView tvEmailLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailLabel == null) {
        break missingId;
      }

      id = R.id.tvMobileLabel;
      TextView tvMobileLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileLabel == null) {
        break missingId;
      }

      id = R.id.tvNameLabel;
      TextView tvNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNameLabel == null) {
        break missingId;
      }

      // The three user value views use camelCase IDs, like the labels; MyAccountFragment looks
      // them up by the same IDs.
      id = R.id.tvUserEmail;
      TextView tvUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvUserEmail == null) {
        break missingId;
      }

      id = R.id.tvUserMobile;
      TextView tvUserMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvUserMobile == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // All twelve children were found; only the root cast can still fail, if the layout's root is
      // not a ConstraintLayout.
      return new FragmentMyAccountBinding((ConstraintLayout) rootView, aboutMeContainer,
          contactInfoContainer, mobileInfoContainer, tvAbout, tvContactInfo, tvDeleteAccount,
          tvEmailLabel, tvMobileLabel, tvNameLabel, tvUserEmail, tvUserMobile, tvUserName);
    }
    // id still holds the ID of the failed lookup. getResourceName gives it in package:type/entry
    // form, e.g. com.alriria.craftsmanclub:id/tvAbout.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so a missing view is caught at bind time rather than
    // showing up later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
