/*
 * Binds the adapter_model_list layout, a ConstraintLayout holding an image and a text view, to
 * typed fields. inflate builds the tree and passes its root to bind, which looks up the two
 * children by ID, uses the root itself as the container, and builds the holder; a missing child
 * throws a NullPointerException instead of returning.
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

public final class AdapterModelListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewToolListAdapter;

  /**
   * Same object as the root: bind assigns it from the cast root rather than by ID lookup.
   */
  @NonNull
  public final ConstraintLayout modelListContainer;

  @NonNull
  public final TextView textViewToolListAdapter;

  private AdapterModelListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageViewToolListAdapter,
      @NonNull ConstraintLayout modelListContainer, @NonNull TextView textViewToolListAdapter) {
    this.rootView = rootView;
    this.imageViewToolListAdapter = imageViewToolListAdapter;
    this.modelListContainer = modelListContainer;
    this.textViewToolListAdapter = textViewToolListAdapter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterModelListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterModelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent here lets the root's layout params come from it without attaching;
    // attaching is left to the next step or the caller.
    View root = inflater.inflate(R.layout.adapter_model_list, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterModelListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.imageView_tool_list_adapter;
      AppCompatImageView imageViewToolListAdapter = ViewBindings.findChildViewById(rootView, id);
      if (imageViewToolListAdapter == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, after the image lookup
      // and before the text lookup.
      ConstraintLayout modelListContainer = (ConstraintLayout) rootView;

      id = R.id.textView_tool_list_adapter;
      TextView textViewToolListAdapter = ViewBindings.findChildViewById(rootView, id);
      if (textViewToolListAdapter == null) {
        break missingId;
      }

      // Reached only when both lookups found their views.
      return new AdapterModelListBinding((ConstraintLayout) rootView, imageViewToolListAdapter,
          modelListContainer, textViewToolListAdapter);
    }
    // Names only the first absent view, e.g. "Missing required view with ID:
    // com.alriria.craftsmanclub:id/textView_tool_list_adapter".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
