package com.alriria.craftsmanclub.ui.tutorial

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.alriria.craftsmanclub.R

/**
 * Bottom Navigation Menu Item Tutorial Page [androidx.fragment.app.Fragment]
 */
class TutorialMenuItemFragment(
    private val layoutId: Int,
    private val menuItemIndex: Int,
    private val defaultIconResId: Int,
    private val craftsmanIconResId: Int,
    private val onNextPageClickListener: () -> Unit
) :
    TutorialMenuItemBaseFragment() {

    companion object {
        const val TAG = "TutorialMenuItemFragment"
    }

    override fun layoutId(): Int {
        return layoutId
    }

    /**
     * Only the "craftsman" theme uses craftsmanIconResId; any other theme name falls back to
     * defaultIconResId.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        /**
         * Show Tutorial Menu Icon
         *
         * Note that this functionality has to be called within this
         * [onViewCreated] function, after the base class has set
         * [menuView].
         */
        val icon = when(themeManager.currentTheme.name) {
            "craftsman" -> craftsmanIconResId
            else -> defaultIconResId
        }
        // menuItemIndex must be a valid child index of menuView. Otherwise getChildAt returns null
        // and the icon lookup fails.
        showTutorialMenuIcon(
            menuItemView = menuView.getChildAt(menuItemIndex),
            container = view.findViewById(R.id.menuItemTutorialContainer),
            menuItemDrawableResId = icon
        )

        // A tap anywhere on the container moves on to the next page.
        view.findViewById<ConstraintLayout>(R.id.menuItemTutorialContainer).setOnClickListener {
            onNextPageClickListener()
        }
    }
}
