/*
 * Builds an AppCompat button whose background and text colours come from the current theme instead
 * of fixed XML drawables. Each constructor calls initTheme, which injects the ThemeManager, reads
 * the button type from the CAButtonStyle attribute, then takes the theme's "button" component and
 * turns its states into a StateListDrawable background and a ColorStateList text colour. Both
 * selectors branch on buttonType, so it must be settled before they are built, and every colour
 * name is resolved through theme.colors.
 */
package com.alriria.craftsmanclub.theme

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatButton
import androidx.core.graphics.drawable.DrawableCompat
import com.alriria.craftsmanclub.CraftsmanClubApplication
import com.alriria.craftsmanclub.R
import com.alriria.craftsmanclub.utils.Utils
import javax.inject.Inject

class CAButton : AppCompatButton {

    @Inject
    lateinit var themeManager: ThemeManager
    /**
     * Stays at this default when no attribute is given or the attribute holds a number outside
     * 0..3.
     */
    var buttonType = ButtonType.ENABLE_DISABLE
    lateinit var theme: CATheme


    /**
     * The type numbers are what initTheme compares the CAButtonStyle attribute against, so for
     * example 2 in XML selects POWER_UP_ENABLE.
     */
    enum class ButtonType(val type: Int) {
        ENABLE_DISABLE(0),
        ENABLE_AND_OUTLINE_DISABLED(1),
        POWER_UP_ENABLE(2),
        DIALOG(3),
    }

    constructor(context: Context): super(context) {
        initTheme(context, null, null)
    }

    constructor(context: Context, attrs: AttributeSet): super(context, attrs) {
        initTheme(context, attrs, null)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        initTheme(context, attrs, defStyle)
    }

    /**
     * Tints the button_bg_enable shape with one colour; mutate gives this instance its own state,
     * so the tint does not leak into other drawables loaded from the same resource.
     */
    private fun createBgDrawable(color: Int): Drawable {
        val drawable = AppCompatResources.getDrawable(context, R.drawable.button_bg_enable)
        val wrappedDrawable = DrawableCompat.wrap(drawable!!.mutate())
        DrawableCompat.setTint(wrappedDrawable, color)
        return wrappedDrawable
    }

    /**
     * Builds a filled shape with a stroke from bg_btn_stroke; the cast throws ClassCastException
     * unless the resource yields a GradientDrawable that wrap returns as is. The width arrives in
     * dp and is turned into pixels by Utils.dpToPx before setStroke.
     */
    private fun createOutlineBgDrawable(outlineColor: Int, bgColor: Int, outlineWidth: Int): Drawable {
        val drawable = AppCompatResources.getDrawable(context, R.drawable.bg_btn_stroke)
        val wrappedDrawable = DrawableCompat.wrap(drawable!!.mutate()) as GradientDrawable
        wrappedDrawable.setStroke(Utils.dpToPx(resources, outlineWidth), outlineColor)
        wrappedDrawable.setColor(bgColor)
        return wrappedDrawable
    }

    /**
     * StateListDrawable shows the first added state set that matches the view's current state, and
     * a negative attribute id means that state must be absent, so both the order of addState calls
     * and the signs decide which drawable appears. A colour name missing from theme.colors makes
     * the !! throw NullPointerException while the view is being built; a null state entry simply
     * adds no drawable for that case.
     */
    private fun getBgSelector(componentStates: ComponentStates): StateListDrawable {
        val selector = StateListDrawable()

        when (buttonType) {
            ButtonType.ENABLE_DISABLE -> {
                componentStates.enable?.let { enable ->
                    selector.addState(
                        intArrayOf(android.R.attr.state_enabled),
                        createBgDrawable((theme.colors[enable.backgroundColor])!!)
                    )
                }
                componentStates.disable?.let { disable ->
                    selector.addState(
                        intArrayOf(-android.R.attr.state_enabled),
                        createBgDrawable((theme.colors[disable.backgroundColor])!!)
                    )
                }
            }
            // Enabled and activated are combined here: disabled and not activated gives the plain
            // disabled fill, enabled and activated the enabled fill, and disabled but activated
            // the 1 dp outlined look.
            ButtonType.ENABLE_AND_OUTLINE_DISABLED -> {
                componentStates.disable?.let { disable ->
                    selector.addState(
                        intArrayOf(-android.R.attr.state_enabled, -android.R.attr.state_activated),
                        createBgDrawable((theme.colors[disable.backgroundColor])!!)
                    )
                }
                componentStates.enable?.let { enable ->
                    selector.addState(
                        intArrayOf(android.R.attr.state_enabled, android.R.attr.state_activated),
                        createBgDrawable((theme.colors[enable.backgroundColor])!!)
                    )
                }
                componentStates.outlined_disabled?.let { outlinedDisabled ->
                    selector.addState(
                        intArrayOf(-android.R.attr.state_enabled, android.R.attr.state_activated),
                        createOutlineBgDrawable(
                            (theme.colors[outlinedDisabled.outlineColor])!!,
                            (theme.colors[outlinedDisabled.backgroundColor])!!,
                            1, // outline width in dp
                        )
                    )
                }
            }
            // Only an enabled state is registered, drawn as a 2 dp outline around the background
            // colour.
            ButtonType.POWER_UP_ENABLE -> {
                componentStates.power_up_enabled?.let { power_enabled ->
                    selector.addState(
                        intArrayOf(android.R.attr.state_enabled),
                        createOutlineBgDrawable(
                            (theme.colors[power_enabled.outlineColor])!!,
                            (theme.colors[power_enabled.backgroundColor])!!,
                            2, // outline width in dp
                        )
                    )
                }
            }
            // Ignores the component's states and fills with the theme's "primary" colour as a
            // plain ColorDrawable whenever the button is enabled.
            ButtonType.DIALOG -> {
                selector.addState(
                    intArrayOf(android.R.attr.state_enabled),
                    ColorDrawable((theme.colors["primary"])!!)
                )
            }
        }

        return selector
    }

