/*
 * Image button whose background is a theme asset that changes when the button is selected.
 * initTheme injects the ThemeManager, captures the current theme, reads the two asset names from
 * CAImageStyle and, only when XML attributes are present, builds a StateListDrawable from
 * theme.assets through ThemeUtils.getDrawable.
 */
package com.alriria.craftsmanclub.theme

import android.content.Context
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageButton
import com.alriria.craftsmanclub.CraftsmanClubApplication
import com.alriria.craftsmanclub.R
import javax.inject.Inject

class CAImageButton : AppCompatImageButton {

    /**
     * Asset key read from XML; assigning it afterwards does not rebuild the background.
     */
    var image: String? = null
    private var imageSelected: String? = null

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
     * The selected drawable is added first because the empty state set added after it matches
     * every state; in the other order the selected image would never show. Any name that
     * ThemeUtils.getDrawable resolves to null adds no entry.
     */
    private fun getImageDrawable(image: String?, imageSelected: String?): StateListDrawable {
        val selector = StateListDrawable()

        ThemeUtils.getDrawable(theme.assets[imageSelected], context)?.let { drawable ->
            selector.addState(intArrayOf(android.R.attr.state_selected), drawable)
        }

        ThemeUtils.getDrawable(theme.assets[image], context)?.let { drawable ->
            selector.addState(intArrayOf(), drawable)
        }

        return selector
    }


    private fun initTheme(context: Context, attrs: AttributeSet?, defStyle: Int?) {
        val app = context.applicationContext as CraftsmanClubApplication
        app.component.inject(this)

        theme = themeManager.currentTheme
        attrs?.let {
            // Index 0 is the normal asset name and index 1 the selected one; either is null when
            // its attribute is absent.
            val styledAttrs = context.theme.obtainStyledAttributes(it, R.styleable.CAImageStyle, 0, 0)
            image = styledAttrs.getString(0)
            imageSelected = styledAttrs.getString(1)
            styledAttrs.recycle()

            // Applied as background, not as the image source, so buttons built in code without
            // attributes keep their default background.
            background = getImageDrawable(image, imageSelected)
        }
    }
}
