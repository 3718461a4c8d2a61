/*
 * Themes a text view from three custom XML attributes read in initTheme: an error flag, a
 * background flag and the name of a theme component. Each constructor injects the ThemeManager and
 * keeps the current theme. Without attributes, as in the one-argument constructor, nothing further
 * is applied.
 */
package com.alriria.craftsmanclub.theme

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.alriria.craftsmanclub.CraftsmanClubApplication
import com.alriria.craftsmanclub.R
import javax.inject.Inject

class CATextView : AppCompatTextView {

    @Inject lateinit var themeManager: ThemeManager
    lateinit var theme: CATheme

    /**
     * Set from XML in initTheme; they default to no error, no background and no component.
     */
    private var isTextError: Boolean = false
    private var hasBackground: Boolean = false
    private var textColor: String? = null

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

    private fun getErrorColor(): Int{
        return theme.colors["red_3"]!!
    }

    private fun getTextColor(color: String): Int {
        return theme.colors[color]!!
    }

    private fun initTheme(context: Context, attrs: AttributeSet?, defStyle: Int?) {
        val app = context.applicationContext as CraftsmanClubApplication
        app.component.inject(this)
        theme = themeManager.currentTheme

        attrs?.let {
            val styledAttrs = context.theme.obtainStyledAttributes(
                it,
                R.styleable.CATextStyle,
                0,
                0
            )

            // Indices within R.styleable.CATextStyle
            isTextError = styledAttrs.getBoolean(1, false)
            hasBackground = styledAttrs.getBoolean(0, false)
            textColor = styledAttrs.getString(2)
            styledAttrs.recycle()

            // The checks run in order and each setTextColor overrides the last. An error flag
            // gives red_3, a background then switches the text to on_primary, and a matching
            // component overrides both.
            if(isTextError){
                setTextColor(getErrorColor())
            }

            if(hasBackground){
                setBackgroundColor()
                setTextColor(
                    theme.colors["on_primary"]!!
                )
            }

            // textColor names a theme component, not a color. The backgroundColor name of its
            // enable state is what becomes the text color, and a missing component, state or entry
            // leaves the earlier color.
            textColor?.let { color ->
                theme.components[color]?.let { component ->
                    component.states?.enable?.let { stateColor ->
                        stateColor.backgroundColor?.let {
                            setTextColor(getTextColor(it))
                        }

                    }
                }

            }

        }
    }

    private fun setBackgroundColor() {
        // Tints the existing background drawable with primary rather than setting a new one.
        this.background.setTint(theme.colors["primary"]!!)
    }

}
