/*
 * Shows the add-tool menu: a close button and two cards. It logs an analytics event for each
 * choice, then either leaves the screen or navigates to the scanner or manual-entry destination.
 * Listeners from the dialogs package get this fragment and an integer, and the companion extension
 * functions hold the handler logic. The touch handlers keep each card and its icon selected while
 * pressed. onCreateView must inject analytics before any handler runs.
 */
package com.alriria.craftsmanclub.ui.addtool

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.alriria.craftsmanclub.CraftsmanClubApplication
import com.alriria.craftsmanclub.R
import com.alriria.craftsmanclub.analytics.AnalyticsApi
import com.alriria.craftsmanclub.analytics.AnalyticsConstants
import dialogs.AddMenuClickListener
import dialogs.AddMenuTouchListener
import javax.inject.Inject

class AddMenuFragment : Fragment() {

    /**
     * Set by application.component.inject in onCreateView. Because it is lateinit, reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var analytics: AnalyticsApi

    private lateinit var viewModel: AddMenuViewModel

    companion object {
        fun newInstance() = AddMenuFragment()

        @JvmStatic
        fun AddMenuFragment.onCloseClicked(view: View) {
            analytics.logEvent(AnalyticsConstants.Events.add_tool_close)
            requireActivity().onBackPressed()
        }

        @JvmStatic
        fun AddMenuFragment.onScanClicked(view: View) {
            analytics.logEvent(AnalyticsConstants.Events.add_tool_scan)
            // Uses the raw action id, so the current destination must define this action or
            // navigate throws.
            val navController = NavHostFragment.findNavController(this)
            navController.navigate(R.id.action_addMenuFragment_to_cameraScannerFragment)
        }

        @JvmStatic
        fun AddMenuFragment.onAddManuallyClicked(view: View) {
            analytics.logEvent(AnalyticsConstants.Events.add_tool_manual)
            val navController = NavHostFragment.findNavController(this)
            navController.navigate(
                R.id.action_addMenuFragment_to_manualAddTool
            )
        }

        /**
         * Marks both the card and its icon while pressed. DOWN and MOVE set selected, while UP and
         * every other action, such as CANCEL, clear it. Each branch returns false, so the touch is
         * not consumed and normal click handling can still run after UP.
         */
        @JvmStatic
        fun AddMenuFragment.onScanTouch(v: View, event: MotionEvent): Boolean {
            return when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    requireView().findViewById<CardView>(R.id.scan_button).isSelected = true
                    requireView().findViewById<ImageButton>(R.id.scan_tool_icon).isSelected = true
                    false
                }
                MotionEvent.ACTION_UP -> {
                    requireView().findViewById<CardView>(R.id.scan_button).isSelected = false
                    requireView().findViewById<ImageButton>(R.id.scan_tool_icon).isSelected = false
                    false
                }
                MotionEvent.ACTION_MOVE -> {
                    requireView().findViewById<CardView>(R.id.scan_button).isSelected = true
                    requireView().findViewById<ImageButton>(R.id.scan_tool_icon).isSelected = true
                    false
                }
                else -> {
                    requireView().findViewById<CardView>(R.id.scan_button).isSelected = false
                    requireView().findViewById<ImageButton>(R.id.scan_tool_icon).isSelected = false
                    false
                }
            }
        }

        /**
         * Same press-state logic as onScanTouch, applied to the manual-entry card and its icon.
         */
        @JvmStatic
        fun AddMenuFragment.onAddManuallyTouch(v: View, event: MotionEvent): Boolean {
            return when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    requireView().findViewById<CardView>(R.id.add_manually_button).isSelected = true
                    requireView().findViewById<ImageButton>(R.id.add_tool_manually_icon).isSelected = true
                    false
                }
                MotionEvent.ACTION_UP -> {
                    requireView().findViewById<CardView>(R.id.add_manually_button).isSelected = false
                    requireView().findViewById<ImageButton>(R.id.add_tool_manually_icon).isSelected = false
                    false
                }
                MotionEvent.ACTION_MOVE -> {
                    requireView().findViewById<CardView>(R.id.add_manually_button).isSelected = true
                    requireView().findViewById<ImageButton>(R.id.add_tool_manually_icon).isSelected = true
                    false
                }
                else -> {
                    requireView().findViewById<CardView>(R.id.add_manually_button).isSelected = false
                    requireView().findViewById<ImageButton>(R.id.add_tool_manually_icon).isSelected = false
                    false
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Injection must finish before any listener below can fire. The cast throws
        // ClassCastException if the application is not a CraftsmanClubApplication.
        val application = requireActivity().applicationContext as CraftsmanClubApplication
        application.component.inject(this)

        // Scoped to this fragment, so it survives configuration changes until the fragment is
        // finally destroyed.
        viewModel = ViewModelProvider(this).get(AddMenuViewModel::class.java)
        return inflater.inflate(R.layout.add_menu_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // One listener class serves all three views, told apart only by the integer passed with
        // the fragment.
        requireView().findViewById<ImageButton>(R.id.btn_close_add_tool).setOnClickListener(AddMenuClickListener(this, 0))

        requireView().findViewById<CardView>(R.id.scan_button).setOnClickListener(AddMenuClickListener(this, 1))

        requireView().findViewById<CardView>(R.id.add_manually_button).setOnClickListener(AddMenuClickListener(this, 2))

        // The scan card has both a touch and a click listener, so the touch listener must not
        // consume events if the click is to fire.
        requireView().findViewById<CardView>(R.id.scan_button).setOnTouchListener(AddMenuTouchListener(this, 0))

        requireView().findViewById<CardView>(R.id.add_manually_button).setOnTouchListener(AddMenuTouchListener(this, 1))

    }

}
