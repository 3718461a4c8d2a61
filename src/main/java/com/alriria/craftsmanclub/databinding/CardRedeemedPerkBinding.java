/*
 * Binds the redeemed-perk card layout, whose root is a CardView holding a perk icon and two text
 * views for the perk name and a date. bind looks them up in the order icon, date, name and builds
 * the binding only if all three exist.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alriria.craftsmanclub.R;

@SuppressWarnings({
    "javadoc",
    "nullness"
})
public final class CardRedeemedPerkBinding implements ViewBinding {
  // The root here is the CardView itself, which getRoot returns with that type.
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView ivPerks;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvPerkName;

  private CardRedeemedPerkBinding(@NonNull CardView rootView, @NonNull AppCompatImageView ivPerks,
      @NonNull TextView tvDate, @NonNull TextView tvPerkName) {
    this.rootView = rootView;
    this.ivPerks = ivPerks;
    this.tvDate = tvDate;
    this.tvPerkName = tvPerkName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardRedeemedPerkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardRedeemedPerkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned root is the card, which is added to parent only
    // on request; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.card_redeemed_perk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardRedeemedPerkBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // If the root is not a ViewGroup, no child can be found, so this first lookup fails and
      // iv_perks is reported.
      id = R.id.iv_perks;
      AppCompatImageView ivPerks = ViewBindings.findChildViewById(rootView, id);
      if (ivPerks == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_perk_name;
      TextView tvPerkName = ViewBindings.findChildViewById(rootView, id);
      if (tvPerkName == null) {
        break missingId;
      }

      // A root of any type other than CardView throws ClassCastException at this cast.
      return new CardRedeemedPerkBinding((CardView) rootView, ivPerks, tvDate, tvPerkName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
