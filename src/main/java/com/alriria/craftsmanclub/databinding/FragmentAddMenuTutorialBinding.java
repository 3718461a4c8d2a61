/*
 * Binds the fragment_add_menu_tutorial layout to a ConstraintLayout root, three Guidelines, an
 * ImageView and a TextView, plus a container field that is the root itself. inflate produces the
 * view tree and calls bind. bind looks up each child in order, exits at the first one missing, and
 * throws with that id's resource name. Only bind calls the private constructor, so every field of
 * a returned object is non-null.
 */
package com.alriria.craftsmanclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alriria.craftsmanclub.R;

public final class FragmentAddMenuTutorialBinding implements ViewBinding {
    /**
     * Set from the view passed to bind. menuItemTutorialContainer points to this same
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Guideline guidelineAdd;

    @NonNull
    public final Guideline guidelineArrow;

    @NonNull
    public final Guideline guidelineText;

    @NonNull
    public final ImageView ivArrowAddMenu;

    /**
     * Not searched for by id. bind assigns the root here, so this field and getRoot return the
     * same object.
     */
    @NonNull
    public final ConstraintLayout menuItemTutorialContainer;

    @NonNull
    public final TextView tvTutorialAdd;

    /**
     * Three Guideline parameters come in a row, and the compiler cannot catch a swap among them,
     * so the argument order must match the field order.
     */
    private FragmentAddMenuTutorialBinding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline guidelineAdd, @NonNull Guideline guidelineArrow,
            @NonNull Guideline guidelineText, @NonNull ImageView ivArrowAddMenu,
            @NonNull ConstraintLayout menuItemTutorialContainer, @NonNull TextView tvTutorialAdd) {
        this.rootView = rootView;
        this.guidelineAdd = guidelineAdd;
        this.guidelineArrow = guidelineArrow;
        this.guidelineText = guidelineText;
        this.ivArrowAddMenu = ivArrowAddMenu;
        this.menuItemTutorialContainer = menuItemTutorialContainer;
        this.tvTutorialAdd = tvTutorialAdd;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAddMenuTutorialBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the root unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAddMenuTutorialBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false to the inflater and attaches separately. attachToParent true
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_add_menu_tutorial, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAddMenuTutorialBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;
        // These ids use camelCase names, for example R.id.guidelineAdd, and are checked in
        // alphabetical order. If guidelineText and tvTutorialAdd are both missing, guidelineText
        // is reported.
        missingId: {
            id = R.id.guidelineAdd;
            Guideline guidelineAdd = ViewBindings.findChildViewById(rootView, id);
            if (guidelineAdd == null) {
                break missingId;
            }

            id = R.id.guidelineArrow;
            Guideline guidelineArrow = ViewBindings.findChildViewById(rootView, id);
            if (guidelineArrow == null) {
                break missingId;
            }

            id = R.id.guidelineText;
            Guideline guidelineText = ViewBindings.findChildViewById(rootView, id);
            if (guidelineText == null) {
                break missingId;
            }

            id = R.id.ivArrowAddMenu;
            ImageView ivArrowAddMenu = ViewBindings.findChildViewById(rootView, id);
            if (ivArrowAddMenu == null) {
                break missingId;
            }

            // The root is taken as the container, and no lookup is needed. Because id is not
            // reassigned, a ClassCastException here is not turned into the missing-view message.
            ConstraintLayout menuItemTutorialContainer = (ConstraintLayout) rootView;

            id = R.id.tvTutorialAdd;
            TextView tvTutorialAdd = ViewBindings.findChildViewById(rootView, id);
            if (tvTutorialAdd == null) {
                break missingId;
            }

            return new FragmentAddMenuTutorialBinding((ConstraintLayout) rootView, guidelineAdd,
                    guidelineArrow, guidelineText, ivArrowAddMenu, menuItemTutorialContainer,
                    tvTutorialAdd);
        }
        // Reached only after a break. id is the lookup that returned null, for example
        // R.id.ivArrowAddMenu, which is named as "…:id/ivArrowAddMenu".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
