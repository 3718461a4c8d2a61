/*
 * Binds the small unlock_perks_header card, whose only looked-up child is its close button; the
 * card itself is taken from the root. bind either returns both references or throws with the close
 * button's resource name, and both inflate overloads go through it.
 */
package com.alriria.craftsmanclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alriria.craftsmanclub.R;

public final class UnlockPerksHeaderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton btnCloseBannerPerks;

  @NonNull
  public final CardView cardviewUnlockPerksHeader;

  /**
   * Only bind calls this; rootView and cardviewUnlockPerksHeader receive the same CardView.
   */
  private UnlockPerksHeaderBinding(@NonNull CardView rootView,
      @NonNull ImageButton btnCloseBannerPerks, @NonNull CardView cardviewUnlockPerksHeader) {
    this.rootView = rootView;
    this.btnCloseBannerPerks = btnCloseBannerPerks;
    this.cardviewUnlockPerksHeader = cardviewUnlockPerksHeader;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static UnlockPerksHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnlockPerksHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached afterwards, so the returned binding always wraps the card
    // rather than the parent. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.unlock_perks_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnlockPerksHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The close button is the only required child, so it is also the only id the error below can
      // ever name.
      id = R.id.btn_close_banner_perks;
      ImageButton btnCloseBannerPerks = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseBannerPerks == null) {
        break missingId;
      }

      // A root that is not a CardView fails here with ClassCastException, after the button lookup
      // has succeeded.
      CardView cardviewUnlockPerksHeader = (CardView) rootView;

      return new UnlockPerksHeaderBinding((CardView) rootView, btnCloseBannerPerks,
          cardviewUnlockPerksHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
