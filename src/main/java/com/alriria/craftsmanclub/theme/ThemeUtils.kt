/*
 * Resolves theme-dependent resources: drawables by name, a pressed/selected highlight drawable,
 * and style, string and colour choices that branch on whether the current theme is named
 * craftsman. Every helper reads ThemeManager.currentTheme at call time, so results follow the
 * latest setTheme.
 */
package com.alriria.craftsmanclub.theme

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.alriria.craftsmanclub.R

class ThemeUtils {

    companion object {
        /**
         * An unknown name gives identifier 0, for which ResourcesCompat.getDrawable throws. That
         * and any other exception yield null, so callers must accept a null drawable.
         */
        fun getDrawable(drawableName: String?, context: Context): Drawable? {
            return try {
                val resourceId: Int = context.resources.getIdentifier(drawableName,
                        "drawable", context.packageName)
                ResourcesCompat.getDrawable(context.resources, resourceId, null)
            } catch (e: Exception) {
                null
            }
        }
        
        /**
         * StateListDrawable picks the first state set that matches. Pressed and selected therefore
         * come before the empty set, which matches every state and supplies white as the default.
         * Both colours are required: a missing primary_highlight or white key throws
         * NullPointerException.
         */
        fun getHighlightDrawable(themeManager: ThemeManager): Drawable {
            val stateListDrawable = StateListDrawable()
            val activeColor = themeManager.currentTheme.colors["primary_highlight"]!!
            stateListDrawable.addState(intArrayOf(android.R.attr.state_pressed), ColorDrawable(activeColor))
            stateListDrawable.addState(intArrayOf(android.R.attr.state_selected), ColorDrawable(activeColor))
            val whiteColor = themeManager.currentTheme.colors["white"]!!
            stateListDrawable.addState(intArrayOf(), ColorDrawable(whiteColor))
            return stateListDrawable
        }

        /**
         * Any theme name other than craftsman, including toolbox, gets the default style. Each
         * helper below uses the same two-way split.
         */
        fun getBrandTheme(themeManager: ThemeManager): Int {
            val currentTheme = themeManager.currentTheme
            return if (currentTheme.name == "craftsman") {
                R.style.Theme_CraftsmanClubApp_NoActionBar_Craftsman
            } else {
                R.style.Theme_CraftsmanClubApp_NoActionBar
            }
        }

        fun getCalendarBrandTheme(themeManager: ThemeManager): Int {
            val currentTheme = themeManager.currentTheme
            return if (currentTheme.name == "craftsman") {
                R.style.ThemeOverlay_App_DatePicker_Craftsman
            } else {
                R.style.ThemeOverlay_App_DatePicker_Default
            }
        }

        fun getWelcomePopUpTextByBrand(themeManager: ThemeManager,context: Context): String {
            val currentTheme = themeManager.currentTheme
            return if (currentTheme.name == "craftsman") {
                context.getString(R.string.Craftsman_Welcome_Pop_Up_Text)
            } else {
                context.getString(R.string.Welcome_Pop_Up_Text)
            }
        }

        fun getWelcomePowerUpTextByBrand(themeManager: ThemeManager,context: Context): String {
            val currentTheme = themeManager.currentTheme
            return if (currentTheme.name == "craftsman") {
                context.getString(R.string.PowerUp_Craftsman_Banner_TextBox_Welcome_Text)
            } else {
                context.getString(R.string.PowerUp_Toolbox_Banner_TextBox_Welcome_Text)
            }
        }

        /**
         * Returns a resolved colour int rather than a resource id: white for craftsman, the scan
         * frame corner colour otherwise.
         */
        fun getCameraSquareColorByBrand(themeManager: ThemeManager,context: Context):Int {
            val currentTheme = themeManager.currentTheme
            return if(currentTheme.name=="craftsman"){
                ContextCompat.getColor(context, R.color.white)
            } else{
                ContextCompat.getColor(context, R.color.scan_frame_yellow_corner)
            }

        }
    }
}
