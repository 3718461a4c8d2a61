/*
 * Type-safe factories that wrap the two menu actions as NavDirections without arguments. Both
 * add-menu fragments navigate by the raw action ids instead.
 */
package com.alriria.craftsmanclub.ui.addtool

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.alriria.craftsmanclub.R

class AddMenuFragmentDirections private constructor() {
  companion object {
    fun actionAddMenuFragmentToCameraScannerFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_addMenuFragment_to_cameraScannerFragment)

    fun actionAddMenuFragmentToManualAddTool(): NavDirections =
        ActionOnlyNavDirections(R.id.action_addMenuFragment_to_manualAddTool)
  }
}
