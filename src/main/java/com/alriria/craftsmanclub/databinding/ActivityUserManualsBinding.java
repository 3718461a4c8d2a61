/*
 * Binds the activity_user_manuals layout to typed fields on a ConstraintLayout root. The inflate
 * overloads build the tree from that layout, optionally add it to a parent, and hand the root to
 * bind; bind can also be called on a root inflated elsewhere. bind searches the root's descendants
 * for ten required IDs in field order, turns the loading view into a nested binding, and passes
 * everything to the private constructor. A missing view ends the search and throws, so no partly
 * filled binding is returned.
 */
package com.alriria.craftsmanclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alriria.craftsmanclub.R;

public final class ActivityUserManualsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btnBack;

  @NonNull
  public final AppCompatImageButton btnInfo;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View line;

  /**
   * A nested binding for the included loading layout, not a single view; callers reach its views
   * through it.
   */
  @NonNull
  public final LoadingBlockScreenBinding loading;

  /**
   * Found as a descendant by ID, so unlike the root it is a separate child container.
   */
  @NonNull
  public final ConstraintLayout manualsContainer;

  @NonNull
  public final RecyclerView rvUserToolManuals;

  @NonNull
  public final ConstraintLayout toolbarContainer;

  @NonNull
  public final TextView tvEmptyUserManuals;

  @NonNull
  public final TextView tvUserManualsCounter;

  @NonNull
  public final TextView userManualsTitle;

  private ActivityUserManualsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnBack, @NonNull AppCompatImageButton btnInfo,
      @NonNull View line, @NonNull LoadingBlockScreenBinding loading,
      @NonNull ConstraintLayout manualsContainer, @NonNull RecyclerView rvUserToolManuals,
      @NonNull ConstraintLayout toolbarContainer, @NonNull TextView tvEmptyUserManuals,
      @NonNull TextView tvUserManualsCounter, @NonNull TextView userManualsTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnInfo = btnInfo;
    this.line = line;
    this.loading = loading;
    this.manualsContainer = manualsContainer;
    this.rvUserToolManuals = rvUserToolManuals;
    this.toolbarContainer = toolbarContainer;
    this.tvEmptyUserManuals = tvEmptyUserManuals;
    this.tvUserManualsCounter = tvUserManualsCounter;
    this.userManualsTitle = userManualsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserManualsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root stays unattached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserManualsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only supplies layout params, and the next step
    // attaches when asked.
    View root = inflater.inflate(R.layout.activity_user_manuals, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserManualsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.btn_back;
      AppCompatImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_info;
      AppCompatImageButton btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // Built only after the loading view is known to exist, so it never receives null.
      LoadingBlockScreenBinding binding_loading = LoadingBlockScreenBinding.bind(loading);

      id = R.id.manuals_container;
      ConstraintLayout manualsContainer = ViewBindings.findChildViewById(rootView, id);
      if (manualsContainer == null) {
        break missingId;
      }

      id = R.id.rv_user_tool_manuals;
      RecyclerView rvUserToolManuals = ViewBindings.findChildViewById(rootView, id);
      if (rvUserToolManuals == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      ConstraintLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = R.id.tv_empty_user_manuals;
      TextView tvEmptyUserManuals = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyUserManuals == null) {
        break missingId;
      }

      id = R.id.tv_user_manuals_counter;
      TextView tvUserManualsCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvUserManualsCounter == null) {
        break missingId;
      }

      id = R.id.userManualsTitle;
      TextView userManualsTitle = ViewBindings.findChildViewById(rootView, id);
      if (userManualsTitle == null) {
        break missingId;
      }

      // The root is cast only here, after all ten lookups succeed, so a non-ConstraintLayout root
      // with every child present still fails with ClassCastException.
      return new ActivityUserManualsBinding((ConstraintLayout) rootView, btnBack, btnInfo, line,
          binding_loading, manualsContainer, rvUserToolManuals, toolbarContainer,
          tvEmptyUserManuals, tvUserManualsCounter, userManualsTitle);
    }
    // Only the first view missing in lookup order is reported. If btnInfo and line are both
    // absent, the message ends in "com.alriria.craftsmanclub:id/btnInfo".
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers need no null check on the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
