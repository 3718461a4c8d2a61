/*
 * Builds a completion sheet that logs analytics when it is created and when any of its three
 * controls is used, and can pass a go-to-perks request to its host. onCreate sets the theme and
 * injects analytics and preferences, then logs the first event. onCreateDialog registers a show
 * listener on the BottomSheetDialog. onViewCreated fills the texts, wires the controls and starts
 * an animation. The companion's extension functions hold the click and show handlers, and
 * onDialogShow stores the behavior and pins the sheet open at full height.
 */
package com.alriria.craftsmanclub.ui.bellarex

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.alriria.craftsmanclub.CraftsmanClubApplication
import com.alriria.craftsmanclub.R
import com.alriria.craftsmanclub.analytics.AnalyticsApi
import com.alriria.craftsmanclub.analytics.AnalyticsConstants
import com.alriria.craftsmanclub.datasource.AppPreference
import com.alriria.craftsmanclub.theme.CAButton

import javax.inject.Inject
import bellarex.BellaRexClickListener
import dialogs.DialogShowListener

/**
 * Full-height, non-draggable sheet shown on completion. numSteps is inserted into the info text,
 * and the host that shows the sheet (a DialogActions fragment on its child fragment manager, or a
 * DialogActions activity) receives the go-to-perks action.
 */
class BellaRex() : BottomSheetDialogFragment() {

    // numSteps travels in the arguments, so a sheet the system recreates still has it.
    constructor(numSteps: String) : this() {
        arguments = bundleOf(NUM_STEPS to numSteps)
    }

    /**
     * Resolved on each read rather than stored, so it follows the current host; a host that does
     * not implement DialogActions makes the cast throw ClassCastException when the go-to-perks
     * handler reads it.
     */
    private val listener get() = (parentFragment ?: activity) as DialogActions
    /**
     * requireArguments throws IllegalStateException if the sheet was built with the no-argument
     * constructor and given no arguments; it is read when onViewCreated sets the info text.
     */
    private val numSteps get() = requireArguments().getString(NUM_STEPS)

    /**
     * Null until onDialogShow finds the sheet view.
     */
    private var mBottomSheetBehavior: BottomSheetBehavior<*>? = null

    @Inject
    lateinit var analytics: AnalyticsApi

    @Inject
    lateinit var appPreferences: AppPreference

    /**
     * Makes the Material sheet container fill its parent; assigning layoutParams back requests a
     * new layout, so the new height takes effect.
     */
    private fun setupFullHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before onCreateDialog builds the dialog for the theme to apply.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        (context?.applicationContext as CraftsmanClubApplication).component.inject(this)
        // Injection has to come first: analytics is lateinit, and reading it unassigned throws
        // UninitializedPropertyAccessException. onCreate also runs when the system recreates the
        // fragment, so this event can be logged again then.
        analytics.logEvent(AnalyticsConstants.Events.toolbox_perks_completed)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The cast holds because BottomSheetDialogFragment's default onCreateDialog returns a
        // BottomSheetDialog.
        val bottomSheetDialog = dialog as BottomSheetDialog
        bottomSheetDialog.setOnShowListener(DialogShowListener(this))
        return bottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        (requireActivity().applicationContext as CraftsmanClubApplication).component.inject(this)

        return inflater.inflate(R.layout.perks_pop_over_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // FROM_HTML_MODE_LEGACY turns the string's HTML markup into styled text.
        requireView().findViewById<TextView>(R.id.tv_description).text =
            HtmlCompat.fromHtml(getString(R.string.scratch_off_description), HtmlCompat.FROM_HTML_MODE_LEGACY)

        requireView().findViewById<TextView>(R.id.tv_scratch_off_info).text =
            resources.getString(R.string.ScratchOff_Dialog_Info_Text, numSteps)

        // Each control gets its own integer (0, 1, 2) in BellaRexClickListener, so one listener
        // type can tell the three apart.
        requireView().findViewById<ImageButton>(R.id.btn_close_perks_pop_over)
            .setOnClickListener(BellaRexClickListener(this, 0))

        requireView().findViewById<TextView>(R.id.tv_close)
            .setOnClickListener(BellaRexClickListener(this, 1))

        requireView().findViewById<CAButton>(R.id.btn_go_to_perks)
            .setOnClickListener(BellaRexClickListener(this, 2))

        // The cast requires slide_down's root element to be a set; any other animator type would
        // throw ClassCastException here.
        val slideDownAnimation =
            AnimatorInflater.loadAnimator(
                context,
                R.animator.slide_down
            ) as AnimatorSet
        slideDownAnimation.setTarget(this.view?.findViewById<View>(R.id.iv_wood_shavings))
        slideDownAnimation.start()
    }


    companion object {
        private const val NUM_STEPS = "numSteps"

        @JvmStatic
        fun BellaRex.onCloseClick(v: View) {
            // Close and X differ only in the event they log; if the dialog is null, nothing is
            // dismissed.
            analytics.logEvent(AnalyticsConstants.Events.pc_close)
            dialog?.dismiss()
        }

        @JvmStatic
        fun BellaRex.onXButtonClick(v: View) {
            analytics.logEvent(AnalyticsConstants.Events.pc_x_button)
            dialog?.dismiss()
        }

        @JvmStatic
        fun BellaRex.onGoToPerksClick(v: View) {
            analytics.logEvent(AnalyticsConstants.Events.pc_go_to_perks)
            dialog?.dismiss()
            // The flag is written before the host callback, so it is already true when goToPerks
            // runs.
            appPreferences.goToPerksPopUp = true
            listener.goToPerks()
        }

        @JvmStatic
        fun BellaRex.onDialogShow(dialog: DialogInterface) {
            val bottomSheetDialog = dialog as BottomSheetDialog
            // findViewById returns null if the window has no design_bottom_sheet view; then
            // nothing below runs and mBottomSheetBehavior stays null.
            val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
            bottomSheet?.let {
                mBottomSheetBehavior = BottomSheetBehavior.from(it)
                setupFullHeight(it)
                mBottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                // Expanded at full height with dragging off, the sheet cannot be swiped down or
                // collapsed by drag.
                mBottomSheetBehavior?.isDraggable = false
            }
        }
    }
}
