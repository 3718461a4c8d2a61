/*
 * Typed Navigation directions for the welcome screen's two actions, one to maybe-later and one to
 * the menu tutorial, neither taking arguments.
 */
package com.alriria.craftsmanclub.ui.tutorial

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.alriria.craftsmanclub.R

/**
 * Cannot be instantiated; use the companion functions.
 */
class TutorialWelcomeFragmentDirections private constructor() {
  companion object {
    fun actionGetStartedFragmentToMaybeLaterFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_getStartedFragment_to_maybeLaterFragment)

    fun actionGetStartedFragmentToTutorialMenuItemsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_getStartedFragment_to_tutorialMenuItemsFragment)
  }
}
