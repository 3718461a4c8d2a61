/*
 * Inflates the space_selector_card_item layout and keeps typed references to its ConstraintLayout
 * root, a CardView, an AppCompatButton, an ImageView and two TextViews. Callers either inflate or
 * hand an existing root to bind. bind checks five child ids in order and either returns a fully
 * filled instance or throws naming the first absent id.
 */
package com.alriria.craftsmanclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alriria.craftsmanclub.R;

public final class SpaceSelectorCardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSelectSpace;

  /**
   * Found by id as a child of the root, unlike the ConstraintLayout root, which is held only
   * through getRoot.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final TextView cardDescription;

  @NonNull
  public final ImageView cardImage;

  @NonNull
  public final TextView cardTitle;

  private SpaceSelectorCardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSelectSpace, @NonNull CardView card,
      @NonNull TextView cardDescription, @NonNull ImageView cardImage,
      @NonNull TextView cardTitle) {
    this.rootView = rootView;
    this.btnSelectSpace = btnSelectSpace;
    this.card = card;
    this.cardDescription = cardDescription;
    this.cardImage = cardImage;
    this.cardTitle = cardTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpaceSelectorCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always runs with attachToParent false, so it returns the new root rather than
   * parent; the root is added afterwards only when attachToParent is true. In that case parent
   * must not be null.
   */
  @NonNull
  public static SpaceSelectorCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.space_selector_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpaceSelectorCardItemBinding bind(@NonNull View rootView) {
    int id;
    // Because id is written before every lookup, a break leaves it on the failing child. For
    // example, if btn_select_space, card and card_description resolve but card_image does not, the
    // throw names card_image and card_title is never looked up.
    missingId: {
      id = R.id.btn_select_space;
      AppCompatButton btnSelectSpace = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectSpace == null) {
        break missingId;
      }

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

      // Runs only after all five lookups succeed; the root must be a ConstraintLayout or this cast
      // throws ClassCastException.
      return new SpaceSelectorCardItemBinding((ConstraintLayout) rootView, btnSelectSpace, card,
          cardDescription, cardImage, cardTitle);
    }
    // Maps the remaining id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
