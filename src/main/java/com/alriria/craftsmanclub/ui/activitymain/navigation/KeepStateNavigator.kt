/*
 * Switches destinations by detaching and re-attaching their fragments inside one container instead
 * of replacing them, keyed by destination id. It reports a back stack change only for the first
 * navigation.
 */
package com.alriria.craftsmanclub.ui.activitymain.navigation

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator

/**
 * Custom Navigator that saves the state of fragments rather than destroying them when navigating
 * to a previously visited fragment.
 */
@Navigator.Name("keep_state_fragment")
class KeepStateNavigator(
    private val context: Context,
    private val manager: FragmentManager,
    private val containerId: Int
) : FragmentNavigator(context, manager, containerId) {

    override fun navigate(
        destination: Destination,
        args: Bundle?,
        navOptions: NavOptions?,
        navigatorExtras: Navigator.Extras?
    ): NavDestination? {
        // With one tag per destination id, each destination has at most one fragment here, so
        // navigating A, then B, then A re-attaches the first A with its state.
        val tag = destination.id.toString()
        val transaction = manager.beginTransaction()
        // detach old fragment.
        var initialNavigate = false
        val currentFragment = manager.primaryNavigationFragment
        if (currentFragment != null) {
            transaction.detach(currentFragment)
        } else {
            // No primary fragment means nothing has been shown yet in this container.
            initialNavigate = true
        }
        // find existing fragment for this tag or create one.
        var fragment = manager.findFragmentByTag(tag)
        if (fragment == null) {
            val className = destination.className
            fragment = manager.fragmentFactory.instantiate(context.classLoader, className)
            fragment.arguments = args
            transaction.add(containerId, fragment, tag)
        } else {
            // Arguments are replaced on every visit, so a reused fragment sees the latest args.
            fragment.arguments = args
            transaction.attach(fragment)
        }
        // Marking the fragment as primary is what lets the next call find it and detach it.
        transaction.setPrimaryNavigationFragment(fragment)
        transaction.setReorderingAllowed(true)
        transaction.commitNow()
        // Returning null tells the NavController the back stack did not change, so later calls add
        // no entries.
        return if (initialNavigate) {
            destination
        } else {
            null
        }
    }
}
