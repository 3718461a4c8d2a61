/*
 * Image view whose picture and optional tint come from the current theme. During construction
 * initTheme injects the ThemeManager and stores the theme, then, when XML attributes exist, loads
 * the asset named at CAImageStyle index 0 and tints the view with a named theme component's
 * enabled background colour. setDefaultImage can be called later to reload the picture after image
 * changes, as long as theme has been set.
 */
package com.alriria.craftsmanclub.theme

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.alriria.craftsmanclub.CraftsmanClubApplication
import com.alriria.craftsmanclub.R
import javax.inject.Inject

class CAImageView : AppCompatImageView {

    var image: String? = null
    /**
     * Name of a theme component whose colour tints the image, not a colour itself.
     */
    var tintComponent: String? = null

    lateinit var theme: CATheme

    @Inject
    lateinit var themeManager: ThemeManager

    constructor(context: Context) : super(context) {
        initTheme(context, null, null)
    }

    constructor(context: Context, attrs: AttributeSet): super(context, attrs) {
        initTheme(context, attrs, null)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        initTheme(context, attrs, defStyle)
    }

    /**
     * Yields at most one colour under an empty state set, which matches every state, so the tint
     * stays the same whether the view is enabled, pressed or selected. If the component or its
     * enable state is missing, both lists stay empty; a colour name not in theme.colors throws
     * NullPointerException.
     */
    private fun getTintColorSelector(component: String): ColorStateList {
        val colors = mutableListOf<Any>()
        val states = mutableListOf<IntArray>()

        theme.components[component]?.let { themeComponent ->
            themeComponent.states?.let { componentStates ->
                componentStates.enable?.let { states_enable ->
                    colors.add(theme.colors[states_enable.backgroundColor]!!)
                    states.add(intArrayOf())
                }
            }
        }

        return ColorStateList(states.toTypedArray(), colors.map { it as Int }.toIntArray())
    }

    /**
     * Injection must precede reading themeManager, and theme must be set before setDefaultImage or
     * the tint selector use it.
     */
    private fun initTheme(context: Context, attrs: AttributeSet?, defStyle: Int?) {
        val app = context.applicationContext as CraftsmanClubApplication
        app.component.inject(this)
        theme = themeManager.currentTheme

        attrs?.let {
            val styledAttrs = context.theme.obtainStyledAttributes(it, R.styleable.CAImageStyle, 0, 0)
            image = styledAttrs.getString(0)
            if (image != null) {
                setDefaultImage()
            }
            // Reads index 2 of CAImageStyle; index 1 is not used by this view.
            tintComponent = styledAttrs.getString(2)
            styledAttrs.recycle()
            tintComponent?.let {
                imageTintList = getTintColorSelector(it)
            }
        }
    }

    /**
     * Uses the current image field, so assign image before calling; the drawable becomes whatever
     * ThemeUtils.getDrawable returns for that asset.
     */
    fun setDefaultImage() {
        setImageDrawable(ThemeUtils.getDrawable(theme.assets[image], context))
    }
}
