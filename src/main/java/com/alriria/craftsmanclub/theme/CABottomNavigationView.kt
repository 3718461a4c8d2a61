/*
 * Bottom navigation bar whose menu icons come from the app's current theme. Each constructor
 * injects ThemeManager through the application component and stores its current theme. It then
 * gives each menu item with a known id a checked/unchecked icon selector built from that theme's
 * asset names. Items with other ids keep their icons, and the application context must be a
 * CraftsmanClubApplication.
 */
package com.alriria.craftsmanclub.theme

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import androidx.core.view.children
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.alriria.craftsmanclub.CraftsmanClubApplication
import com.alriria.craftsmanclub.R
import javax.inject.Inject

class CABottomNavigationView : BottomNavigationView {
    @Inject
    lateinit var themeManager: ThemeManager
    lateinit var theme: CATheme

    constructor(context: Context) : super(context) {
        init(context, null, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs, null)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init(context, attrs, defStyle)
    }

    private fun getMenuIconSelector(itemId: Int): Drawable? {
        if (itemId == R.id.bottom_nav_add) {
            // The add item gets one fixed drawable that does not change with the checked state.
            return ThemeUtils.getDrawable("ic_menu_add", context)
        }
        var checkedAssetKey = ""
        var uncheckedAssetKey = ""
        when (itemId) {
            R.id.bottom_nav_home -> {
                checkedAssetKey = "bottom_nav_home_selected"
                uncheckedAssetKey = "bottom_nav_home_unselected"
            }
            R.id.bottom_nav_perks -> {
                checkedAssetKey = "bottom_nav_perks_selected"
                uncheckedAssetKey = "bottom_nav_perks_unselected"
            }
            R.id.bottom_nav_shopify -> {
                checkedAssetKey = "bottom_nav_shopify_selected"
                uncheckedAssetKey = "bottom_nav_shopify_unselected"
            }
            R.id.bottom_nav_tools -> {
                checkedAssetKey = "bottom_nav_tools_selected"
                uncheckedAssetKey = "bottom_nav_tools_unselected"
            }
        }
        // Empty keys mean the id matched no case. Null is returned so init leaves that item's icon
        // unchanged.
        if (checkedAssetKey.isNotEmpty() && uncheckedAssetKey.isNotEmpty()) {
            val stateList = StateListDrawable()
            // The asset names are looked up in theme.assets, so theme must already be set. This
            // selector maps the checked state to the selected asset and the unchecked state to the
            // unselected asset.
            stateList.addState(intArrayOf(android.R.attr.state_checked), ThemeUtils.getDrawable(theme.assets[checkedAssetKey], context))
            stateList.addState(intArrayOf(-android.R.attr.state_checked), ThemeUtils.getDrawable(theme.assets[uncheckedAssetKey], context))
            return stateList
        }
        return null
    }

    private fun init(context: Context, attributes: AttributeSet?, defStyle: Int?) {
        (context.applicationContext as CraftsmanClubApplication).component.inject(this)
        // Must run before the loop, because getMenuIconSelector reads theme.
        theme = themeManager.currentTheme
        for (item in menu.children) {
            val selector = getMenuIconSelector(item.itemId) ?: continue
            item.icon = selector
        }
    }
}
