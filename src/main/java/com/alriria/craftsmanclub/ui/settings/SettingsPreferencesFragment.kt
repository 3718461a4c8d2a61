/*
 * Shows the settings menu and gives the account row and the tutorial-preference row each a
 * SettingsPreferencesClickListener, built with this fragment and an index. The companion's
 * extension functions navigate to each destination using the nav graph's action ids. Injection of
 * themeManager happens in onCreateView, before the layout is inflated.
 */
package com.alriria.craftsmanclub.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.alriria.craftsmanclub.CraftsmanClubApplication
import com.alriria.craftsmanclub.R
import com.alriria.craftsmanclub.theme.ThemeManager
import javax.inject.Inject

class SettingsPreferencesFragment : Fragment() {
    companion object {
        const val TAG = "SettingsPreferencesFragment"

        /**
         * Written as extensions on the fragment so findNavController resolves against this
         * fragment's navigation host.
         */
        @JvmStatic
        fun SettingsPreferencesFragment.onMyAccountClick(view: View) {
            // If the current destination is not the settings preferences screen, navigate throws
            // because this action id is not reachable from there.
            findNavController().navigate(R.id.action_settingsPreferencesFragment_to_myAccountFragment)
        }

        @JvmStatic
        fun SettingsPreferencesFragment.onTutorialPreferencesClick(view: View) {
            findNavController().navigate(
                R.id.action_settingsPreferencesFragment_to_tutorialPreferencesFragment
            )
        }
    }

    @Inject
    lateinit var themeManager: ThemeManager

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        (activity?.applicationContext as CraftsmanClubApplication).component.inject(this)
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_settings_preferences, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Index 0 marks the account row for the shared listener class.
        requireView().findViewById<ConstraintLayout>(R.id.accountContainer).setOnClickListener(SettingsPreferencesClickListener(this, 0))

        // Index 1 marks the tutorial-preference row.
        requireView().findViewById<ConstraintLayout>(R.id.tutorialPreferenceContainer).setOnClickListener(SettingsPreferencesClickListener(this, 1))
    }
}
