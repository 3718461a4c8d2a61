/*
 * Binds a list of tools to toolbox cards in a RecyclerView. Each card's look comes from its tool's
 * consumer flags, purchase date and serial number. onCreateViewHolder inflates the card layout and
 * ToolboxViewHolder caches its child views. onBindViewHolder fills in the text and image, then
 * calls exactly one private cell method, which sets visibility, background and elevation. Those
 * cell methods share the two elevation fields prepared in init, and tapping a filled card hands
 * its Thing to the supplied callback, while empty cards get no click listener.
 */
package com.alriria.craftsmanclub.ui.adapters

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.alriria.craftsmanclub.R
import com.alriria.craftsmanclub.utils.Utils
import com.alriria.craftsmanclub.model.Thing
import com.alriria.craftsmanclub.model.Tool
import com.alriria.craftsmanclub.ui.toolbox.ToolboxViewModel

/**
 * The context is read only in init to convert the elevations and may be null; getItemCount and
 * onBindViewHolder read mDataList directly on every call.
 */
class ToolboxListAdapter(
    var mDataList: List<Tool>,
    var viewModel: ToolboxViewModel,
    val lifecycleOwner: LifecycleOwner,
    context: Context?,
    private val onItemClickListener: ((Thing) -> Unit)
) : RecyclerView.Adapter<ToolboxListAdapter.ToolboxViewHolder>() {
    /**
     * Elevation in pixels for white, raised cards; it starts at the raw companion value and is
     * replaced in init when a context is given.
     */
    var cardElevation = cardElevationValue
    /**
     * Elevation for dotted and empty cards, with the same fallback as cardElevation.
     */
    private var cardNoElevation = cardNoElevationValue

    init {
        context?.let {
            // Converts 8 dp and 0 dp through Utils.dpToPx because View.setElevation takes pixels;
            // without a context the raw values 8F and 0F are used as pixel values instead.
            cardElevation = Utils.dpToPx(it.resources, 8).toFloat()
            cardNoElevation = Utils.dpToPx(it.resources, 0).toFloat()
        }
    }

    /**
     * attachToRoot is false because the RecyclerView attaches the item view itself; parent is
     * passed only so the layout params resolve.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ToolboxViewHolder {
        val v: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.toolbox_thing_layout, parent, false)
        return ToolboxViewHolder(v)
    }

    /**
     * Empty tools take the empty look; all others get text, a placeholder image and a click
     * listener, then one cell method chosen from the consumer data.
     */
    override fun onBindViewHolder(holder: ToolboxViewHolder, position: Int) {
        val tool = mDataList[position]
        if (tool.isAnEmptyTool()) {
            // Holders are reused, so without this a holder that last showed a real tool would
            // still fire the callback for that tool.
            holder.cardContainer.setOnClickListener(null)
            emptyPowerUpCell(holder)
        } else {
            val thing = tool as Thing
            // The placeholder replaces whatever picture a recycled holder still shows before
            // getToolUrlImage is asked for this thing's image.
            holder.toolImage.setImageDrawable(
                AppCompatResources.getDrawable(holder.itemView.context!!, R.drawable.ic_no_tool_image)
            )
            viewModel.getToolUrlImage(thing, holder)
            // Captures this binding's thing, so every rebind swaps in a listener for the current
            // item.
            holder.cardContainer.setOnClickListener { onItemClickListener.invoke(thing) }
            holder.toolDescription.setText(thing.displayName)

            // A null model number shows as "--", and that placeholder is what the spans below
            // emphasize.
            val modelNumber = thing.modelNumber ?: "--"
            val txtToolModel = holder.cardContainer.context.getString(
                R.string.ToolBox_Field_ModelNumber_Text,
                modelNumber
            )

            // Both spans run from the first place the model number appears in the formatted text
            // to its end, so for text ending in "X100" only "X100" turns bold and black and the
            // label keeps its default style.
            val ss = SpannableString(txtToolModel)
            ss.setSpan(
                StyleSpan(android.graphics.Typeface.BOLD),
                txtToolModel.indexOf(modelNumber),
                txtToolModel.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            ss.setSpan(
                ForegroundColorSpan(Color.BLACK),
                txtToolModel.indexOf(modelNumber),
                txtToolModel.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            holder.toolModelNumber.setText(ss);

            // when takes the first true branch, so the order is powered up, qualified, capable,
            // workbench qualified, then the rest; flags that are null count as false, and a null
            // consumer falls to the run block.
            thing.consumer?.let { consumer ->
                when {
                    consumer.isPoweredUp == true -> poweredUpCell(holder)
                    consumer.isPowerUpQualified == true -> poweredUpEligibleCell(holder)
                    consumer.isPowerUpCapable == true -> {
                        // With at least one of the two fields filled: no purchase date gives the
                        // purchase-date card, a date without a serial gives the serial-number
                        // card, and both filled gives the plain card. With neither filled it shows
                        // the ownership card; e.g. date "x", serial "" leads to
                        // missingSerialNumberCell.
                        if (!thing.purchaseDate.isNullOrEmpty() || !thing.serialNumber.isNullOrEmpty()) {
                            if (thing.purchaseDate.isNullOrEmpty()) {
                                missingPurchaseDateCell(holder)
                            } else {
                                if (thing.serialNumber.isNullOrEmpty()) {
                                    missingSerialNumberCell(holder)
                                } else {
                                    ineligibleForPowerUpCell(holder)
                                }
                            }
                        } else {
                            missingOwnerCell(holder)
                        }
                    }
                    // Reached only when the consumer is not powered up, qualified or capable; such
                    // tools always get the plain white card.
                    consumer.isWorkbenchQualified == true -> {
                        ineligibleForPowerUpCell(holder)
                    }
                    else -> {
                        // Uses the same purchase date and serial checks as the capable branch, so
                        // both branches end on the same card for the same fields.
                        if (!thing.purchaseDate.isNullOrEmpty() || !thing.serialNumber.isNullOrEmpty()) {
                            if (thing.purchaseDate.isNullOrEmpty()) {
                                missingPurchaseDateCell(holder)
                            } else {
                                if (thing.serialNumber.isNullOrEmpty()) {
                                    missingSerialNumberCell(holder)
                                } else {
                                    ineligibleForPowerUpCell(holder)
                                }
                            }
                        } else {
                            missingOwnerCell(holder)
                        }
                    }
                }
            } ?: run {
                // A tool without a consumer shows the plain white card.
                ineligibleForPowerUpCell(holder)
            }
        }
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }

    /**
     * Like every cell method here, it sets the visibility of each optional view, because a
     * recycled holder keeps whatever the previous binding set; skipping one could leave, say, a
     * red message on the wrong card.
     */
    private fun ineligibleForPowerUpCell(holder: ToolboxViewHolder) {
        holder.chevronIcon.visibility = View.VISIBLE
        holder.toolDescription.visibility = View.VISIBLE
        holder.toolModelNumber.visibility = View.VISIBLE
        holder.cardContainer.setBackgroundColor(
            ContextCompat.getColor(
                holder.itemView.context,
                R.color.white
            )
        )
        holder.toolEligibleToPowerUpText.visibility = View.GONE
        holder.poweredUpIcon.visibility = View.GONE
        holder.toolPurchaseDate.visibility = View.GONE
        holder.poweredUpAvailableText.visibility = View.GONE
        holder.toolImage.visibility = View.VISIBLE
        holder.toolImageContainer.visibility = View.VISIBLE
        // White cards are raised with cardElevation; the dotted and empty looks use
        // cardNoElevation.
        holder.cardView.setElevation(cardElevation)
    }

    private fun poweredUpEligibleCell(holder: ToolboxViewHolder) {
        holder.chevronIcon.visibility = View.VISIBLE
        holder.toolImage.visibility = View.VISIBLE
        holder.toolImageContainer.visibility = View.VISIBLE
        holder.toolDescription.visibility = View.VISIBLE
        holder.toolModelNumber.visibility = View.VISIBLE
        holder.cardContainer.setBackgroundColor(
            ContextCompat.getColor(
                holder.itemView.context,
                R.color.white
            )
        )
        // This is the only look that shows the eligible label.
        holder.toolEligibleToPowerUpText.visibility = View.VISIBLE
        holder.poweredUpAvailableText.visibility = View.GONE
        holder.toolPurchaseDate.visibility = View.GONE
        holder.poweredUpIcon.visibility = View.GONE
        holder.cardView.setElevation(cardElevation)
    }

    /**
     * Dotted, flat card shared by the three missing-data cases, which differ only in the message
     * string placed in toolPurchaseDate.
     */
    private fun missingPurchaseDateCell(holder: ToolboxViewHolder) {
        holder.chevronIcon.visibility = View.VISIBLE
        holder.toolImage.visibility = View.VISIBLE
        holder.toolImageContainer.visibility = View.VISIBLE
        holder.toolDescription.visibility = View.VISIBLE
        holder.toolModelNumber.visibility = View.VISIBLE
        holder.cardContainer.setBackground(
            AppCompatResources.getDrawable(
                holder.itemView.context,
                R.drawable.gray_dotted_tool_box_card_bg
            )
        )
        // Italic red styling is set here because the three missing-data methods are the only ones
        // that make this view visible.
        holder.toolPurchaseDate.setTypeface(null, Typeface.ITALIC)
        holder.toolPurchaseDate.setTextColor(
            ContextCompat.getColor(
                holder.itemView.context,
                R.color.red
            )
        )
        holder.toolPurchaseDate.text =
            holder.itemView.context.getText(R.string.ToolBox_Field_PurchaseDate_Text)
        holder.toolPurchaseDate.visibility = View.VISIBLE
        holder.toolEligibleToPowerUpText.visibility = View.GONE
        holder.poweredUpIcon.visibility = View.GONE
        holder.poweredUpAvailableText.visibility = View.GONE
        holder.cardView.setElevation(cardNoElevation)
    }

    private fun missingSerialNumberCell(holder: ToolboxViewHolder) {
        holder.chevronIcon.visibility = View.VISIBLE
        holder.toolImage.visibility = View.VISIBLE
        holder.toolImageContainer.visibility = View.VISIBLE
        holder.toolDescription.visibility = View.VISIBLE
        holder.toolModelNumber.visibility = View.VISIBLE
        holder.cardContainer.setBackground(
            AppCompatResources.getDrawable(
                holder.itemView.context,
                R.drawable.gray_dotted_tool_box_card_bg
            )
        )
        holder.toolPurchaseDate.setTypeface(null, Typeface.ITALIC)
        holder.toolPurchaseDate.setTextColor(
            ContextCompat.getColor(
                holder.itemView.context,
                R.color.red
            )
        )
        // Same view as the purchase-date message, with the serial-number text.
        holder.toolPurchaseDate.text =
            holder.itemView.context.getText(R.string.ToolBox_Field_SerialNumber_Text)
        holder.toolPurchaseDate.visibility = View.VISIBLE
        holder.poweredUpAvailableText.visibility = View.GONE
        holder.toolEligibleToPowerUpText.visibility = View.GONE
        holder.poweredUpIcon.visibility = View.GONE
        holder.cardView.setElevation(cardNoElevation)
    }

    private fun missingOwnerCell(holder: ToolboxViewHolder) {
        holder.chevronIcon.visibility = View.VISIBLE
        holder.toolImage.visibility = View.VISIBLE
        holder.toolImageContainer.visibility = View.VISIBLE
        holder.toolDescription.visibility = View.VISIBLE
        holder.toolModelNumber.visibility = View.VISIBLE
        holder.cardContainer.setBackground(
            AppCompatResources.getDrawable(
                holder.itemView.context,
                R.drawable.gray_dotted_tool_box_card_bg
            )
        )
        holder.toolPurchaseDate.setTypeface(null, Typeface.ITALIC)
        holder.toolPurchaseDate.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.red))
        // Same view again, with the ownership-details text.
        holder.toolPurchaseDate.text =
            holder.itemView.context.getText(R.string.ToolBox_Field_OwnershipDetails_Text)
        holder.toolPurchaseDate.visibility = View.VISIBLE
        holder.toolEligibleToPowerUpText.visibility = View.GONE
        holder.poweredUpIcon.visibility = View.GONE
        holder.poweredUpAvailableText.visibility = View.GONE
        holder.cardView.setElevation(cardNoElevation)
    }

    private fun poweredUpCell(holder: ToolboxViewHolder) {
        holder.chevronIcon.visibility = View.VISIBLE
        holder.toolImage.visibility = View.VISIBLE
        holder.toolImageContainer.visibility = View.VISIBLE
        holder.toolDescription.visibility = View.VISIBLE
        holder.toolModelNumber.visibility = View.VISIBLE
        // The only look with the powered-up icon visible.
        holder.poweredUpIcon.visibility = View.VISIBLE
        holder.cardContainer.setBackgroundColor(
            ContextCompat.getColor(
                holder.itemView.context,
                R.color.white
            )
        )
        holder.toolEligibleToPowerUpText.visibility = View.GONE
        holder.toolPurchaseDate.visibility = View.GONE
        holder.poweredUpAvailableText.visibility = View.GONE
        holder.cardView.setElevation(cardElevation)
    }

    /**
     * Shows an empty slot: dotted empty background, the available text and no tool details.
     */
    private fun emptyPowerUpCell(holder: ToolboxViewHolder) {
        holder.poweredUpAvailableText.visibility = View.VISIBLE

        holder.cardContainer.setBackground(
            AppCompatResources.getDrawable(
                holder.itemView.context,
                R.drawable.empty_dotted_tool_box_card_bg
            )
        )

        // INVISIBLE rather than GONE keeps the space these views take, so the empty card keeps the
        // layout of a filled one.
        holder.toolImage.visibility = View.INVISIBLE
        holder.toolImageContainer.visibility = View.INVISIBLE
        holder.toolDescription.visibility = View.INVISIBLE
        holder.toolModelNumber.visibility = View.INVISIBLE
        holder.chevronIcon.visibility = View.INVISIBLE
        holder.toolPurchaseDate.visibility = View.GONE
        holder.toolEligibleToPowerUpText.visibility = View.GONE
        holder.poweredUpIcon.visibility = View.GONE

        holder.cardView.setElevation(cardNoElevation)
    }

    /**
     * Looks up each child view once per inflated item, so binding never searches the view tree
     * again.
     */
    class ToolboxViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var cardView = itemView.findViewById<CardView>(R.id.card_view_tool)
        internal var cardContainer = itemView.findViewById<ConstraintLayout>(R.id.card_container)
        internal var toolImage = itemView.findViewById<ImageView>(R.id.tool_image)
        internal var toolImageContainer = itemView.findViewById<RelativeLayout>(R.id.tool_img_container)
        internal  var toolDescription = itemView.findViewById<TextView>(R.id.tool_description)
        internal  var toolModelNumber = itemView.findViewById<TextView>(R.id.tool_model_number)
        /**
         * The view with id topLeft shows the missing purchase date, serial number or ownership
         * message, not only a purchase date.
         */
        internal  var toolPurchaseDate = itemView.findViewById<TextView>(R.id.topLeft)
        internal  var toolEligibleToPowerUpText = itemView.findViewById<LinearLayout>(R.id.tool_power_up_label)
        internal  var poweredUpIcon = itemView.findViewById<ImageView>(R.id.powered_up_icon)
        internal  var poweredUpAvailableText = itemView.findViewById<TextView>(R.id.power_up_available)
        internal  var chevronIcon = itemView.findViewById<ImageView>(R.id.chevron_right_icon)
    }

    companion object {
        /**
         * Used as pixel values when no context is passed to the adapter.
         */
        const val cardNoElevationValue = 0F
        const val cardElevationValue = 8F
    }
}
