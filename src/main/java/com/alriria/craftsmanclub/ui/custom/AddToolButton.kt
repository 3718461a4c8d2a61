/*
 * Draws a Material card that offers one of two registration choices: a craftsman variant with an
 * extra logo, or an other variant without it, each in a selected or unselected look. Every
 * constructor goes through initButton, which inflates the layout and, when XML attributes exist,
 * picks the variant and its first look. After that, selectCraftsman and selectOther redraw the
 * card on demand, and each draw fully replaces the previous look.
 */
package com.alriria.craftsmanclub.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.card.MaterialCardView
import com.alriria.craftsmanclub.R
import com.alriria.craftsmanclub.utils.Utils
import kotlinx.android.synthetic.main.add_tool_button_layout.view.*

class AddToolButton: MaterialCardView {

    // Set only from the first attribute of AddToolButtonStyle and read only in initButton to
    // choose the first drawing; the public select methods never consult it.
    private var isAddCraftsman = false

    // With no AttributeSet, initButton only inflates, so the card keeps its default radius and the
    // layout's initial texts and images until a select method runs.
    constructor(context: Context) : super(context) {
        initButton(context, null, null)
    }


    constructor(context: Context, attrs: AttributeSet) : super(context, attrs){
        initButton(context, attrs, null)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        initButton(context, attrs, defStyle)
    }

    // Inflation must come first because the draw methods reach the child views through synthetic
    // properties. The attributes are read with both default style values passed as 0, so only the
    // XML and the theme supply them.
    private fun initButton( context: Context, attrs: AttributeSet?, defStyle: Int?)
    {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.add_tool_button_layout,this)

        if (attrs != null) {
            val themedAttrs =
                context.theme.obtainStyledAttributes(attrs, R.styleable.AddToolButtonStyle, 0, 0)

            // first attribute of AddToolButtonStyle
            isAddCraftsman = themedAttrs.getBoolean(0, false)

            this.radius = (Utils.dpToPx(themedAttrs.resources, 10)).toFloat()
            // Recycle comes after every read from themedAttrs, including its resources used for
            // the 10 dp radius.
            themedAttrs.recycle()

            // A craftsman button starts selected and any other button starts unselected.
            if (isAddCraftsman){
                drawAddCraftsmanToolButton(true)
            }
            else {
                drawAddOtherToolButton(false)
            }
        }
    }

    // Selected shows as 10 elevation with no outline, and unselected as zero elevation with a 1 dp
    // gray outline. Only this variant shows the logo and clears the image padding.
    private fun drawAddCraftsmanToolButton(isSelected :Boolean)
    {
        tv_add_tool_title.text = resources.getString(R.string.register)
        tv_add_tool_desc.text = resources.getString(R.string.add_craftsman_desc)

        iv_craftsman_logo.visibility = View.VISIBLE

        iv_add_tool_image.setPadding(Utils.dpToPx(resources, 0),Utils.dpToPx(resources, 0),Utils.dpToPx(resources, 0),Utils.dpToPx(resources, 0))
        this.strokeColor = ContextCompat.getColor(context, R.color.card_add_tool_gray)
        if (isSelected) {
            iv_add_tool_image.setImageResource(R.drawable.ic_register_craftsman_selected)
            iv_craftsman_logo.setImageResource(R.drawable.ic_craftsman_logo_selected)
            tv_add_tool_title.setTextColor(ContextCompat.getColor(context, R.color.black))
            tv_add_tool_desc.setTextColor(ContextCompat.getColor(context, R.color.black))
            this.cardElevation = 10F
            this.strokeWidth = Utils.dpToPx(resources, 0)

        }
        else {
            iv_add_tool_image.setImageResource(R.drawable.ic_register_craftsman_unselected)
            iv_craftsman_logo.setImageResource(R.drawable.ic_craftsman_logo_unselected)
            tv_add_tool_title.setTextColor(ContextCompat.getColor(context, R.color.gray_4))
            tv_add_tool_desc.setTextColor(ContextCompat.getColor(context, R.color.gray_4))
            this.cardElevation = 0F
            this.strokeWidth = Utils.dpToPx(resources, 1)
        }
    }

    // Mirrors the craftsman drawing with its own texts and images, but hides the logo with GONE so
    // it takes no space, and pads the image by 10 dp on each side.
    private fun drawAddOtherToolButton(isSelected :Boolean)
    {
        tv_add_tool_title.text = resources.getString(R.string.register_other)
        tv_add_tool_desc.text = resources.getString(R.string.add_other_desc)

        iv_craftsman_logo.visibility = View.GONE

        iv_add_tool_image.setPadding(Utils.dpToPx(resources, 10),Utils.dpToPx(resources, 10),Utils.dpToPx(resources, 10),Utils.dpToPx(resources, 10))
        this.strokeColor = ContextCompat.getColor(context, R.color.card_add_tool_gray)
        if (isSelected) {
            iv_add_tool_image.setImageResource(R.drawable.ic_register_other_selected)
            tv_add_tool_title.setTextColor(ContextCompat.getColor(context, R.color.black))
            tv_add_tool_desc.setTextColor(ContextCompat.getColor(context, R.color.black))
            this.cardElevation = 10F
            this.strokeWidth = Utils.dpToPx(resources, 0)
        }
        else {
            iv_add_tool_image.setImageResource(R.drawable.ic_register_other_unselected)
            tv_add_tool_title.setTextColor(ContextCompat.getColor(context, R.color.gray_4))
            tv_add_tool_desc.setTextColor(ContextCompat.getColor(context, R.color.gray_4))
            this.cardElevation = 0F
            this.strokeWidth = Utils.dpToPx(resources, 1)
        }
    }

    // Draws the craftsman variant in the given state whatever variant initButton picked;
    // selectOther does the same for the other variant, so callers should use the method matching
    // the card.
    public fun selectCraftsman(isSelected :Boolean) {
        drawAddCraftsmanToolButton(isSelected)
    }

    public fun selectOther(isSelected :Boolean){
        drawAddOtherToolButton(isSelected)
    }


}
