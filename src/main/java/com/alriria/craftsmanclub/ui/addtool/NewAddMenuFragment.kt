/*
 * Shows a newer add-tool screen: the user picks the craftsman or the other tool button, then
 * continues. Both AddToolButtons and the continue button get a NewAddMenuClickListener with this
 * fragment and an integer, and the companion extensions hold the handler logic. Each selection
 * handler passes true to one button and false to the other. Continuing logs an event and opens
 * manual entry.
 */
package com.alriria.craftsmanclub.ui.addtool

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.alriria.craftsmanclub.CraftsmanClubApplication
import com.alriria.craftsmanclub.R
import com.alriria.craftsmanclub.analytics.AnalyticsApi
import com.alriria.craftsmanclub.analytics.AnalyticsConstants
import com.alriria.craftsmanclub.ui.custom.AddToolButton
import dialogs.NewAddMenuClickListener
import javax.inject.Inject

class NewAddMenuFragment : Fragment() {

    @Inject
    lateinit var analytics: AnalyticsApi

    private lateinit var viewModel: AddMenuViewModel

    companion object {
        fun newInstance() = NewAddMenuFragment()

        @JvmStatic
        fun NewAddMenuFragment.onCraftsmanToolSelected(view: View) {
            requireView().findViewById<AddToolButton>(R.id.addCraftsmanToolButton)
                .selectCraftsman(true)
            requireView().findViewById<AddToolButton>(R.id.addOtherToolButton)
                .selectOther(false)
        }

        @JvmStatic
        fun NewAddMenuFragment.onOtherToolSelected(view: View) {
            requireView().findViewById<AddToolButton>(R.id.addCraftsmanToolButton)
                .selectCraftsman(false)
            requireView().findViewById<AddToolButton>(R.id.addOtherToolButton)
                .selectOther(true)
        }

        @JvmStatic
        fun NewAddMenuFragment.onManualAddClicked(view: View) {
            // Uses the same action id as AddMenuFragment, so the current destination must define
            // it or navigate throws.
            analytics.logEvent(AnalyticsConstants.Events.add_tool_manual)
            val navController = NavHostFragment.findNavController(this)
            navController.navigate(
                R.id.action_addMenuFragment_to_manualAddTool
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Injection must come before any click, since onManualAddClicked reads the lateinit
        // analytics field.
        val application = requireActivity().applicationContext as CraftsmanClubApplication
        application.component.inject(this)

        viewModel = ViewModelProvider(this).get(AddMenuViewModel::class.java)
        return inflater.inflate(R.layout.new_add_menu_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<AddToolButton>(R.id.addCraftsmanToolButton).setOnClickListener(NewAddMenuClickListener(this, 0))
        requireView().findViewById<AddToolButton>(R.id.addOtherToolButton).setOnClickListener(NewAddMenuClickListener(this, 1))

        requireView().findViewById<AppCompatButton>(R.id.btn_continue_add_tool).setOnClickListener(NewAddMenuClickListener(this, 2))
    }

}
