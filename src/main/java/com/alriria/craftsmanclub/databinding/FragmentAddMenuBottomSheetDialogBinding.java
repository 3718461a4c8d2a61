/*
 * Binds the fragment_add_menu_bottom_sheet_dialog layout to a ConstraintLayout root, one Guideline
 * and one FragmentContainerView. inflate creates the view tree and passes it to bind. bind checks
 * the two children in order and builds the object only when both exist; otherwise it throws naming
 * the first missing id.
 */
package com.alriria.craftsmanclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alriria.craftsmanclub.R;

public final class FragmentAddMenuBottomSheetDialogBinding implements ViewBinding {
    /**
     * bind fills this with a cast of the view it receives, so a root that is not a
     * ConstraintLayout fails with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Guideline guidelineMarginTop;

    /**
     * Holds the FragmentContainerView found under nav_host_fragment_add_tool. The layout must
     * declare that class, or a subclass of it, for the lookup's cast to succeed.
     */
    @NonNull
    public final FragmentContainerView navHostFragmentAddTool;

    private FragmentAddMenuBottomSheetDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline guidelineMarginTop,
            @NonNull FragmentContainerView navHostFragmentAddTool) {
        this.rootView = rootView;
        this.guidelineMarginTop = guidelineMarginTop;
        this.navHostFragmentAddTool = navHostFragmentAddTool;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAddMenuBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAddMenuBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that the optional addView below is the only attach step.
        // Passing true with a null parent fails on that addView call.
        View root = inflater.inflate(R.layout.fragment_add_menu_bottom_sheet_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAddMenuBottomSheetDialogBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;
        // Only two lookups. If the guideline is missing, the block exits before the container is
        // looked up, so the message names guideline_margin_top even when both are absent.
        missingId: {
            id = R.id.guideline_margin_top;
            Guideline guidelineMarginTop = ViewBindings.findChildViewById(rootView, id);
            if (guidelineMarginTop == null) {
                break missingId;
            }

            id = R.id.nav_host_fragment_add_tool;
            FragmentContainerView navHostFragmentAddTool = ViewBindings.findChildViewById(rootView, id);
            if (navHostFragmentAddTool == null) {
                break missingId;
            }

            return new FragmentAddMenuBottomSheetDialogBinding((ConstraintLayout) rootView, guidelineMarginTop,
                    navHostFragmentAddTool);
        }
        // id holds whichever of the two lookups failed, and it is rendered as "…:id/<name>" in the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
