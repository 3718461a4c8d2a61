/*
 * Provides typed NavDirections for the two actions leaving the settings preferences screen; each
 * wraps an action id with no arguments, and the private constructor leaves only the companion
 * functions usable.
 */
package com.alriria.craftsmanclub.ui.settings

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.alriria.craftsmanclub.R

class SettingsPreferencesFragmentDirections private constructor() {
    companion object {
        public fun actionSettingsPreferencesFragmentToMyAccountFragment():
                NavDirections = ActionOnlyNavDirections(R.id.action_settingsPreferencesFragment_to_myAccountFragment)

        public
        fun actionSettingsPreferencesFragmentToTutorialPreferencesFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_settingsPreferencesFragment_to_tutorialPreferencesFragment)
    }
}
