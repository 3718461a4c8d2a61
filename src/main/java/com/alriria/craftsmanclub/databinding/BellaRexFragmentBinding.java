/*
 * Gives typed access to the views of the perks_pop_over_fragment layout. Both inflate overloads
 * build the view tree and end in bind. bind looks up each required child by ID and passes the
 * results to the private constructor, so every public field is set once and is never null. If any
 * of the eight children cannot be found, bind throws instead of returning a partial binding.
 */
package com.alriria.craftsmanclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alriria.craftsmanclub.R;
import com.alriria.craftsmanclub.theme.CAButton;
import com.alriria.craftsmanclub.theme.CAImageView;

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class BellaRexFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the view whose ID is btn_close_perks_pop_over, the first child that bind checks.
   */
  @NonNull
  public final ImageButton btnCloseBellaRex;

  @NonNull
  public final CAButton btnGoToPerks;

  @NonNull
  public final CAImageView ivScratchOffIcon;

  @NonNull
  public final AppCompatImageView ivWoodShavings;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvScratchOffInfo;

  @NonNull
  public final TextView tvScratchOffTitle;

  private BellaRexFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnCloseBellaRex, @NonNull CAButton btnGoToPerks,
      @NonNull CAImageView ivScratchOffIcon, @NonNull AppCompatImageView ivWoodShavings,
      @NonNull TextView tvClose, @NonNull TextView tvDescription,
      @NonNull TextView tvScratchOffInfo, @NonNull TextView tvScratchOffTitle) {
    this.rootView = rootView;
    this.btnCloseBellaRex = btnCloseBellaRex;
    this.btnGoToPerks = btnGoToPerks;
    this.ivScratchOffIcon = ivScratchOffIcon;
    this.ivWoodShavings = ivWoodShavings;
    this.tvClose = tvClose;
    this.tvDescription = tvDescription;
    this.tvScratchOffInfo = tvScratchOffInfo;
    this.tvScratchOffTitle = tvScratchOffTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BellaRexFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BellaRexFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater only takes layout parameters
    // from it. The view is added by hand below, which means parent must not be null when
    // attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.perks_pop_over_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BellaRexFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    // id is assigned before each lookup, so on a break it still names the view that was not found.
    // The checks run in a fixed order and stop at the first gap.
    missingId: {
      id = R.id.btn_close_perks_pop_over;
      ImageButton btnCloseBellaRex = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseBellaRex == null) {
        break missingId;
      }

      id = R.id.btn_go_to_perks;
      CAButton btnGoToPerks = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToPerks == null) {
        break missingId;
      }

      id = R.id.iv_scratch_off_icon;
      CAImageView ivScratchOffIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivScratchOffIcon == null) {
        break missingId;
      }

      id = R.id.iv_wood_shavings;
      AppCompatImageView ivWoodShavings = ViewBindings.findChildViewById(rootView, id);
      if (ivWoodShavings == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_scratch_off_info;
      TextView tvScratchOffInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvScratchOffInfo == null) {
        break missingId;
      }

      id = R.id.tv_scratch_off_title;
      TextView tvScratchOffTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScratchOffTitle == null) {
        break missingId;
      }

      // This is reached only when all eight lookups succeed. The cast requires the bound root to
      // be a ConstraintLayout; any other root type throws ClassCastException.
      return new BellaRexFragmentBinding((ConstraintLayout) rootView, btnCloseBellaRex,
          btnGoToPerks, ivScratchOffIcon, ivWoodShavings, tvClose, tvDescription, tvScratchOffInfo,
          tvScratchOffTitle);
    }
    // Turns the integer ID into its full resource name for the message. For example, if
    // btn_close_perks_pop_over and the next three views exist but the fifth lookup fails, this
    // yields <package>:id/tv_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
