/*
 * Binds the ownership_details_serial_number_date_card layout, whose three required children are
 * containers for sub-layouts. bind finds each container by ID and at once wraps it with the
 * matching binding: OwnershipDetailsToolExtendedWarrantyLayoutBinding,
 * OwnershipDetailsToolPurchaseDateLayoutBinding or OwnershipDetailsToolSerialNumberLayoutBinding.
 * The card therefore exposes nested bindings rather than raw views. Both inflate overloads end in
 * bind.
 */
package com.alriria.craftsmanclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alriria.craftsmanclub.R;

public final class OwnershipDetailsSerialNumberDateCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This nested binding's root is the container view with ID
   * ownership_extended_warranty_container, which is the view its own bind received.
   */
  @NonNull
  public final OwnershipDetailsToolExtendedWarrantyLayoutBinding ownershipExtendedWarrantyContainer;

  @NonNull
  public final OwnershipDetailsToolPurchaseDateLayoutBinding ownershipPurchaseDateContainer;

  @NonNull
  public final OwnershipDetailsToolSerialNumberLayoutBinding ownershipSerialNumberContainer;

  private OwnershipDetailsSerialNumberDateCardBinding(@NonNull CardView rootView,
      @NonNull OwnershipDetailsToolExtendedWarrantyLayoutBinding ownershipExtendedWarrantyContainer,
      @NonNull OwnershipDetailsToolPurchaseDateLayoutBinding ownershipPurchaseDateContainer,
      @NonNull OwnershipDetailsToolSerialNumberLayoutBinding ownershipSerialNumberContainer) {
    this.rootView = rootView;
    this.ownershipExtendedWarrantyContainer = ownershipExtendedWarrantyContainer;
    this.ownershipPurchaseDateContainer = ownershipPurchaseDateContainer;
    this.ownershipSerialNumberContainer = ownershipSerialNumberContainer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OwnershipDetailsSerialNumberDateCardBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OwnershipDetailsSerialNumberDateCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The card root must be a CardView, because bind casts it. Here parent only supplies layout
    // parameters. When attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.ownership_details_serial_number_date_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OwnershipDetailsSerialNumberDateCardBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    missingId: {
      id = R.id.ownership_extended_warranty_container;
      // Kept as a plain View because it is handed straight to the nested binding, which does its
      // own typed lookups inside it.
      View ownershipExtendedWarrantyContainer = ViewBindings.findChildViewById(rootView, id);
      if (ownershipExtendedWarrantyContainer == null) {
        break missingId;
      }
      // The nested bind can throw for a child missing inside this container before the other two
      // containers are looked up. Its message then names that inner ID, not the container's.
      OwnershipDetailsToolExtendedWarrantyLayoutBinding binding_ownershipExtendedWarrantyContainer = OwnershipDetailsToolExtendedWarrantyLayoutBinding.bind(ownershipExtendedWarrantyContainer);

      id = R.id.ownership_purchase_date_container;
      View ownershipPurchaseDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (ownershipPurchaseDateContainer == null) {
        break missingId;
      }
      OwnershipDetailsToolPurchaseDateLayoutBinding binding_ownershipPurchaseDateContainer = OwnershipDetailsToolPurchaseDateLayoutBinding.bind(ownershipPurchaseDateContainer);

      id = R.id.ownership_serial_number_container;
      View ownershipSerialNumberContainer = ViewBindings.findChildViewById(rootView, id);
      if (ownershipSerialNumberContainer == null) {
        break missingId;
      }
      OwnershipDetailsToolSerialNumberLayoutBinding binding_ownershipSerialNumberContainer = OwnershipDetailsToolSerialNumberLayoutBinding.bind(ownershipSerialNumberContainer);

      // Runs only after all three containers and every child inside them were found.
      return new OwnershipDetailsSerialNumberDateCardBinding((CardView) rootView,
          binding_ownershipExtendedWarrantyContainer, binding_ownershipPurchaseDateContainer,
          binding_ownershipSerialNumberContainer);
    }
    // id still holds the container ID that failed its null check. Failures inside a nested bind
    // throw from that bind and never reach here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
