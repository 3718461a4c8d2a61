/*
 * Builds a card banner about power-ups whose colors and welcome text come from the app theme. Each
 * constructor calls initHeader. It injects the ThemeManager, keeps the current theme, inflates the
 * banner layout into this card and applies the colors of the theme's power_up_banner component.
 * Callers then drive visibility: verifyPowerUpBanner hides the expanded section and shows or hides
 * the minimized one, and updatePowerUpNumber fills in the remaining count or hides the minimized
 * section when none remain.
 */
package com.alriria.craftsmanclub.theme

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alriria.craftsmanclub.CraftsmanClubApplication
import com.alriria.craftsmanclub.R
import javax.inject.Inject

class CAPowerUpBanner : CardView {
    @Inject lateinit var themeManager: ThemeManager
    lateinit var theme: CATheme

    constructor(context: Context) : super(context) {
        initHeader(context, null, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initHeader(context, attrs, null)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initHeader(context, attrs, defStyle)
    }

    private fun initHeader(context: Context, attrs: AttributeSet?, defStyle: Int?) {
        val app = context.applicationContext as CraftsmanClubApplication
        // Injection must run before themeManager is read on the next line, since the lateinit
        // field is unset until then.
        app.component.inject(this)
        theme = themeManager.currentTheme
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Passing this as root attaches the inflated views to the card, so the findViewById calls
        // below search them.
        inflater.inflate(R.layout.power_up_banner, this)

        val component =
            theme.components["power_up_banner"]

        findViewById<TextView>(R.id.welcome_power_up_textView).text =
            ThemeUtils.getWelcomePowerUpTextByBrand(themeManager, context)

        // If the component, its states or its enable entry is absent, no colors are applied and
        // the layout's own colors stay.
        component?.states?.enable?.let { enable ->
            enable.backgroundColor?.let { colorName ->
                theme.colors[colorName]?.let { color ->
                    findViewById<CardView>(R.id.power_up_banner_container).setCardBackgroundColor(
                        color
                    )
                    findViewById<LinearLayout>(R.id.power_up_text_container).setBackgroundColor(
                        color
                    )

                }
            }
            enable.backgroundOverlayColor?.let { colorName ->
                theme.colors[colorName]?.let { color ->
                    findViewById<View>(R.id.power_up_overlay_bg).setBackgroundColor(
                        color
                    )
                }
            }
            // Unlike the background entries, text color names are looked up with !!, so a name
            // missing from theme.colors throws during construction.
            enable.textColor?.let {
                color ->
                    findViewById<TextView>(R.id.power_ups_unlocked_textview).setTextColor(theme.colors[color]!!)
                    findViewById<TextView>(R.id.textView_power_up_available).setTextColor(theme.colors[color]!!)
                    findViewById<TextView>(R.id.power_up_extend_description_textview).setTextColor(theme.colors[color]!!)
            }
            enable.secondaryTextColor?.let {
                color ->
                    findViewById<TextView>(R.id.welcome_power_up_textView).setTextColor(theme.colors[color]!!)
            }
            enable.tertiaryTextColor?.let {
                color ->
                findViewById<TextView>(R.id.learn_more_textview).setTextColor(theme.colors[color]!!)
            }
        }
    }

    /**
     * Shows how many power-ups are still free, as MAX_POWER_UPS minus toolsCount: with 1 tool the
     * text gets 1 and 2, and with 0 it gets 2 and 2. This method only hides the minimized section
     * and never makes it visible again.
     */
    fun updatePowerUpNumber(toolsCount: Int){
        if(toolsCount == MAX_POWER_UPS){
            findViewById<ConstraintLayout>(R.id.constraint_minimized_power_up_banner)
                .visibility = View.GONE
        }else{
            findViewById<TextView>(R.id.textView_power_up_available).text =
                context.getString(
                    R.string.msg_power_ups_available,
                    (MAX_POWER_UPS - toolsCount).toString(),
                    MAX_POWER_UPS.toString()
                )
        }
    }

    /**
     * Null counts as zero, so the minimized section is shown unless the count equals
     * MAX_POWER_UPS; the expanded section is hidden on every call.
     */
    fun verifyPowerUpBanner(totalTools: Int?){
        findViewById<ConstraintLayout>(R.id.constraint_expanded_power_up_banner)
            .visibility = View.GONE

        if((totalTools ?: 0) == MAX_POWER_UPS){
            findViewById<ConstraintLayout>(R.id.constraint_minimized_power_up_banner)
                .visibility = View.GONE
        }else{
            findViewById<ConstraintLayout>(R.id.constraint_minimized_power_up_banner)
                .visibility = View.VISIBLE
        }
    }



    companion object{
        const val MAX_POWER_UPS = 2
    }
}
