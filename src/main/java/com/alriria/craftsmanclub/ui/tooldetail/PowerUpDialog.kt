/*
 * Shows a full-screen, non-cancelable dialog telling the user that a named tool can be powered up.
 * onViewCreated injects analyticsApi from the application component, fills two HTML-formatted
 * subtitles and attaches click handlers. Close and learn-more get a PowerUpClickListener, and
 * confirm gets a ToolDetailItemClickListener built from the host activity's tool. The companion's
 * onCancelClick and onLearnMoreClick extensions log an analytics event, then either dismiss the
 * dialog or open the power-up bottom sheet. Both rely on analyticsApi having been injected.
 */
package com.alriria.craftsmanclub.ui.tooldetail

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatButton
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment
import com.alriria.craftsmanclub.CraftsmanClubApplication
import com.alriria.craftsmanclub.R
import com.alriria.craftsmanclub.analytics.AnalyticsApi
import com.alriria.craftsmanclub.analytics.AnalyticsConstants
import com.alriria.craftsmanclub.ui.powerbottomsheet.PowerUpBottomSheetFragment
import javax.inject.Inject

/**
 * A null contentLayoutId falls back to power_up_dialog_layout. Any other layout must contain every
 * view id looked up in onViewCreated. It must be hosted by ToolDetailActivity, whose tool the
 * confirm button powers up.
 */
class PowerUpDialog(@LayoutRes contentLayoutId: Int? = null) : DialogFragment(contentLayoutId?: R.layout.power_up_dialog_layout) {

    // The tool name travels in the arguments, so a dialog the system recreates still has it.
    constructor(toolName: String, @LayoutRes contentLayoutId: Int? = null) : this(contentLayoutId) {
        arguments = bundleOf(TOOL_NAME to toolName)
    }

    /**
     * requireArguments throws when arguments were never set, so a dialog made with only the
     * primary constructor fails in onViewCreated.
     */
    val toolName get() = requireArguments().getString(TOOL_NAME)
    /**
     * Because this is a getter, each read casts the current activity and builds a new listener for
     * that activity's tool.
     */
    val confirmPowerUpAction: View.OnClickListener
        get() = (requireActivity() as ToolDetailActivity).let { ToolDetailItemClickListener(it, it.viewModel.tool, 1) }

    @Inject
    lateinit var analyticsApi: AnalyticsApi

    companion object {
        private const val POWER_UP_SCREEN_TAG = "bottom_sheet_fragment_power_up"
        private const val TOOL_NAME = "toolName"

        /**
         * With JvmStatic, Java callers reach these extensions as static methods that take the
         * dialog as their first argument.
         */
        @JvmStatic
        fun PowerUpDialog.onCancelClick(view: View) {
            analyticsApi.logEvent(AnalyticsConstants.Events.eligible_to_power_up_close)
            dismiss()
        }

        @JvmStatic
        fun PowerUpDialog.onLearnMoreClick(view: View) {
            // With no activity attached, nothing is shown and no event is logged.
            val activity = activity
            activity?.supportFragmentManager?.let {
                analyticsApi.logEvent(AnalyticsConstants.Events.eligible_to_power_up_learn_more)
                val bottomSheet = PowerUpBottomSheetFragment()
                bottomSheet.show(it, POWER_UP_SCREEN_TAG)
            }
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (context?.applicationContext as CraftsmanClubApplication).component.inject(this)

        val closeButton = view.findViewById<ImageButton>(R.id.btn_close_power_up_dialog)
        closeButton.setOnClickListener(PowerUpClickListener(this, 0))
        val info = view.findViewById<TextView>(R.id.dialog_subtitle)
        info.text = HtmlCompat.fromHtml(getString(R.string.PowerUpDialog_Label_ToolEligible_Text), HtmlCompat.FROM_HTML_MODE_LEGACY)

        val toolMessage = view.findViewById<TextView>(R.id.dialog_subtitle2)
        toolMessage.text = HtmlCompat.fromHtml(getString(R.string.PowerUpDialog_Label_ToolName_Text, toolName), HtmlCompat.FROM_HTML_MODE_LEGACY)


        val updateButton = view.findViewById<AppCompatButton>(R.id.confirm_power_up_button)
        updateButton.setOnClickListener(confirmPowerUpAction)

        val learnMore = view.findViewById<AppCompatButton>(R.id.learn_more_button)
        learnMore.setOnClickListener(PowerUpClickListener(this, 1))

        dialog?.window?.setBackgroundDrawableResource(R.color.transparent)
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Back presses and touches outside no longer dismiss it.
        this.isCancelable = false
    }
}
