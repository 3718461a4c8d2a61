/*
 * Binds the popup window layout: a RelativeLayout root holding a menu text view, a LinearLayout
 * and a top triangle image. inflate builds the tree, and bind resolves the three children in
 * order. The constructor runs only once all three have been found, so every public field is
 * non-null on a built instance.
 */
package com.alriria.craftsmanclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alriria.craftsmanclub.R;

/** @noinspection unused*/
public final class LayoutPopupWindowsBinding implements ViewBinding {
  @NonNull private final RelativeLayout rootView;

  @NonNull public final TextView editDetailsMenu;

  @NonNull public final LinearLayout ll;

  @NonNull public final ImageView triangleTop;

  private LayoutPopupWindowsBinding(
      @NonNull RelativeLayout rootView,
      @NonNull TextView editDetailsMenu,
      @NonNull LinearLayout ll,
      @NonNull ImageView triangleTop) {
    this.rootView = rootView;
    this.editDetailsMenu = editDetailsMenu;
    this.ll = ll;
    this.triangleTop = triangleTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopupWindowsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopupWindowsBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_popup_windows, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopupWindowsBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block works as a single exit for failures. Any missing child jumps to the
    // exception code after the block with id already set, so the three checks share one error
    // path.
    missingId: {
      id = R.id.edit_details_menu;
      TextView editDetailsMenu = ViewBindings.findChildViewById(rootView, id);
      if (editDetailsMenu == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.triangle_top;
      ImageView triangleTop = ViewBindings.findChildViewById(rootView, id);
      if (triangleTop == null) {
        break missingId;
      }

      // This is reached only when all three lookups succeeded. The root cast requires a
      // RelativeLayout at the top of the layout.
      return new LayoutPopupWindowsBinding((RelativeLayout) rootView, editDetailsMenu, ll,
          triangleTop);
    }
    // If, for example, ll is absent, id still equals R.id.ll here, and the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
