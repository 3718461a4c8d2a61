/*
 * Binds the fragment_camera_scanner layout to a ConstraintLayout root and sixteen child views:
 * text views, buttons, RelativeLayout containers, a SurfaceView and four plain Views. inflate
 * creates the view tree and hands it to bind. bind performs sixteen lookups in alphabetical id
 * order and stops at the first null. It then builds the object through the private constructor, or
 * throws a NullPointerException naming the missing id. The binding only holds references. It
 * attaches no listeners and sets no state.
 */
package com.alriria.craftsmanclub.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alriria.craftsmanclub.R;

public final class FragmentCameraScannerBinding implements ViewBinding {
    /**
     * The ConstraintLayout root, cast from bind's argument and returned by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView addToolScanContent;

    @NonNull
    public final TextView addToolScanTitle;

    @NonNull
    public final ImageView backArrowScanTool;

    @NonNull
    public final AppCompatButton cameraAccessButton;

    @NonNull
    public final RelativeLayout cameraAccessContainer;

    @NonNull
    public final TextView cameraAccessContent;

    @NonNull
    public final TextView cameraAccessHeader;

    /**
     * A SurfaceView field, so the layout must declare a SurfaceView, or a subclass of it, under
     * camera_preview_surface for bind's cast to succeed.
     */
    @NonNull
    public final SurfaceView cameraPreviewSurface;

    @NonNull
    public final RelativeLayout cameraScanHeader;

    @NonNull
    public final RelativeLayout cameraScannerContainer;

    @NonNull
    public final TextView cancelBarcodeScanner;

    /**
     * The four corner fields are plain View, so any view class under these ids passes the cast.
     * Only presence is checked.
     */
    @NonNull
    public final View leftBottomCorner;

    @NonNull
    public final View leftTopCorner;

    /**
     * A RelativeLayout found under main_square. It is stored as a separate reference alongside the
     * corner views and the other containers.
     */
    @NonNull
    public final RelativeLayout mainSquare;

    @NonNull
    public final View rightBottomCorner;

    @NonNull
    public final View rightTopCorner;

