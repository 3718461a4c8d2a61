/*
 * Typed Navigation directions for the two exits of the menu tutorial, each wrapping an action id
 * with no arguments in an ActionOnlyNavDirections.
 */
package com.alriria.craftsmanclub.ui.tutorial

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.alriria.craftsmanclub.R

/**
 * The private constructor leaves only the companion factories to use.
 */
class TutorialMenuPagerFragmentDirections private constructor() {
  companion object {
    fun actionTutorialMenuItemsFragmentToAllDoneFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_tutorialMenuItemsFragment_to_allDoneFragment)

    fun actionTutorialMenuItemsFragmentToMaybeLaterFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_tutorialMenuItemsFragment_to_maybeLaterFragment)
  }
}
