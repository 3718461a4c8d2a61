/*
 * Binds the perk card layout's views to typed, non-null fields so callers avoid repeated lookups.
 * inflate creates the view tree from R.layout.new_perk_card and then passes its root to bind. bind
 * also works on a root the caller already has. It resolves fifteen child ids one after another and
 * builds the binding only when all of them are present. Otherwise it throws NullPointerException
 * naming the first id that was missing.
 */
package com.alriria.craftsmanclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alriria.craftsmanclub.R;
import com.alriria.craftsmanclub.theme.CAButton;
import com.alriria.craftsmanclub.theme.CAImageView;

/**
 * Once bind returns, every field is guaranteed non-null and final, so callers can use them without
 * further checks.
 */
public final class NewPerkCardBinding implements ViewBinding {
  /**
   * Holds the root bind received, cast to ConstraintLayout, and returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CAButton btnActionPerk;

  @NonNull
  public final AppCompatImageView ivCalendar;

  @NonNull
  public final AppCompatImageView ivPeople;

  @NonNull
  public final CAImageView ivScratchOffBgImage;

  @NonNull
  public final CardView perkDetail;

  @NonNull
  public final CardView perkInfo;

  @NonNull
  public final TextView perkName;

  @NonNull
  public final TextView tvCloseDetails;

  @NonNull
  public final TextView tvDetailPerkName;

  @NonNull
  public final TextView tvFrequency;

  @NonNull
  public final TextView tvNextChanceToWin;

  @NonNull
  public final TextView tvPeople;

  @NonNull
  public final TextView tvPerkDescription;

  @NonNull
  public final TextView tvPerkDetails;

  @NonNull
  public final TextView tvViewDetails;

  /**
   * The constructor is reachable only from bind; it stores each looked-up view in the field of the
   * same name.
   */
  private NewPerkCardBinding(@NonNull ConstraintLayout rootView, @NonNull CAButton btnActionPerk,
      @NonNull AppCompatImageView ivCalendar, @NonNull AppCompatImageView ivPeople,
      @NonNull CAImageView ivScratchOffBgImage, @NonNull CardView perkDetail,
      @NonNull CardView perkInfo, @NonNull TextView perkName, @NonNull TextView tvCloseDetails,
      @NonNull TextView tvDetailPerkName, @NonNull TextView tvFrequency,
      @NonNull TextView tvNextChanceToWin, @NonNull TextView tvPeople,
      @NonNull TextView tvPerkDescription, @NonNull TextView tvPerkDetails,
      @NonNull TextView tvViewDetails) {
    this.rootView = rootView;
    this.btnActionPerk = btnActionPerk;
    this.ivCalendar = ivCalendar;
    this.ivPeople = ivPeople;
    this.ivScratchOffBgImage = ivScratchOffBgImage;
    this.perkDetail = perkDetail;
    this.perkInfo = perkInfo;
    this.perkName = perkName;
    this.tvCloseDetails = tvCloseDetails;
    this.tvDetailPerkName = tvDetailPerkName;
    this.tvFrequency = tvFrequency;
    this.tvNextChanceToWin = tvNextChanceToWin;
    this.tvPeople = tvPeople;
    this.tvPerkDescription = tvPerkDescription;
    this.tvPerkDetails = tvPerkDetails;
    this.tvViewDetails = tvViewDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewPerkCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewPerkCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root afterwards, so bind always runs on the root of this
    // layout rather than on the parent returned by an attaching inflate.
    View root = inflater.inflate(R.layout.new_perk_card, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root of the perk card layout; if its root is not a ConstraintLayout, the cast at
   * the return throws ClassCastException once all lookups succeed.
   */
  @NonNull
  public static NewPerkCardBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so it names the failing view when control leaves the
    // block early.
    int id;
    // A break from any failed lookup jumps past the return to the error path.
    missingId: {
      id = R.id.btn_action_perk;
      // findChildViewById searches the views under rootView, so the root's own id is never
      // matched; null means no descendant has this id.
      CAButton btnActionPerk = ViewBindings.findChildViewById(rootView, id);
      if (btnActionPerk == null) {
        break missingId;
      }

      id = R.id.iv_calendar;
      AppCompatImageView ivCalendar = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendar == null) {
        break missingId;
      }

      id = R.id.iv_people;
      AppCompatImageView ivPeople = ViewBindings.findChildViewById(rootView, id);
      if (ivPeople == null) {
        break missingId;
      }

      id = R.id.iv_scratch_off_bg_image;
      CAImageView ivScratchOffBgImage = ViewBindings.findChildViewById(rootView, id);
      if (ivScratchOffBgImage == null) {
        break missingId;
      }

      id = R.id.perk_detail;
      CardView perkDetail = ViewBindings.findChildViewById(rootView, id);
      if (perkDetail == null) {
        break missingId;
      }

      id = R.id.perk_info;
      CardView perkInfo = ViewBindings.findChildViewById(rootView, id);
      if (perkInfo == null) {
        break missingId;
      }

      id = R.id.perk_name;
      TextView perkName = ViewBindings.findChildViewById(rootView, id);
      if (perkName == null) {
        break missingId;
      }

      id = R.id.tv_close_details;
      TextView tvCloseDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseDetails == null) {
        break missingId;
      }

      id = R.id.tv_detail_perk_name;
      TextView tvDetailPerkName = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailPerkName == null) {
        break missingId;
      }

      id = R.id.tv_frequency;
      TextView tvFrequency = ViewBindings.findChildViewById(rootView, id);
      if (tvFrequency == null) {
        break missingId;
      }

      id = R.id.tv_next_chance_to_win;
      TextView tvNextChanceToWin = ViewBindings.findChildViewById(rootView, id);
      if (tvNextChanceToWin == null) {
        break missingId;
      }

      id = R.id.tv_people;
      TextView tvPeople = ViewBindings.findChildViewById(rootView, id);
      if (tvPeople == null) {
        break missingId;
      }

      id = R.id.tv_perk_description;
      TextView tvPerkDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPerkDescription == null) {
        break missingId;
      }

      id = R.id.tv_perk_details;
      TextView tvPerkDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvPerkDetails == null) {
        break missingId;
      }

      id = R.id.tv_view_details;
      TextView tvViewDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvViewDetails == null) {
        break missingId;
      }

      // Reaching this line means all fifteen lookups returned views.
      return new NewPerkCardBinding((ConstraintLayout) rootView, btnActionPerk, ivCalendar,
          ivPeople, ivScratchOffBgImage, perkDetail, perkInfo, perkName, tvCloseDetails,
          tvDetailPerkName, tvFrequency, tvNextChanceToWin, tvPeople, tvPerkDescription,
          tvPerkDetails, tvViewDetails);
    }
    // getResourceName converts the numeric id into its package:type/entry name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups stop at the first gap, so the message names one id even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
