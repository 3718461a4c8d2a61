/*
 * Binds the views of the power-up eligibility card layout, whose root is a CardView. inflate
 * creates the tree from R.layout.ownership_details_eligible_to_powerup_card and passes its root to
 * bind. bind finds seven child views in a fixed order. It then either returns a binding holding
 * them all, or throws NullPointerException naming the first id it could not find.
 */
package com.alriria.craftsmanclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alriria.craftsmanclub.R;
import com.alriria.craftsmanclub.theme.CAButton;
import com.alriria.craftsmanclub.theme.CAImageView;

/**
 * All seven public view fields are final and non-null once bind has returned an instance.
 */
public final class OwnershipDetailsEligibleToPowerupCardBinding implements ViewBinding {
  /**
   * Holds the root passed to bind, cast to CardView; getRoot returns it.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CAImageView poweredUpCardIconView;

  @NonNull
  public final CAButton powerupCardActionButton;

  @NonNull
  public final TextView powerupCardHeaderLabel;

  @NonNull
  public final CAImageView powerupCardIconView;

  @NonNull
  public final TextView powerupCardInfoLabel;

  @NonNull
  public final TextView powerupEligibleCardHeaderLabel;

  @NonNull
  public final TextView powerupEligibleCardInfoLabel;

  /**
   * The constructor is private, so instances exist only after bind has checked every view; it
   * copies each argument into its field.
   */
  private OwnershipDetailsEligibleToPowerupCardBinding(@NonNull CardView rootView,
      @NonNull CAImageView poweredUpCardIconView, @NonNull CAButton powerupCardActionButton,
      @NonNull TextView powerupCardHeaderLabel, @NonNull CAImageView powerupCardIconView,
      @NonNull TextView powerupCardInfoLabel, @NonNull TextView powerupEligibleCardHeaderLabel,
      @NonNull TextView powerupEligibleCardInfoLabel) {
    this.rootView = rootView;
    this.poweredUpCardIconView = poweredUpCardIconView;
    this.powerupCardActionButton = powerupCardActionButton;
    this.powerupCardHeaderLabel = powerupCardHeaderLabel;
    this.powerupCardIconView = powerupCardIconView;
    this.powerupCardInfoLabel = powerupCardInfoLabel;
    this.powerupEligibleCardHeaderLabel = powerupEligibleCardHeaderLabel;
    this.powerupEligibleCardInfoLabel = powerupEligibleCardInfoLabel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OwnershipDetailsEligibleToPowerupCardBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OwnershipDetailsEligibleToPowerupCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attaching turned off, then attaches manually, so bind always receives this
    // layout's own root.
    View root = inflater.inflate(R.layout.ownership_details_eligible_to_powerup_card, parent, false);
    // Calling with attachToParent true and a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind searches beneath rootView for each id. A root that is not a CardView throws
   * ClassCastException at the final cast, once all lookups pass.
   */
  @NonNull
  public static OwnershipDetailsEligibleToPowerupCardBinding bind(@NonNull View rootView) {
    // id keeps the id of the current lookup, which the error path uses after a break.
    int id;
    // Any null lookup breaks out of this labeled block; only a full run through reaches the
    // return.
    missingId: {
      id = R.id.powered_up_card_icon_view;
      CAImageView poweredUpCardIconView = ViewBindings.findChildViewById(rootView, id);
      if (poweredUpCardIconView == null) {
        break missingId;
      }

      id = R.id.powerup_card_action_button;
      CAButton powerupCardActionButton = ViewBindings.findChildViewById(rootView, id);
      if (powerupCardActionButton == null) {
        break missingId;
      }

      id = R.id.powerup_card_header_label;
      TextView powerupCardHeaderLabel = ViewBindings.findChildViewById(rootView, id);
      if (powerupCardHeaderLabel == null) {
        break missingId;
      }

      id = R.id.powerup_card_icon_view;
      CAImageView powerupCardIconView = ViewBindings.findChildViewById(rootView, id);
      if (powerupCardIconView == null) {
        break missingId;
      }

      id = R.id.powerup_card_info_label;
      TextView powerupCardInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (powerupCardInfoLabel == null) {
        break missingId;
      }

      id = R.id.powerup_eligible_card_header_label;
      TextView powerupEligibleCardHeaderLabel = ViewBindings.findChildViewById(rootView, id);
      if (powerupEligibleCardHeaderLabel == null) {
        break missingId;
      }

      id = R.id.powerup_eligible_card_info_label;
      TextView powerupEligibleCardInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (powerupEligibleCardInfoLabel == null) {
        break missingId;
      }

      // All seven lookups succeeded, so the constructor receives no null views.
      return new OwnershipDetailsEligibleToPowerupCardBinding((CardView) rootView,
          poweredUpCardIconView, powerupCardActionButton, powerupCardHeaderLabel,
          powerupCardIconView, powerupCardInfoLabel, powerupEligibleCardHeaderLabel,
          powerupEligibleCardInfoLabel);
    }
    // Resolves the failing id to its resource name, for example one ending in
    // id/powerup_card_action_button, so the message identifies the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
