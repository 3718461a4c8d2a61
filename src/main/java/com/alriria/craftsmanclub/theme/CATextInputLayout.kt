/*
 * Applies theme colors to a Material text input layout. Each constructor calls initTheme, which
 * injects the ThemeManager, keeps the current theme and sets four colors from three ColorStateList
 * builders. The box stroke is primary when focused and gray_6 otherwise, red_3 is used for error
 * text and error stroke, and gray_4 is used for the hint.
 */
package com.alriria.craftsmanclub.theme

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputLayout
import com.alriria.craftsmanclub.CraftsmanClubApplication
import javax.inject.Inject

class CATextInputLayout : TextInputLayout {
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

    private fun getBoxColorSelector(): ColorStateList {

        val colorsList = mutableListOf<Int>()
        val stateList = mutableListOf<IntArray>()
        // ColorStateList returns the first entry whose states match, so the focused entry must
        // precede the empty catch-all set; if they were swapped, the box would always be gray_6.
        stateList.add(intArrayOf(android.R.attr.state_focused))
        colorsList.add(theme.colors["primary"]!!)
        stateList.add(intArrayOf())
        colorsList.add(theme.colors["gray_6"]!!)

        val states = stateList.toTypedArray()
        val colors = colorsList.toIntArray()
        return ColorStateList(states, colors)
    }

    private fun getErrorColorSelector(): ColorStateList {

        val colorsList = mutableListOf<Int>()
        val stateList = mutableListOf<IntArray>()

        stateList.add(intArrayOf())
        // A single empty state set makes red_3 apply in every state.
        colorsList.add(theme.colors["red_3"]!!)

        val states = stateList.toTypedArray()
        val colors = colorsList.toIntArray()
        return ColorStateList(states, colors)
    }

    private fun getHintColorSelector(): ColorStateList {

        val colorsList = mutableListOf<Int>()
        val stateList = mutableListOf<IntArray>()

        stateList.add(intArrayOf())
        colorsList.add(theme.colors["gray_4"]!!)

        val states = stateList.toTypedArray()
        val colors = colorsList.toIntArray()
        return ColorStateList(states, colors)
    }

    private fun initTheme(context: Context, attrs: AttributeSet?, defStyle: Int?) {
        val app = context.applicationContext as CraftsmanClubApplication
        app.component.inject(this)
        // If primary, gray_6, red_3 or gray_4 is missing from theme.colors, the view throws while
        // it is constructed.
        theme = themeManager.currentTheme
        setBoxStrokeColorStateList(getBoxColorSelector())
        // Each call to getErrorColorSelector builds a new ColorStateList, so error text and error
        // stroke get separate instances with the same color.
        setErrorTextColor(getErrorColorSelector())
        boxStrokeErrorColor = getErrorColorSelector()
        hintTextColor = getHintColorSelector()
    }
}
