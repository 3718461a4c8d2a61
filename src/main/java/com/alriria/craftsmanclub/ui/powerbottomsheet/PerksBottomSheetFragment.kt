/*
 * Shows a full-height sheet that displays a bundled HTML page in a WebView, with two controls that
 * each log an analytics event and then hide the sheet. Injection happens in onCreateView, before
 * any handler can read analytics. The companion's onDialogShow stores the sheet's behavior. Both
 * click handlers hide the sheet through that stored behavior instead of dismissing the dialog.
 */
package com.alriria.craftsmanclub.ui.powerbottomsheet

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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

import javax.inject.Inject
import dialogs.DialogShowListener
import powerup.PerksSheetClickListener

class PerksBottomSheetFragment: BottomSheetDialogFragment() {
    /**
     * Set by onDialogShow and read by both click handlers; while it is null, the handlers log
     * their event but leave the sheet open.
     */
    private var mBottomSheetBehavior: BottomSheetBehavior<*>? = null

    @Inject
    lateinit var analytics: AnalyticsApi

    private fun setupFullHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val bottomSheetDialog = dialog as BottomSheetDialog
        bottomSheetDialog.setOnShowListener(DialogShowListener(this))
        return bottomSheetDialog
    }

    /**
     * Injection happens here rather than in onCreate, so analytics stays unassigned until the view
     * is created; nothing earlier in the lifecycle reads it.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        (requireActivity().applicationContext as CraftsmanClubApplication).component.inject(this)

        return inflater.inflate(R.layout.bottom_sheet_perks, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The integer given to PerksSheetClickListener (0 for the got-it button, 1 for the close
        // button) is what tells the two controls apart.
        view.findViewById<Button>(R.id.btn_got_it_perks)
                .setOnClickListener(PerksSheetClickListener(this, 0))

        view.findViewById<ImageButton>(R.id.btn_close_banner_perks)
                .setOnClickListener(PerksSheetClickListener(this, 1))

        val webview: WebView = view.findViewById(R.id.webv_perks)
        webview.isVerticalScrollBarEnabled = true
        // Nested scrolling lets the WebView pass its scroll to an enclosing scrolling parent.
        webview.isNestedScrollingEnabled = true
        webview.settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        webview.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        webview.loadUrl("file:///android_asset/unlockperks.html")
    }


    companion object {
        @JvmStatic
        fun PerksBottomSheetFragment.onGotItClick(v: View) {
            analytics.logEvent(AnalyticsConstants.Events.unlock_your_perks_details_got_it)
            // Material's BottomSheetDialog cancels itself when its sheet reaches STATE_HIDDEN, so
            // this closes the dialog through the sheet's hide animation.
            mBottomSheetBehavior?.state =
                    BottomSheetBehavior.STATE_HIDDEN
        }

        @JvmStatic
        fun PerksBottomSheetFragment.onCloseBannerClick(v: View) {
            analytics.logEvent(AnalyticsConstants.Events.unlock_your_perks_details_close)
            // Same as the got-it handler apart from the logged event.
            mBottomSheetBehavior?.state =
                    BottomSheetBehavior.STATE_HIDDEN
        }

        @JvmStatic
        fun PerksBottomSheetFragment.onDialogShow(dialog: DialogInterface) {
            // Same setup as BellaRex's onDialogShow: it stores the behavior and keeps the sheet
            // full height, expanded and not draggable. A missing design_bottom_sheet leaves the
            // behavior null.
            val bottomSheetDialog = dialog as BottomSheetDialog
            val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
            bottomSheet?.let {
                mBottomSheetBehavior = BottomSheetBehavior.from(it)
                setupFullHeight(it)
                mBottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                mBottomSheetBehavior?.isDraggable = false
            }
        }
    }
}
