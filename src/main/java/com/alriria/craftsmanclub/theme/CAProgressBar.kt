/*
 * Tints an indeterminate progress bar with the theme's primary color. Each constructor calls
 * initTheme, which injects the ThemeManager, keeps the current theme and sets
 * indeterminateTintList from getProgressBarColor.
 */
package com.alriria.craftsmanclub.theme

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.ProgressBar
import com.alriria.craftsmanclub.CraftsmanClubApplication
import javax.inject.Inject

class CAProgressBar : ProgressBar {

    @Inject lateinit var themeManager: ThemeManager
    lateinit var theme: CATheme

    constructor(context: Context) : super(context) {
        initTheme(context, null, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initTheme(context, attrs, null)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initTheme(context, attrs, defStyle)
    }

    private fun getProgressBarColor(): ColorStateList {

        val colorsList = mutableListOf<Int>()
        val stateList = mutableListOf<IntArray>()

        // An empty state set matches every state, so this single entry gives one color in all
        // states; a theme without primary throws here.
        stateList.add(intArrayOf())
        colorsList.add(theme.colors["primary"]!!)

        val states = stateList.toTypedArray()
        val colors = colorsList.toIntArray()
        return ColorStateList(states, colors)
    }

    private fun initTheme(context: Context, attrs: AttributeSet?, defStyle: Int?) {
        val app = context.applicationContext as CraftsmanClubApplication
        // Injection has to come first because themeManager is lateinit and read right after.
        app.component.inject(this)
        theme = themeManager.currentTheme
        indeterminateTintList = getProgressBarColor()
    }
}
