/*
 * A banner layout that inflates its message view into itself. While being constructed, it tints
 * both the icon and the text with the enabled-state text color of the welcome banner info section
 * component. setIconResource and setText fill in the content later, finding each child by id on
 * every call.
 */
package com.alriria.craftsmanclub.theme

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alriria.craftsmanclub.CraftsmanClubApplication
import com.alriria.craftsmanclub.R
import javax.inject.Inject

class CAWelcomeBannerMessage : ConstraintLayout {
    @Inject
    lateinit var themeManager: ThemeManager
    lateinit var theme: CATheme


    constructor(context: Context) : super(context) {
        initTheme(context, null, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initTheme(context, attrs, null)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initTheme(context, attrs, defStyleAttr)
    }

    /**
     * Called by every constructor. Injection has to run before themeManager is read, since the
     * field is lateinit.
     */
    private fun initTheme(context: Context, attr: AttributeSet?, defStyle: Int?) {
        ((context.applicationContext) as CraftsmanClubApplication).getComponent().inject(this)
        theme = themeManager.currentTheme
        val layoutInflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        layoutInflater.inflate(R.layout.welcome_back_banner_message, this)
        theme.components?.get(CAThemeConstants.WELCOME_BANNER_INFO_SECTION)?.let {
            // Only the lookup up to the color name is null-safe. If that name has no entry in
            // theme.colors, the !! throws NullPointerException out of the constructor.
            it.states.enable?.textColor?.let { colorName ->
                    findViewById<AppCompatImageView>(R.id.ic_message).setColorFilter(theme.colors!![colorName]!!)
                    findViewById<TextView>(R.id.tv_message).setTextColor(theme.colors!![colorName]!!)
            }
        }
    }

    /**
     * Safe to call any time after construction, since every constructor has already inflated the
     * layout holding ic_message.
     */
    fun setIconResource(@DrawableRes resource: Int) {
        findViewById<AppCompatImageView>(R.id.ic_message).setImageResource(resource)
    }

    /**
     * This replaces the text but keeps the theme color that was set during construction.
     */
    fun setText(message: String) {
        findViewById<TextView>(R.id.tv_message).text = message
    }

}
