/*
 * Binds the tutorial menu-items layout, a TabLayout, a skip text view and a ViewPager2 in a
 * ConstraintLayout root, to typed fields. inflate leads into bind, which looks up the three
 * children in a fixed order and builds the instance only if all are present. Nothing here links
 * the tabs to the pager; the binding only exposes the views.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.alriria.craftsmanclub.R;

public final class FragmentTutorialMenuItemsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Exposed with no setup; attaching it to viewPagerTutorial is left to the code that uses this
   * binding.
   */
  @NonNull
  public final TabLayout tabsTutorial;

  @NonNull
  public final TextView tvSkipTutorial;

  @NonNull
  public final ViewPager2 viewPagerTutorial;

  private FragmentTutorialMenuItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tabsTutorial, @NonNull TextView tvSkipTutorial,
      @NonNull ViewPager2 viewPagerTutorial) {
    this.rootView = rootView;
    this.tabsTutorial = tabsTutorial;
    this.tvSkipTutorial = tvSkipTutorial;
    this.viewPagerTutorial = viewPagerTutorial;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTutorialMenuItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTutorialMenuItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params; the addView call below does the attaching.
    View root = inflater.inflate(R.layout.fragment_tutorial_menu_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTutorialMenuItemsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the first missing view.
    int id;
    // Success returns inside this block; any null lookup breaks out to the throw, carrying the id
    // of that view.
    missingId: {
      id = R.id.tabsTutorial;
      TabLayout tabsTutorial = ViewBindings.findChildViewById(rootView, id);
      if (tabsTutorial == null) {
        break missingId;
      }

      id = R.id.tvSkipTutorial;
      TextView tvSkipTutorial = ViewBindings.findChildViewById(rootView, id);
      if (tvSkipTutorial == null) {
        break missingId;
      }

      id = R.id.viewPagerTutorial;
      ViewPager2 viewPagerTutorial = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerTutorial == null) {
        break missingId;
      }

      // The root is cast here; unlike the sibling bindings, no child field aliases it.
      return new FragmentTutorialMenuItemsBinding((ConstraintLayout) rootView, tabsTutorial,
          tvSkipTutorial, viewPagerTutorial);
    }
    // Lookups run tabsTutorial, tvSkipTutorial, viewPagerTutorial, so with both of the last two
    // missing, only tvSkipTutorial is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
