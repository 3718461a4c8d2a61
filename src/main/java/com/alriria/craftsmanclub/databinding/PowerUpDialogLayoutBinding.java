/*
 * Inflates the power_up_dialog_layout layout and keeps typed references to its RelativeLayout
 * root, a close ImageButton, a CAButton, an AppCompatButton, a nested RelativeLayout and three
 * TextViews. The inflate overloads produce a root view and pass it to bind. bind fills the fields
 * only when all seven child ids resolve. The object holds only these final references, fixed at
 * construction, and exposes the root through getRoot.
 */
package com.alriria.craftsmanclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alriria.craftsmanclub.R;
import com.alriria.craftsmanclub.theme.CAButton;

public final class PowerUpDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnClosePowerUpDialog;

  @NonNull
  public final CAButton confirmPowerUpButton;

  /**
   * Found by id among the root's children, so it is a separate RelativeLayout from rootView, not
   * the root itself.
   */
  @NonNull
  public final RelativeLayout dialogContainer;

  @NonNull
  public final TextView dialogSubtitle;

  @NonNull
  public final TextView dialogSubtitle2;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final AppCompatButton learnMoreButton;

  /**
   * Private, so instances come only from bind, which guarantees every argument is non-null.
   */
  private PowerUpDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnClosePowerUpDialog, @NonNull CAButton confirmPowerUpButton,
      @NonNull RelativeLayout dialogContainer, @NonNull TextView dialogSubtitle,
      @NonNull TextView dialogSubtitle2, @NonNull TextView dialogTitle,
      @NonNull AppCompatButton learnMoreButton) {
    this.rootView = rootView;
    this.btnClosePowerUpDialog = btnClosePowerUpDialog;
    this.confirmPowerUpButton = confirmPowerUpButton;
    this.dialogContainer = dialogContainer;
    this.dialogSubtitle = dialogSubtitle;
    this.dialogSubtitle2 = dialogSubtitle2;
    this.dialogTitle = dialogTitle;
    this.learnMoreButton = learnMoreButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PowerUpDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the root itself; attachment happens by addView after inflation and
   * only when attachToParent is true. In that case parent must be non-null.
   */
  @NonNull
  public static PowerUpDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.power_up_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PowerUpDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in order from btn_close_power_up_dialog to learn_more_button, and each
    // records its id first. The first null jumps past the return with that id kept. For example, a
    // missing dialog_subtitle2 with the first four present reports dialog_subtitle2, and
    // dialog_title and learn_more_button are never looked up.
    missingId: {
      id = R.id.btn_close_power_up_dialog;
      ImageButton btnClosePowerUpDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnClosePowerUpDialog == null) {
        break missingId;
      }

      id = R.id.confirm_power_up_button;
      CAButton confirmPowerUpButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmPowerUpButton == null) {
        break missingId;
      }

      id = R.id.dialog_container;
      RelativeLayout dialogContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogContainer == null) {
        break missingId;
      }

      id = R.id.dialog_subtitle;
      TextView dialogSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogSubtitle == null) {
        break missingId;
      }

      id = R.id.dialog_subtitle2;
      TextView dialogSubtitle2 = ViewBindings.findChildViewById(rootView, id);
      if (dialogSubtitle2 == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.learn_more_button;
      AppCompatButton learnMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreButton == null) {
        break missingId;
      }

      // The root cast succeeds only if the inflated or supplied root is a RelativeLayout;
      // otherwise a ClassCastException is thrown instead of the missing-view exception.
      return new PowerUpDialogLayoutBinding((RelativeLayout) rootView, btnClosePowerUpDialog,
          confirmPowerUpButton, dialogContainer, dialogSubtitle, dialogSubtitle2, dialogTitle,
          learnMoreButton);
    }
    // Resolves the id left by the failed step into its resource name, so the exception message
    // shows the layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
