/*
 * Binds the welcome-to-toolbox dialog layout, a CardView root containing a close button, a button
 * leading to the tools, two images and a welcome text. The inflate overloads produce a root that
 * bind scans for the five children in declaration order. The binding is created only when all five
 * are present; otherwise an exception names the first missing id.
 */
package com.alriria.craftsmanclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alriria.craftsmanclub.R;
import com.alriria.craftsmanclub.theme.CAButton;
import com.alriria.craftsmanclub.theme.CAImageView;

@SuppressWarnings({
    "javadoc",
    "nullness"
})
public final class CustomDialogWelcomeToToolboxBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton btnCloseDialogWelcomeToToolbox;

  @NonNull
  public final CAButton btnGoToToolsWelcomeDialog;

  // This field and imageviewBg share the CAImageView type, so only the id tells them apart;
  // swapping the two ids in the layout would bind each field to the other image without any error.
  @NonNull
  public final CAImageView imageViewDialogWelcomeToToolbox;

  @NonNull
  public final CAImageView imageviewBg;

  @NonNull
  public final TextView textviewWelcome;

  private CustomDialogWelcomeToToolboxBinding(@NonNull CardView rootView,
      @NonNull ImageButton btnCloseDialogWelcomeToToolbox,
      @NonNull CAButton btnGoToToolsWelcomeDialog,
      @NonNull CAImageView imageViewDialogWelcomeToToolbox, @NonNull CAImageView imageviewBg,
      @NonNull TextView textviewWelcome) {
    this.rootView = rootView;
    this.btnCloseDialogWelcomeToToolbox = btnCloseDialogWelcomeToToolbox;
    this.btnGoToToolsWelcomeDialog = btnGoToToolsWelcomeDialog;
    this.imageViewDialogWelcomeToToolbox = imageViewDialogWelcomeToToolbox;
    this.imageviewBg = imageviewBg;
    this.textviewWelcome = textviewWelcome;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogWelcomeToToolboxBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogWelcomeToToolboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the result is the CardView root itself; attaching happens below
    // only if requested.
    View root = inflater.inflate(R.layout.custom_dialog_welcome_to_toolbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogWelcomeToToolboxBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.btn_close_dialog_welcome_to_toolbox;
      ImageButton btnCloseDialogWelcomeToToolbox = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseDialogWelcomeToToolbox == null) {
        break missingId;
      }

      id = R.id.btn_go_to_tools_welcome_dialog;
      CAButton btnGoToToolsWelcomeDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToToolsWelcomeDialog == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so when both images are missing this id, not imageview_bg,
      // is the one reported.
      id = R.id.imageView_dialog_welcome_to_toolbox;
      CAImageView imageViewDialogWelcomeToToolbox = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDialogWelcomeToToolbox == null) {
        break missingId;
      }

      id = R.id.imageview_bg;
      CAImageView imageviewBg = ViewBindings.findChildViewById(rootView, id);
      if (imageviewBg == null) {
        break missingId;
      }

      id = R.id.textview_welcome;
      TextView textviewWelcome = ViewBindings.findChildViewById(rootView, id);
      if (textviewWelcome == null) {
        break missingId;
      }

      // All five views are non-null here; the cast requires the layout root to be a CardView.
      return new CustomDialogWelcomeToToolboxBinding((CardView) rootView,
          btnCloseDialogWelcomeToToolbox, btnGoToToolsWelcomeDialog, imageViewDialogWelcomeToToolbox,
          imageviewBg, textviewWelcome);
    }
    // Resolves the failing int id to its resource name so the exception text is readable, for
    // example ending in id/textview_welcome when the welcome text is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
