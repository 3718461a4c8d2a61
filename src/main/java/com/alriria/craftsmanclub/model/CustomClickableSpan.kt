package com.alriria.craftsmanclub.model

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.StateListDrawable
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.annotation.ColorInt

class CustomClickableSpan(
    //custom text here
    val string: String,
    //custom link here
    private val url: String,
    //color you custom text here
    private val textColor: Int,
    private val listener: OnClickListener
) : ClickableSpan() {

    /**
     * Creates a [StateListDrawable] for a color, used to change the TextView background
     * color when it is being pressed
     */
    private fun makeSelector(@ColorInt color: Int): StateListDrawable {
        // Pressed, selected, focused and activated states show the color at alpha 45 of 255 and
        // fade out over 400 ms. The first matching state wins, so the empty catch-all set must
        // stay last.
        val res = StateListDrawable()
        res.setExitFadeDuration(400)
        res.alpha = 45

        //pressed
        res.addState(intArrayOf(android.R.attr.state_pressed), ColorDrawable(color))

        res.addState(intArrayOf(android.R.attr.state_selected), ColorDrawable(color))

        res.addState(intArrayOf(android.R.attr.state_focused), ColorDrawable(color))

        //activated
        res.addState(intArrayOf(android.R.attr.state_activated), ColorDrawable(color))

        //use a transparent color here to hide the background color
        res.addState(intArrayOf(), ColorDrawable(Color.TRANSPARENT))
        return res
    }

    /**
     * Passes back the url given at construction, not the displayed string.
     */
    override fun onClick(widget: View) {
        listener.onClick(url)
    }

    /**
     * Drops the default link underline and draws the span bold in textColor.
     */
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
        ds.color = textColor
        ds.typeface = Typeface.DEFAULT_BOLD
        ds.drawableState = makeSelector(textColor).state
    }

    // For handling ClickableString
    interface OnClickListener {
        fun onClick(url: String)
    }


}
