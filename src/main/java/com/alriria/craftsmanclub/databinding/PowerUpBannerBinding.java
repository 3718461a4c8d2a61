/*
 * Inflates the power_up_banner layout and keeps typed references to its CardView root and thirteen
 * views: two ConstraintLayouts, three CAImageViews, five TextViews, a LinearLayout, a plain View
 * and the root again. Each inflate overload hands the new root to bind. bind resolves the children
 * by id in alphabetical field order and returns an instance only when every one is present. If one
 * is absent, bind throws a NullPointerException that carries that id's resource name, so a layout
 * edit that drops or renames an id fails at bind time rather than on later field access.
 */
package com.alriria.craftsmanclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alriria.craftsmanclub.R;
import com.alriria.craftsmanclub.theme.CAImageView;

public final class PowerUpBannerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout constraintExpandedPowerUpBanner;

  @NonNull
  public final ConstraintLayout constraintMinimizedPowerUpBanner;

  @NonNull
  public final CAImageView headerImage;

  @NonNull
  public final CAImageView imageViewSevenYears;

  @NonNull
  public final TextView learnMoreTextview;

  /**
   * This is the same object as rootView, so getRoot() and this field return the identical
   * CardView; it is not looked up by id.
   */
  @NonNull
  public final CardView powerUpBannerContainer;

  @NonNull
  public final TextView powerUpExtendDescriptionTextview;

  @NonNull
  public final CAImageView powerUpIcon;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View powerUpOverlayBg;

  @NonNull
  public final LinearLayout powerUpTextContainer;

  @NonNull
  public final TextView powerUpsUnlockedTextview;

  @NonNull
  public final TextView textViewPowerUpAvailable;

  @NonNull
  public final TextView welcomePowerUpTextView;

  /**
   * Takes the root twice, once as rootView and once as powerUpBannerContainer; bind passes the
   * same CardView for both.
   */
  private PowerUpBannerBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout constraintExpandedPowerUpBanner,
      @NonNull ConstraintLayout constraintMinimizedPowerUpBanner, @NonNull CAImageView headerImage,
      @NonNull CAImageView imageViewSevenYears, @NonNull TextView learnMoreTextview,
      @NonNull CardView powerUpBannerContainer, @NonNull TextView powerUpExtendDescriptionTextview,
      @NonNull CAImageView powerUpIcon, @NonNull View powerUpOverlayBg,
      @NonNull LinearLayout powerUpTextContainer, @NonNull TextView powerUpsUnlockedTextview,
      @NonNull TextView textViewPowerUpAvailable, @NonNull TextView welcomePowerUpTextView) {
    this.rootView = rootView;
    this.constraintExpandedPowerUpBanner = constraintExpandedPowerUpBanner;
    this.constraintMinimizedPowerUpBanner = constraintMinimizedPowerUpBanner;
    this.headerImage = headerImage;
    this.imageViewSevenYears = imageViewSevenYears;
    this.learnMoreTextview = learnMoreTextview;
    this.powerUpBannerContainer = powerUpBannerContainer;
    this.powerUpExtendDescriptionTextview = powerUpExtendDescriptionTextview;
    this.powerUpIcon = powerUpIcon;
    this.powerUpOverlayBg = powerUpOverlayBg;
    this.powerUpTextContainer = powerUpTextContainer;
    this.powerUpsUnlockedTextview = powerUpsUnlockedTextview;
    this.textViewPowerUpAvailable = textViewPowerUpAvailable;
    this.welcomePowerUpTextView = welcomePowerUpTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PowerUpBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is never passed on to the inflater; the root is inflated unattached and added
   * through addView only when asked. A null parent with attachToParent true fails in addView. A
   * null parent with false is allowed, but the root then gets no layout params from a parent.
   */
  @NonNull
  public static PowerUpBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.power_up_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PowerUpBannerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup and is not changed by the lookup. Any break therefore reaches
    // the throw with id on the failed child. For example, a layout without header_image but with
    // both constraint layouts reports header_image, and the nine later lookups are skipped.
    missingId: {
      id = R.id.constraint_expanded_power_up_banner;
      ConstraintLayout constraintExpandedPowerUpBanner = ViewBindings.findChildViewById(rootView, id);
      if (constraintExpandedPowerUpBanner == null) {
        break missingId;
      }

      id = R.id.constraint_minimized_power_up_banner;
      ConstraintLayout constraintMinimizedPowerUpBanner = ViewBindings.findChildViewById(rootView, id);
      if (constraintMinimizedPowerUpBanner == null) {
        break missingId;
      }

      id = R.id.header_image;
      CAImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.imageView_seven_years;
      CAImageView imageViewSevenYears = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSevenYears == null) {
        break missingId;
      }

      id = R.id.learn_more_textview;
      TextView learnMoreTextview = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreTextview == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches the root's children, not the root itself, so the
      // container is taken by casting the root. This cast runs before the remaining lookups: a
      // non-CardView root throws ClassCastException even when a later child id is also missing.
      CardView powerUpBannerContainer = (CardView) rootView;

      id = R.id.power_up_extend_description_textview;
      TextView powerUpExtendDescriptionTextview = ViewBindings.findChildViewById(rootView, id);
      if (powerUpExtendDescriptionTextview == null) {
        break missingId;
      }

      id = R.id.power_up_icon;
      CAImageView powerUpIcon = ViewBindings.findChildViewById(rootView, id);
      if (powerUpIcon == null) {
        break missingId;
      }

      id = R.id.power_up_overlay_bg;
      View powerUpOverlayBg = ViewBindings.findChildViewById(rootView, id);
      if (powerUpOverlayBg == null) {
        break missingId;
      }

      id = R.id.power_up_text_container;
      LinearLayout powerUpTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (powerUpTextContainer == null) {
        break missingId;
      }

      id = R.id.power_ups_unlocked_textview;
      TextView powerUpsUnlockedTextview = ViewBindings.findChildViewById(rootView, id);
      if (powerUpsUnlockedTextview == null) {
        break missingId;
      }

      id = R.id.textView_power_up_available;
      TextView textViewPowerUpAvailable = ViewBindings.findChildViewById(rootView, id);
      if (textViewPowerUpAvailable == null) {
        break missingId;
      }

      id = R.id.welcome_power_up_textView;
      TextView welcomePowerUpTextView = ViewBindings.findChildViewById(rootView, id);
      if (welcomePowerUpTextView == null) {
        break missingId;
      }

      // The root is cast to CardView a second time for rootView; it is the same object as
      // powerUpBannerContainer.
      return new PowerUpBannerBinding((CardView) rootView, constraintExpandedPowerUpBanner,
          constraintMinimizedPowerUpBanner, headerImage, imageViewSevenYears, learnMoreTextview,
          powerUpBannerContainer, powerUpExtendDescriptionTextview, powerUpIcon, powerUpOverlayBg,
          powerUpTextContainer, powerUpsUnlockedTextview, textViewPowerUpAvailable,
          welcomePowerUpTextView);
    }
    // getResourceName turns the numeric id left by the failed step into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
