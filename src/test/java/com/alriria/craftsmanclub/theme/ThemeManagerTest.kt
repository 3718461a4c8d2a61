/*
 * Checks ThemeManager both through CA views and directly. A CAButton built before setTheme keeps
 * its old colours, while one built after takes the new theme's colours. Each of toolbox, craftsman
 * and dewalt selects its own theme with the same four component keys, and an unknown brand name
 * falls back to toolbox.
 */
package com.alriria.craftsmanclub.theme

import android.graphics.Color
import android.view.ContextThemeWrapper
import com.alriria.craftsmanclub.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ThemeManagerTest {
    /**
     * Views are built in this themed wrapper so the app's theme attributes resolve as they would
     * inside an activity.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_CraftsmanClubApp_NoActionBar)

    @Test
    fun themeChangeRecoloursTheCaViewsMadeAfterIt() {
        val toolbox = CAButton(context)
        // The theme is changed through the first button's manager, and the second button's manager
        // then reports dewalt as current.
        toolbox.themeManager.setTheme("dewalt")
        val dewalt = CAButton(context)
        assertEquals(Color.WHITE, toolbox.currentTextColor)
        assertEquals(Color.BLACK, dewalt.currentTextColor)
        assertEquals(Color.parseColor("#FFC107"), dewalt.themeManager.currentTheme.colors["primary"])
        // For dewalt, getBrandTheme returns the base style, unlike the separate style craftsman
        // gets below.
        assertEquals(R.style.Theme_CraftsmanClubApp_NoActionBar, ThemeUtils.getBrandTheme(dewalt.themeManager))
    }

    @Test
    fun everyBrandHasAThemeAndUnknownBrandsFallBackToToolbox() {
        val manager = ThemeManagerImpl(context, "theme-config/themes.json")
        for (brand in listOf("toolbox", "craftsman", "dewalt")) {
            manager.setTheme(brand)
            assertEquals(brand, manager.currentTheme.name)
            assertEquals(setOf("button", "power_up_banner", "workbench_counter_header_view", "welcome_banner_info_section"),
                manager.currentTheme.components.keys)
        }
        assertEquals(R.style.Theme_CraftsmanClubApp_NoActionBar_Craftsman, ThemeUtils.getBrandTheme(manager.apply { setTheme("craftsman") }))
        manager.setTheme("blackanddecker")
        assertEquals("toolbox", manager.currentTheme.name)
    }
}
