/*
 * A card that inflates its header layout into itself. It then tints the inner card with the
 * enabled-state background color of the workbench counter header component. That color comes from
 * the current theme.
 */
package com.alriria.craftsmanclub.theme

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import com.alriria.craftsmanclub.CraftsmanClubApplication
import com.alriria.craftsmanclub.R
import javax.inject.Inject

class CAUnlockPerksHeader : CardView {
    @Inject
    lateinit var themeManager: ThemeManager
    lateinit var theme: CATheme


    constructor(context: Context) : super(context) {
        initHeader(context, null, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initHeader(context, attrs, null)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initHeader(context, attrs, defStyleAttr)
    }

    /**
     * Every constructor ends here. Injection has to come first because themeManager is lateinit
     * and reading it before inject would throw.
     */
    private fun initHeader(context: Context, attr: AttributeSet?, defStyle: Int?) {
        ((context.applicationContext) as CraftsmanClubApplication).getComponent().inject(this)
        // The color is applied only once during construction, so a later theme change is not
        // reflected until the view is recreated.
        theme = themeManager.currentTheme
        val layoutInflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        layoutInflater.inflate(R.layout.unlock_perks_header, this)

        // Every link in this chain is null-safe. A missing component, state, color name or color
        // entry leaves the layout's own background in place.
        theme.components?.get(CAThemeConstants.WORKBENCH_COUNTER_HEADER_VIEW)?.let {
            it.states?.enable?.backgroundColor?.let { colorName ->
                theme.colors?.get(colorName)?. let { colorValue ->
                    findViewById<CardView>(R.id.cardview_unlock_perks_header).setCardBackgroundColor(colorValue)
                }
            }
        }
    }
}
