/*
 * Binds ownership_details_tool_extended_warranty_layout: a ConstraintLayout root holding a
 * divider, header and info labels, an icon and a chevron. bind is the only path to an instance. It
 * checks the five children in a fixed order and throws on the first one it cannot find. The class
 * can be inflated alone, and OwnershipDetailsSerialNumberDateCardBinding also calls its bind on
 * the extended-warranty container view it finds.
 */
package com.alriria.craftsmanclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alriria.craftsmanclub.R;

public final class OwnershipDetailsToolExtendedWarrantyLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The serial-number layout binding also looks up card_divider. Each binding searches only under
   * its own rootView, so the two lookups resolve separately.
   */
  @NonNull
  public final ImageView cardDivider;

  @NonNull
  public final TextView extendedWarrantyCardHeaderLabel;

  @NonNull
  public final ImageView extendedWarrantyCardIconView;

  @NonNull
  public final TextView extendedWarrantyCardInfoLabel;

  @NonNull
  public final AppCompatImageView extendedWarrantyChevronIcon;

  private OwnershipDetailsToolExtendedWarrantyLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cardDivider, @NonNull TextView extendedWarrantyCardHeaderLabel,
      @NonNull ImageView extendedWarrantyCardIconView,
      @NonNull TextView extendedWarrantyCardInfoLabel,
      @NonNull AppCompatImageView extendedWarrantyChevronIcon) {
    this.rootView = rootView;
    this.cardDivider = cardDivider;
    this.extendedWarrantyCardHeaderLabel = extendedWarrantyCardHeaderLabel;
    this.extendedWarrantyCardIconView = extendedWarrantyCardIconView;
    this.extendedWarrantyCardInfoLabel = extendedWarrantyCardInfoLabel;
    this.extendedWarrantyChevronIcon = extendedWarrantyChevronIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OwnershipDetailsToolExtendedWarrantyLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OwnershipDetailsToolExtendedWarrantyLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater read layout parameters from it. The
    // manual addView below then requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.ownership_details_tool_extended_warranty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OwnershipDetailsToolExtendedWarrantyLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    // Each id assignment comes before its lookup, so a break leaves id naming the absent child.
    // For example, if only the chevron is missing, the first four checks pass and id ends as
    // extended_warranty_chevron_icon.
    missingId: {
      id = R.id.card_divider;
      ImageView cardDivider = ViewBindings.findChildViewById(rootView, id);
      if (cardDivider == null) {
        break missingId;
      }

      id = R.id.extended_warranty_card_header_label;
      TextView extendedWarrantyCardHeaderLabel = ViewBindings.findChildViewById(rootView, id);
      if (extendedWarrantyCardHeaderLabel == null) {
        break missingId;
      }

      id = R.id.extended_warranty_card_icon_view;
      ImageView extendedWarrantyCardIconView = ViewBindings.findChildViewById(rootView, id);
      if (extendedWarrantyCardIconView == null) {
        break missingId;
      }

      id = R.id.extended_warranty_card_info_label;
      TextView extendedWarrantyCardInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (extendedWarrantyCardInfoLabel == null) {
        break missingId;
      }

      id = R.id.extended_warranty_chevron_icon;
      AppCompatImageView extendedWarrantyChevronIcon = ViewBindings.findChildViewById(rootView, id);
      if (extendedWarrantyChevronIcon == null) {
        break missingId;
      }

      // The cast needs the given root to be a ConstraintLayout. When this is bound as a nested
      // container, that root is the container view itself.
      return new OwnershipDetailsToolExtendedWarrantyLayoutBinding((ConstraintLayout) rootView,
          cardDivider, extendedWarrantyCardHeaderLabel, extendedWarrantyCardIconView,
          extendedWarrantyCardInfoLabel, extendedWarrantyChevronIcon);
    }
    // Converts the failing ID into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
