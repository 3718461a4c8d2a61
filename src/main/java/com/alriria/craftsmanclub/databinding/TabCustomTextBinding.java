/*
 * Inflates the tab_custom_text layout and keeps its ConstraintLayout root plus a TextView and an
 * indicator View. bind resolves both children by id and returns the binding, or throws naming the
 * first id it could not find.
 */
package com.alriria.craftsmanclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alriria.craftsmanclub.R;

public final class TabCustomTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTabTittle;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewTabIndicator;

  private TabCustomTextBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTabTittle,
      @NonNull View viewTabIndicator) {
    this.rootView = rootView;
    this.tvTabTittle = tvTabTittle;
    this.viewTabIndicator = viewTabIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabCustomTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached, then calls addView only if attachToParent is true, which then needs a
   * non-null parent.
   */
  @NonNull
  public static TabCustomTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tab_custom_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabCustomTextBinding bind(@NonNull View rootView) {
    int id;
    // With two lookups: if tv_tab_tittle is missing, id stays on it and view_tab_indicator is
    // never searched; if only view_tab_indicator is missing, the throw names that one.
    missingId: {
      id = R.id.tv_tab_tittle;
      TextView tvTabTittle = ViewBindings.findChildViewById(rootView, id);
      if (tvTabTittle == null) {
        break missingId;
      }

      id = R.id.view_tab_indicator;
      View viewTabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewTabIndicator == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new TabCustomTextBinding((ConstraintLayout) rootView, tvTabTittle, viewTabIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