    /**
     * Colours and state sets go into two parallel lists that are always appended together, so
     * index i of each describes one ColorStateList entry. A state with no textColor is skipped
     * rather than given a default. The state sets mirror those in getBgSelector so text and
     * background switch together.
     */
    private fun getTextColorSelector(componentStates: ComponentStates): ColorStateList {
        val colors = mutableListOf<Any>()
        val states = mutableListOf<IntArray>()

        when (buttonType) {
            // DIALOG reuses the enable and disable text colours even though its background comes
            // from "primary".
            ButtonType.ENABLE_DISABLE, ButtonType.DIALOG -> {
                componentStates.enable?.let { states_enable ->
                    states_enable.textColor?.let { textColor ->
                        colors.add((theme.colors[textColor])!!)
                        states.add(intArrayOf(android.R.attr.state_enabled))
                    }
                }
                componentStates.disable?.let { states_disable ->
                    states_disable.textColor?.let { textColor ->
                        colors.add((theme.colors[textColor])!!)
                        states.add(intArrayOf(-android.R.attr.state_enabled))
                    }
                }
            }
            ButtonType.ENABLE_AND_OUTLINE_DISABLED -> {
                componentStates.disable?.let { disable ->
                    disable.textColor?.let { textColor ->
                        colors.add((theme.colors[textColor])!!)
                        states.add(intArrayOf(-android.R.attr.state_enabled, -android.R.attr.state_activated))
                    }
                }
                componentStates.enable?.let { enable ->
                    enable.textColor?.let { textColor ->
                        colors.add((theme.colors[textColor])!!)
                        states.add(intArrayOf(android.R.attr.state_enabled, android.R.attr.state_activated))
                    }
                }
                componentStates.outlined_disabled?.let { outlinedDisabled ->
                    outlinedDisabled.textColor?.let { textColor ->
                        colors.add((theme.colors[textColor])!!)
                        states.add(intArrayOf(-android.R.attr.state_enabled, android.R.attr.state_activated))
                    }
                }
            }
            ButtonType.POWER_UP_ENABLE -> {
                componentStates.power_up_enabled?.let { power_enabled ->
                    power_enabled.textColor?.let { textColor ->
                        colors.add((theme.colors[textColor])!!)
                        states.add(intArrayOf(android.R.attr.state_enabled))
                    }
                }
            }
        }

        // The entries come from theme.colors, the same Int values passed to createBgDrawable, so
        // the cast only restores the type lost by the Any list.
        return ColorStateList(states.toTypedArray(), colors.map { it as Int }.toIntArray())
    }

    /**
     * Injection must come first because themeManager is a lateinit field and reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    private fun initTheme(context: Context, attrs: AttributeSet?, defStyle: Int?) {
        val app = context.applicationContext as CraftsmanClubApplication
        app.component.inject(this)
        theme = themeManager.currentTheme

        attrs?.let {
            // Index 0 of CAButtonStyle holds the type number; a missing attribute reads as 0,
            // which is ENABLE_DISABLE.
            val styledAttrs = context.theme.obtainStyledAttributes(it, R.styleable.CAButtonStyle, 0, 0)
            val type = styledAttrs.getInteger(0, 0)

            when(type) {
                ButtonType.ENABLE_DISABLE.type -> buttonType = ButtonType.ENABLE_DISABLE
                ButtonType.ENABLE_AND_OUTLINE_DISABLED.type -> buttonType = ButtonType.ENABLE_AND_OUTLINE_DISABLED
                ButtonType.POWER_UP_ENABLE.type -> buttonType = ButtonType.POWER_UP_ENABLE
                ButtonType.DIALOG.type -> buttonType = ButtonType.DIALOG
            }
            // The TypedArray is handed back once the type has been read.
            styledAttrs.recycle()
        }

        // If the theme has no "button" component, the button keeps its inherited background and
        // text colour.
        theme.components["button"]?.let { themeComponent ->
            background = getBgSelector(themeComponent.states)
            setTextColor(getTextColorSelector(themeComponent.states))
        }
    }
}
