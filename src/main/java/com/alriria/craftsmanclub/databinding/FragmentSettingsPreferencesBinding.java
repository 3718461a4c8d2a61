/*
 * Binds the settings-preferences layout to typed fields: two nested ConstraintLayout containers,
 * four AppCompatImageView icons and three TextViews, all found below a ConstraintLayout root.
 * Callers either inflate the layout through one of the inflate methods, which then delegate to
 * bind, or pass an inflated root straight to bind. bind resolves the nine children in a fixed
 * order, stopping at the first missing one. The result is an instance whose fields are all
 * non-null, or a NullPointerException whose message names the first missing view.
 */
package com.alriria.craftsmanclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alriria.craftsmanclub.R;

public final class FragmentSettingsPreferencesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout accountContainer;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivPreferences;

  @NonNull
  public final AppCompatImageView ivTutorialArrow;

  @NonNull
  public final AppCompatImageView ivTutorialPreference;

  @NonNull
  public final ConstraintLayout tutorialPreferenceContainer;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvMyAccount;

  @NonNull
  public final TextView tvTutorialPreferences;

  private FragmentSettingsPreferencesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout accountContainer, @NonNull AppCompatImageView ivArrow,
      @NonNull AppCompatImageView ivPreferences, @NonNull AppCompatImageView ivTutorialArrow,
      @NonNull AppCompatImageView ivTutorialPreference,
      @NonNull ConstraintLayout tutorialPreferenceContainer, @NonNull TextView tvAccount,
      @NonNull TextView tvMyAccount, @NonNull TextView tvTutorialPreferences) {
    this.rootView = rootView;
    this.accountContainer = accountContainer;
    this.ivArrow = ivArrow;
    this.ivPreferences = ivPreferences;
    this.ivTutorialArrow = ivTutorialArrow;
    this.ivTutorialPreference = ivTutorialPreference;
    this.tutorialPreferenceContainer = tutorialPreferenceContainer;
    this.tvAccount = tvAccount;
    this.tvMyAccount = tvMyAccount;
    this.tvTutorialPreferences = tvTutorialPreferences;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsPreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with a null parent and no attaching, which suits callers that add the root to
    // a container themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater size the root for that container. Attaching stays a
    // separate step, so a true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_settings_preferences, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsPreferencesBinding bind(@NonNull View rootView) {
    // The lookups below overwrite id one after another. When a lookup returns null, the block
    // exits with that ID still stored, and the code after the block turns it into the exception
    // message.
    int id;
    missingId: {
      id = R.id.accountContainer;
      // The generic lookup casts the found view to ConstraintLayout here. A view with this ID of a
      // different class throws ClassCastException rather than reporting it as missing.
      ConstraintLayout accountContainer = ViewBindings.findChildViewById(rootView, id);
      if (accountContainer == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivPreferences;
      AppCompatImageView ivPreferences = ViewBindings.findChildViewById(rootView, id);
      if (ivPreferences == null) {
        break missingId;
      }

      id = R.id.ivTutorialArrow;
      AppCompatImageView ivTutorialArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivTutorialArrow == null) {
        break missingId;
      }

      id = R.id.ivTutorialPreference;
      AppCompatImageView ivTutorialPreference = ViewBindings.findChildViewById(rootView, id);
      if (ivTutorialPreference == null) {
        break missingId;
      }

      id = R.id.tutorialPreferenceContainer;
      ConstraintLayout tutorialPreferenceContainer = ViewBindings.findChildViewById(rootView, id);
      if (tutorialPreferenceContainer == null) {
        break missingId;
      }

      id = R.id.tvAccount;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tvMyAccount;
      TextView tvMyAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvMyAccount == null) {
        break missingId;
      }

      id = R.id.tvTutorialPreferences;
      TextView tvTutorialPreferences = ViewBindings.findChildViewById(rootView, id);
      if (tvTutorialPreferences == null) {
        break missingId;
      }

      // All nine children have been found by this point, so every field of the returned instance
      // is set. The cast of the root throws if the top element of the layout is not a
      // ConstraintLayout.
      return new FragmentSettingsPreferencesBinding((ConstraintLayout) rootView, accountContainer,
          ivArrow, ivPreferences, ivTutorialArrow, ivTutorialPreference,
          tutorialPreferenceContainer, tvAccount, tvMyAccount, tvTutorialPreferences);
    }
    // The message appends the full resource name, for example
    // "com.alriria.craftsmanclub:id/tvAccount".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
