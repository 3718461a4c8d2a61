/*
 * Wraps the unlock_banner resource. Inflating it, or binding a tree that already exists, yields
 * one object holding the root plus eleven public view fields, one of which is the root itself.
 * bind is the single gate, and both inflate overloads end in it. It either returns a fully
 * populated instance or throws naming the first absent id, so a caller never sees a half-filled
 * binding. Lookups are typed by assignment, so a view whose class differs from its field, such as
 * a plain ImageView under imageView_lock, fails with ClassCastException rather than the
 * missing-view error.
 */
package com.alriria.craftsmanclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alriria.craftsmanclub.R;
import com.alriria.craftsmanclub.theme.CAImageView;

import params.com.stepprogressview.StepProgressView;

public final class UnlockBannerBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns; the same CardView is also published
   * as bannerContainer.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout bannerConfettiContainer;

  @NonNull
  public final CardView bannerContainer;

  @NonNull
  public final CAImageView imageViewLock;

  @NonNull
  public final CAImageView imageViewLockConfetti;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout progressBarContainer;

  @NonNull
  public final StepProgressView stepsProgressBar;

  @NonNull
  public final TextView textViewAddedToolsConfetti;

  @NonNull
  public final TextView textViewWtgConfetti;

  @NonNull
  public final TextView tvCompleteOwnership;

  @NonNull
  public final TextView tvUnlockPerks;

  private UnlockBannerBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout bannerConfettiContainer, @NonNull CardView bannerContainer,
      @NonNull CAImageView imageViewLock, @NonNull CAImageView imageViewLockConfetti,
      @NonNull ProgressBar progressBar, @NonNull ConstraintLayout progressBarContainer,
      @NonNull StepProgressView stepsProgressBar,
      @NonNull TextView textViewAddedToolsConfetti, @NonNull TextView textViewWtgConfetti,
      @NonNull TextView tvCompleteOwnership, @NonNull TextView tvUnlockPerks) {
    this.rootView = rootView;
    this.bannerConfettiContainer = bannerConfettiContainer;
    this.bannerContainer = bannerContainer;
    this.imageViewLock = imageViewLock;
    this.imageViewLockConfetti = imageViewLockConfetti;
    this.progressBar = progressBar;
    this.progressBarContainer = progressBarContainer;
    this.stepsProgressBar = stepsProgressBar;
    this.textViewAddedToolsConfetti = textViewAddedToolsConfetti;
    this.textViewWtgConfetti = textViewWtgConfetti;
    this.tvCompleteOwnership = tvCompleteOwnership;
    this.tvUnlockPerks = tvUnlockPerks;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static UnlockBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller decides where the returned root
    // ends up.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnlockBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, because attaching through the inflater would make it return the
    // parent instead of the banner card that bind needs.
    View root = inflater.inflate(R.layout.unlock_banner, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; otherwise this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnlockBannerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step stores the id before its lookup, so a break leaves the missing view's id for the
      // error below.
      id = R.id.banner_confetti_container;
      ConstraintLayout bannerConfettiContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerConfettiContainer == null) {
        break missingId;
      }

      // bannerContainer is the root card itself rather than a child, because findChildViewById
      // only looks below the root.
      CardView bannerContainer = (CardView) rootView;

      id = R.id.imageView_lock;
      CAImageView imageViewLock = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLock == null) {
        break missingId;
      }

      id = R.id.imageView_lock_confetti;
      CAImageView imageViewLockConfetti = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLockConfetti == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_bar_container;
      ConstraintLayout progressBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressBarContainer == null) {
        break missingId;
      }

      id = R.id.steps_progress_bar;
      // The StepProgressView is found by the same child search; only its presence is checked here,
      // and configuring it is left to the caller.
      StepProgressView stepsProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (stepsProgressBar == null) {
        break missingId;
      }

      id = R.id.textView_added_tools_confetti;
      TextView textViewAddedToolsConfetti = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddedToolsConfetti == null) {
        break missingId;
      }

      id = R.id.textView_wtg_confetti;
      TextView textViewWtgConfetti = ViewBindings.findChildViewById(rootView, id);
      if (textViewWtgConfetti == null) {
        break missingId;
      }

      id = R.id.tv_complete_ownership;
      TextView tvCompleteOwnership = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteOwnership == null) {
        break missingId;
      }

      id = R.id.tv_unlock_perks;
      TextView tvUnlockPerks = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockPerks == null) {
        break missingId;
      }

      // All ten child lookups have passed; returning here is the only way out of the block other
      // than a break.
      return new UnlockBannerBinding((CardView) rootView, bannerConfettiContainer, bannerContainer,
          imageViewLock, imageViewLockConfetti, progressBar, progressBarContainer,
          stepsProgressBar, textViewAddedToolsConfetti, textViewWtgConfetti, tvCompleteOwnership,
          tvUnlockPerks);
    }
    // Runs only after a break. The resource name makes the message readable, for example one
    // ending in id/progress_bar when that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
