/*
 * Wraps the todays_picks_perks_card view tree and exposes five required children of the root
 * ConstraintLayout: the action CAButton, a calendar image, the background CAImageView and two
 * TextViews. inflate builds the tree and hands it to bind. bind resolves each child in a fixed
 * order and constructs the holder only once all five are found. Otherwise it throws an exception
 * naming the first absent id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alriria.craftsmanclub.R;
import com.alriria.craftsmanclub.theme.CAButton;
import com.alriria.craftsmanclub.theme.CAImageView;

public final class TodaysPicksPerksCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CAButton btnAction;

  @NonNull
  public final AppCompatImageView ivCalendar;

  @NonNull
  public final CAImageView ivScratchOffBgImage;

  @NonNull
  public final TextView perkName;

  @NonNull
  public final TextView tvFrequency;

  /**
   * Only reachable from bind, so every instance has all five children resolved and non-null.
   */
  private TodaysPicksPerksCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull CAButton btnAction, @NonNull AppCompatImageView ivCalendar,
      @NonNull CAImageView ivScratchOffBgImage, @NonNull TextView perkName,
      @NonNull TextView tvFrequency) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.ivCalendar = ivCalendar;
    this.ivScratchOffBgImage = ivScratchOffBgImage;
    this.perkName = perkName;
    this.tvFrequency = tvFrequency;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TodaysPicksPerksCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TodaysPicksPerksCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only lends layout params; attachToParent true with
    // a null parent fails in addView with NullPointerException.
    View root = inflater.inflate(R.layout.todays_picks_perks_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodaysPicksPerksCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      // Lookup order decides which id is reported: if both iv_calendar and perk_name are absent,
      // id still holds iv_calendar when the block is left, and the later lookups never run.
      id = R.id.btn_action;
      CAButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.iv_calendar;
      AppCompatImageView ivCalendar = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendar == null) {
        break missingId;
      }

      id = R.id.iv_scratch_off_bg_image;
      CAImageView ivScratchOffBgImage = ViewBindings.findChildViewById(rootView, id);
      if (ivScratchOffBgImage == null) {
        break missingId;
      }

      id = R.id.perk_name;
      TextView perkName = ViewBindings.findChildViewById(rootView, id);
      if (perkName == null) {
        break missingId;
      }

      id = R.id.tv_frequency;
      TextView tvFrequency = ViewBindings.findChildViewById(rootView, id);
      if (tvFrequency == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the layout's root is not a ConstraintLayout;
      // it runs only after all five lookups succeed.
      return new TodaysPicksPerksCardBinding((ConstraintLayout) rootView, btnAction, ivCalendar,
          ivScratchOffBgImage, perkName, tvFrequency);
    }
    // Converts the numeric id to its package:type/entry name, for example
    // <package>:id/tv_frequency when only the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