    /**
     * Seventeen parameters are passed in a fixed order, and many share a type (six TextViews, four
     * RelativeLayouts, four Views). A swap between same-typed arguments compiles without error, so
     * the order must track the field list.
     */
    private FragmentCameraScannerBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView addToolScanContent, @NonNull TextView addToolScanTitle,
            @NonNull ImageView backArrowScanTool, @NonNull AppCompatButton cameraAccessButton,
            @NonNull RelativeLayout cameraAccessContainer, @NonNull TextView cameraAccessContent,
            @NonNull TextView cameraAccessHeader, @NonNull SurfaceView cameraPreviewSurface,
            @NonNull RelativeLayout cameraScanHeader,
            @NonNull RelativeLayout cameraScannerContainer,
            @NonNull TextView cancelBarcodeScanner, @NonNull View leftBottomCorner,
            @NonNull View leftTopCorner, @NonNull RelativeLayout mainSquare,
            @NonNull View rightBottomCorner, @NonNull View rightTopCorner) {
        this.rootView = rootView;
        this.addToolScanContent = addToolScanContent;
        this.addToolScanTitle = addToolScanTitle;
        this.backArrowScanTool = backArrowScanTool;
        this.cameraAccessButton = cameraAccessButton;
        this.cameraAccessContainer = cameraAccessContainer;
        this.cameraAccessContent = cameraAccessContent;
        this.cameraAccessHeader = cameraAccessHeader;
        this.cameraPreviewSurface = cameraPreviewSurface;
        this.cameraScanHeader = cameraScanHeader;
        this.cameraScannerContainer = cameraScannerContainer;
        this.cancelBarcodeScanner = cancelBarcodeScanner;
        this.leftBottomCorner = leftBottomCorner;
        this.leftTopCorner = leftTopCorner;
        this.mainSquare = mainSquare;
        this.rightBottomCorner = rightBottomCorner;
        this.rightTopCorner = rightTopCorner;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCameraScannerBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with a null parent and no attachment, so the root gets no
        // container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCameraScannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and then adds the view to parent only when asked. With attachToParent
        // true, a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_camera_scanner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCameraScannerBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;
        // Each step stores its id before searching, so whichever lookup returns null leaves id
        // pointing at itself. For example, if camera_scan_header and main_square are both absent,
        // the block exits at camera_scan_header, the earlier one alphabetically.
        missingId: {
            id = R.id.add_tool_scan_content;
            TextView addToolScanContent = ViewBindings.findChildViewById(rootView, id);
            if (addToolScanContent == null) {
                break missingId;
            }

            id = R.id.add_tool_scan_title;
            TextView addToolScanTitle = ViewBindings.findChildViewById(rootView, id);
            if (addToolScanTitle == null) {
                break missingId;
            }

            id = R.id.back_arrow_scan_tool;
            ImageView backArrowScanTool = ViewBindings.findChildViewById(rootView, id);
            if (backArrowScanTool == null) {
                break missingId;
            }

            id = R.id.camera_access_button;
            AppCompatButton cameraAccessButton = ViewBindings.findChildViewById(rootView, id);
            if (cameraAccessButton == null) {
                break missingId;
            }

            id = R.id.camera_access_container;
            RelativeLayout cameraAccessContainer = ViewBindings.findChildViewById(rootView, id);
            if (cameraAccessContainer == null) {
                break missingId;
            }

            id = R.id.camera_access_content;
            TextView cameraAccessContent = ViewBindings.findChildViewById(rootView, id);
            if (cameraAccessContent == null) {
                break missingId;
            }

            id = R.id.camera_access_header;
            TextView cameraAccessHeader = ViewBindings.findChildViewById(rootView, id);
            if (cameraAccessHeader == null) {
                break missingId;
            }

            // The lookup result is assigned to SurfaceView. A view of an unrelated class under
            // this id throws ClassCastException, not the missing-view NullPointerException.
            id = R.id.camera_preview_surface;
            SurfaceView cameraPreviewSurface = ViewBindings.findChildViewById(rootView, id);
            if (cameraPreviewSurface == null) {
                break missingId;
            }

            id = R.id.camera_scan_header;
            RelativeLayout cameraScanHeader = ViewBindings.findChildViewById(rootView, id);
            if (cameraScanHeader == null) {
                break missingId;
            }

            id = R.id.camera_scanner_container;
            RelativeLayout cameraScannerContainer = ViewBindings.findChildViewById(rootView, id);
            if (cameraScannerContainer == null) {
                break missingId;
            }

            id = R.id.cancel_barcode_scanner;
            TextView cancelBarcodeScanner = ViewBindings.findChildViewById(rootView, id);
            if (cancelBarcodeScanner == null) {
                break missingId;
            }

            // The four corner lookups run in alphabetical order: left_bottom, left_top,
            // right_bottom, right_top. The first one missing is the one reported.
            id = R.id.left_bottom_corner;
            View leftBottomCorner = ViewBindings.findChildViewById(rootView, id);
            if (leftBottomCorner == null) {
                break missingId;
            }

            id = R.id.left_top_corner;
            View leftTopCorner = ViewBindings.findChildViewById(rootView, id);
            if (leftTopCorner == null) {
                break missingId;
            }

            id = R.id.main_square;
            RelativeLayout mainSquare = ViewBindings.findChildViewById(rootView, id);
            if (mainSquare == null) {
                break missingId;
            }

            id = R.id.right_bottom_corner;
            View rightBottomCorner = ViewBindings.findChildViewById(rootView, id);
            if (rightBottomCorner == null) {
                break missingId;
            }

            id = R.id.right_top_corner;
            View rightTopCorner = ViewBindings.findChildViewById(rootView, id);
            if (rightTopCorner == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups succeed. The root cast here happens last, so a
            // non-ConstraintLayout root fails only after every child has been found.
            return new FragmentCameraScannerBinding((ConstraintLayout) rootView, addToolScanContent,
                    addToolScanTitle, backArrowScanTool, cameraAccessButton, cameraAccessContainer,
                    cameraAccessContent, cameraAccessHeader, cameraPreviewSurface, cameraScanHeader,
                    cameraScannerContainer, cancelBarcodeScanner, leftBottomCorner, leftTopCorner,
                    mainSquare, rightBottomCorner, rightTopCorner);
        }
        // getResourceName renders the failing id as "package:id/name", for example
        // "…:id/right_top_corner" when only that corner is missing. The result is added to the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
