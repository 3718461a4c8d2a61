/*
 * Binds the give_away_card layout, whose ConstraintLayout root holds a participate button, three
 * Guidelines and an AppCompatImageView. Callers inflate through either overload or bind an
 * existing tree; both routes end in bind, which resolves all five children by id. The binding is
 * built only when every child is found, otherwise bind throws a NullPointerException naming the
 * missing id.
 */
package com.alriria.craftsmanclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alriria.craftsmanclub.R;

public final class GiveAwayCardBinding implements ViewBinding {
  /**
   * Top view of the card, as given to bind and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnParticipate;

  /**
   * Guidelines are views too, so each of the three must be present with its id for bind to
   * succeed.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final AppCompatImageView ivScratchOffBgImage;

  private GiveAwayCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnParticipate, @NonNull Guideline guideline1,
      @NonNull Guideline guideline2, @NonNull Guideline guideline3,
      @NonNull AppCompatImageView ivScratchOffBgImage) {
    this.rootView = rootView;
    this.btnParticipate = btnParticipate;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.ivScratchOffBgImage = ivScratchOffBgImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Given no parent, the inflater builds no layout params for the root from a container and
   * nothing is attached.
   */
  @NonNull
  public static GiveAwayCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiveAwayCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; parent, if any, only shapes the root's layout params, and
    // attaching happens below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.give_away_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiveAwayCardBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Order is btn_participate, guideline1, guideline2, guideline3, iv_scratch_off_bg_image; the
    // first null breaks here, so a layout lacking guideline2 and guideline3 reports guideline2.
    missingId: {
      id = R.id.btn_participate;
      AppCompatButton btnParticipate = ViewBindings.findChildViewById(rootView, id);
      if (btnParticipate == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.iv_scratch_off_bg_image;
      // The lookup result is cast to AppCompatImageView through the declared type; a same-id view
      // of another class throws ClassCastException.
      AppCompatImageView ivScratchOffBgImage = ViewBindings.findChildViewById(rootView, id);
      if (ivScratchOffBgImage == null) {
        break missingId;
      }

      // Cast throws ClassCastException if the card's top view is not a ConstraintLayout.
      return new GiveAwayCardBinding((ConstraintLayout) rootView, btnParticipate, guideline1,
          guideline2, guideline3, ivScratchOffBgImage);
    }
    // getResourceName gives the package:type/entry form of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
