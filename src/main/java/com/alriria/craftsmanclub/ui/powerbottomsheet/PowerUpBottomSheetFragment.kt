/*
 * Shows a full-height bottom sheet that hosts a bundled HTML page in a WebView, tints its banner
 * overlay from the current theme, and logs analytics when the sheet is dismissed from its buttons.
 * Android calls onCreate, onCreateDialog, onCreateView and onViewCreated in that order: style
 * first, then a dialog with a show listener, then dependency injection and inflation, then theme
 * and view wiring. The companion extension functions share the fragment's bottomSheetBehavior.
 * expandOnShow assigns it, and the hide handlers only take effect once it is set.
 */
package com.alriria.craftsmanclub.ui.powerbottomsheet

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.Button
import android.widget.ImageButton
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.alriria.craftsmanclub.CraftsmanClubApplication
import com.alriria.craftsmanclub.R
import com.alriria.craftsmanclub.analytics.AnalyticsApi
import com.alriria.craftsmanclub.analytics.AnalyticsConstants
import com.alriria.craftsmanclub.theme.CATheme
import com.alriria.craftsmanclub.theme.ThemeComponent
import com.alriria.craftsmanclub.theme.ThemeManager
import javax.inject.Inject
import dialogs.DialogShowListener
import powerup.PowerUpSheetClickListener

class PowerUpBottomSheetFragment : BottomSheetDialogFragment() {
    /**
     * Null until expandOnShow finds the sheet container; every later use goes through a safe call,
     * so hiding does nothing before then.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    /**
     * Assigned in onViewCreated, so setHeaderOverlayColor must not run before that assignment.
     */
    lateinit var theme: CATheme

    class JavaScriptInterface() {
        @JavascriptInterface
        fun getBDWarrantyURL(): String {
            return "https://warranty-one.example/en/warranty"
        }

        @JavascriptInterface
        fun getCraftsmanWarrantyURL(): String {
            return "https://warranty-two.example/support/warranty"
        }

        @JavascriptInterface
        fun getDewaltWarrantyURL(): String {
            return "https://warranty-three.example/legal/warranty/general-warranty-information"
        }
    }

    /**
     * Filled by the inject call in onCreateView; the companion click handlers use it.
     */
    @Inject
    lateinit var analytics: AnalyticsApi

    @Inject
    lateinit var themeManager: ThemeManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here because onCreateDialog, which builds the dialog with this
        // theme, runs after onCreate.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast holds because the dialog created by BottomSheetDialogFragment is a
        // BottomSheetDialog.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener(DialogShowListener(this))
        return dialog
    }

    private fun setHeaderOverlayColor(overlayView: View) {
        // Two lookups are needed: the enabled state of "power_up_banner" names a color key, and
        // theme.colors maps that key to a color int. If any link is null, the overlay keeps its
        // layout background; for example, a key "k" with no "k" entry in colors sets nothing.
        val headerComponent: ThemeComponent? = theme.components["power_up_banner"]
        headerComponent?.states?.enable?.backgroundOverlayColor?.let { backgroundOverlayColor ->
            theme.colors[backgroundOverlayColor]?.let { color ->
                overlayView.setBackgroundColor(color)
            }
        }
    }


    /**
     * MATCH_PARENT makes the sheet fill its parent; the params are assigned back so the view picks
     * up the new height.
     */
    private fun setupFullHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ):View? {
        (requireActivity().applicationContext as CraftsmanClubApplication).component.inject(this)

        // attachToRoot is false because the dialog attaches the returned view itself.
        return inflater.inflate(R.layout.bottom_sheet_power_up, container, false)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        theme = themeManager.currentTheme
        // Find the header layout
        val bannerOverlayView: View = view.findViewById(R.id.power_up_banner_overlay_bg)
        setHeaderOverlayColor(bannerOverlayView)
        // Each listener is given this fragment and an integer index.
        view.findViewById<Button>(R.id.btn_got_it_power_up).setOnClickListener(PowerUpSheetClickListener(this, 0))
        view.findViewById<Button>(R.id.btn_got_it_power_up).setOnClickListener(PowerUpSheetClickListener(this, 1))
        view.findViewById<ImageButton>(R.id.btn_close_banner_power_up).setOnClickListener(PowerUpSheetClickListener(this, 2))

        val webView: WebView = view.findViewById(R.id.webv_power_up)
        webView.isVerticalScrollBarEnabled = true
        webView.isNestedScrollingEnabled = true
        // JavaScript must be on for the page to call the interface added on the next line.
        webView.settings.javaScriptEnabled = true
        webView.addJavascriptInterface(JavaScriptInterface(), "Android")
        webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW

        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        // The page is read from the app's assets folder.
        webView.loadUrl("file:///android_asset/powerup.html")


    }

    companion object {
        @JvmStatic
        fun PowerUpBottomSheetFragment.expandOnShow(dialogInterface: DialogInterface) {
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val bottomSheet = bottomSheetDialog.findViewById<View>(com.alriria.craftsmanclub.R.id.design_bottom_sheet)
            bottomSheet?.let {
                bottomSheetBehavior = BottomSheetBehavior.from(it)

                // Set the height of the bottom sheet
                setupFullHeight(it)

                // Expanded and not draggable, the sheet stays at full height until a handler sets
                // it hidden.
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                // Disable dragging
                bottomSheetBehavior?.isDraggable = false
            }
        }

        @JvmStatic
        fun PowerUpBottomSheetFragment.collapseSheet(view: View) {
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
        }

        @JvmStatic
        fun PowerUpBottomSheetFragment.onGotItClicked(view: View) {
            // The event is logged before hiding, so it is recorded even when bottomSheetBehavior
            // is still null.
            analytics.logEvent(AnalyticsConstants.Events.power_up_details_got_it)
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
        }

        @JvmStatic
        fun PowerUpBottomSheetFragment.onCloseClicked(view: View) {
            analytics.logEvent(AnalyticsConstants.Events.power_up_details_close)
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
        }
    }
}
