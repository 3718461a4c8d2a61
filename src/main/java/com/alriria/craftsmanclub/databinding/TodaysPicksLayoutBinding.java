/*
 * Wraps the todays_picks_layout view tree, whose root CardView is also exposed as
 * todaysPicksCardContainer, so both fields hold the same object. No children are looked up, so
 * bind only checks and casts the root and never reports a missing id.
 */
package com.alriria.craftsmanclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.alriria.craftsmanclub.R;

public final class TodaysPicksLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView todaysPicksCardContainer;

  private TodaysPicksLayoutBinding(@NonNull CardView rootView,
      @NonNull CardView todaysPicksCardContainer) {
    this.rootView = rootView;
    this.todaysPicksCardContainer = todaysPicksCardContainer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TodaysPicksLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TodaysPicksLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here: a given parent only supplies layout params, and attaching
    // happens through addView below, which throws NullPointerException if attachToParent is true
    // and parent is null.
    View root = inflater.inflate(R.layout.todays_picks_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodaysPicksLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a CardView.
    CardView todaysPicksCardContainer = (CardView) rootView;

    return new TodaysPicksLayoutBinding((CardView) rootView, todaysPicksCardContainer);
  }
}
