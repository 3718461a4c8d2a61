package com.alriria.craftsmanclub.ui.tutorial

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import com.alriria.craftsmanclub.R

/**
 * Bottom Navigation Menu Item Tutorial Page [androidx.fragment.app.Fragment]
 *
 * Its layout and icons travel in the arguments, so a page the system recreates still has them. A
 * tap asks for the next page with a fragment result under [TAG].
 */
class TutorialMenuItemFragment() :
    TutorialMenuItemBaseFragment() {

    constructor(
        layoutId: Int,
        menuItemIndex: Int,
        defaultIconResId: Int,
        craftsmanIconResId: Int
    ) : this() {
        arguments = bundleOf(
            LAYOUT_ID to layoutId,
            MENU_ITEM_INDEX to menuItemIndex,
            DEFAULT_ICON_RES_ID to defaultIconResId,
            CRAFTSMAN_ICON_RES_ID to craftsmanIconResId
        )
    }

    companion object {
        const val TAG = "TutorialMenuItemFragment"
        private const val LAYOUT_ID = "layoutId"
        private const val MENU_ITEM_INDEX = "menuItemIndex"
        private const val DEFAULT_ICON_RES_ID = "defaultIconResId"
        private const val CRAFTSMAN_ICON_RES_ID = "craftsmanIconResId"
    }

    private val menuItemIndex get() = requireArguments().getInt(MENU_ITEM_INDEX)
    private val defaultIconResId get() = requireArguments().getInt(DEFAULT_ICON_RES_ID)
    private val craftsmanIconResId get() = requireArguments().getInt(CRAFTSMAN_ICON_RES_ID)

    override fun layoutId(): Int {
        return requireArguments().getInt(LAYOUT_ID)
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
            parentFragmentManager.setFragmentResult(TAG, Bundle())
        }
    }
}
