/*
 * Hosts navigation with a KeepStateNavigator added to its NavController, so destinations declared
 * under that navigator's name reuse their fragments inside this host's container.
 */
package com.alriria.craftsmanclub.ui.activitymain.navigation

import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

class CustomNavHostFragment : NavHostFragment() {

    /**
     * Registers a [KeepStateNavigator] backed by the child fragment manager.
     */
    override fun onCreateNavController(navController: NavController) {
        super.onCreateNavController(navController)
        navController
            .navigatorProvider
            .addNavigator(KeepStateNavigator(requireContext(), childFragmentManager, id))
    }
}
