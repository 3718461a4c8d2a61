/*
 * Inflates the todays_picks_add_tool_layout layout and keeps typed references to its
 * ConstraintLayout root, a CAButton, an AppCompatImageView, a CAImageView and two TextViews. The
 * inflate overloads differ only in whether a parent is supplied, and both end in bind. bind checks
 * five child ids in a fixed order and builds the instance once all are present. The fields are
 * final and set only in the private constructor, so a binding always points at the views of the
 * one root it was built from.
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

public final class TodaysPicksAddToolLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CAButton btnAction;

  /**
   * A plain AppCompatImageView, while ivScratchOffBgImage is a CAImageView; only the type declared
   * here can be used without a cast.
   */
  @NonNull
  public final AppCompatImageView ivCalendar;

  @NonNull
  public final CAImageView ivScratchOffBgImage;

  @NonNull
  public final TextView perkName;

  @NonNull
  public final TextView tvFrequency;

  private TodaysPicksAddToolLayoutBinding(@NonNull ConstraintLayout rootView,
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
  public static TodaysPicksAddToolLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated without attaching and added by addView only when attachToParent is true,
   * so the root is what gets bound, never parent. A true flag with a null parent fails in addView.
   */
  @NonNull
  public static TodaysPicksAddToolLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.todays_picks_add_tool_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodaysPicksAddToolLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so on a break it names the first missing child. For
    // example, with btn_action and iv_calendar present but iv_scratch_off_bg_image absent, the
    // exception names iv_scratch_off_bg_image, and perk_name and tv_frequency are not searched.
    missingId: {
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

      // Reached only after all five lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new TodaysPicksAddToolLayoutBinding((ConstraintLayout) rootView, btnAction, ivCalendar,
          ivScratchOffBgImage, perkName, tvFrequency);
    }
    // Converts the id left by the failed step into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
