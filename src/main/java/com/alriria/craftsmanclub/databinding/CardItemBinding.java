/*
 * Binds the card item layout. Both inflation and an existing root go through bind, which finds the
 * card, its guideline, image, title and description among the root's descendants and wraps them
 * with the ConstraintLayout root. A missing view aborts with an exception naming the first absent
 * id, checked in the order card, description, guide, image, title.
 */
package com.alriria.craftsmanclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alriria.craftsmanclub.R;

@SuppressWarnings({
    "javadoc",
    "nullness"
})
public final class CardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final TextView cardDescription;

  @NonNull
  public final Guideline cardGuide;

  @NonNull
  public final ImageView cardImage;

  @NonNull
  public final TextView cardTitle;

  private CardItemBinding(@NonNull ConstraintLayout rootView, @NonNull CardView card,
      @NonNull TextView cardDescription, @NonNull Guideline cardGuide, @NonNull ImageView cardImage,
      @NonNull TextView cardTitle) {
    this.rootView = rootView;
    this.card = card;
    this.cardDescription = cardDescription;
    this.cardGuide = cardGuide;
    this.cardImage = cardImage;
    this.cardTitle = cardTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ width and height attributes have no container to resolve
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent lets layout_ attributes resolve against it while attachToRoot stays
    // false, so root is the card item's own root view.
    View root = inflater.inflate(R.layout.card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // The lookup order fixes which id is reported when several are absent: with both card_image
      // and card_title missing, the message names card_image.
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.card_description;
      TextView cardDescription = ViewBindings.findChildViewById(rootView, id);
      if (cardDescription == null) {
        break missingId;
      }

      id = R.id.card_guide;
      Guideline cardGuide = ViewBindings.findChildViewById(rootView, id);
      if (cardGuide == null) {
        break missingId;
      }

      id = R.id.card_image;
      ImageView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.card_title;
      TextView cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the root cast assumes the layout's top element
      // is a ConstraintLayout.
      return new CardItemBinding((ConstraintLayout) rootView, card, cardDescription, cardGuide,
          cardImage, cardTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
