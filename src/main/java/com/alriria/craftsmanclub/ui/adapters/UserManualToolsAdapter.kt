package com.alriria.craftsmanclub.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.alriria.craftsmanclub.R
import com.alriria.craftsmanclub.ui.usermanuals.UserManualsActivityViewModel

/**
 * Adapter class for binding data to a RecyclerView in the User Manuals feature.
 *
 * @param mDataList The list of data to be displayed in the RecyclerView.
 * @param context The context of the application or activity.
 * @param onItemClickListener A lambda function to handle item click events.
 */
class UserManualToolsAdapter(
    private var mDataList: List<UserManualsActivityViewModel.UserManualToolResponse>,
    val context: Context,
    private val onItemClickListener: (Pair<String?, String>) -> Unit,
) : RecyclerView.Adapter<UserManualToolsAdapter.UserManualViewHolder>() {

    /**
     * Returns null when the item has neither sku nor modelName, when no URL segment starts with
     * that title, or when the segment after it is not all digits.
     */
    private fun getManualType(manualResponse: UserManualsActivityViewModel.UserManualToolResponse): String? {
        val manualURL = manualResponse.toolManualURL
        val manualURLSplit = manualURL.split("/")
        // sku takes priority over modelName, matching the title shown in onBindViewHolder.
        var toolDefaultTitle = manualResponse.tool.sku

        if (toolDefaultTitle == null) {
            toolDefaultTitle = manualResponse.tool.modelName
        }

        var manualTypeLabel: String? = null
        // The title match is case-insensitive and only needs a prefix. For example, sku "ab12"
        // matches the segment "AB12-X" in "…/AB12-X/3/file", and the following "3" becomes the
        // type.
        for ((index, item) in manualURLSplit.withIndex()) {
            if (toolDefaultTitle?.let { item.startsWith(it, ignoreCase = true) } == true) {

                // Extract the next part after the toolDefaultTitle
                if (index + 1 < manualURLSplit.size) {
                    val toolType = manualURLSplit[index + 1]
                    // Check if the next part is a number
                    if (isNumber(toolType)) {
                        manualTypeLabel = context.resources.getString(R.string.type_user_manuals, toolType)
                    }
                    // The search stops at the first match that has a following segment, even when
                    // that segment is not numeric. A match on the last segment lets the loop keep
                    // going.
                    break
                }
            }
        }
        return manualTypeLabel
    }

    /**
     * Null and empty input count as not a number. isDigit accepts any Unicode digit, not only
     * ASCII.
     */
    private fun isNumber(str: String?): Boolean = !str.isNullOrEmpty() && str.all { it.isDigit() }

    /**
     * Called to get the total number of items in the dataset.
     *
     * @return The total number of items in the dataset.
     */
    override fun getItemCount() = mDataList.size

    /**
     * Binds data to the ViewHolder at the specified position.
     *
     * @param holder The ViewHolder to bind data to.
     * @param position The position of the item in the dataset.
     */
    override fun onBindViewHolder(holder: UserManualViewHolder, position: Int) {
        val item = mDataList[position]

        // Holders are recycled, so the image is reset before Glide loads. This keeps the previous
        // row's tool image from showing.
        holder.userManualToolImage.setImageDrawable(
            AppCompatResources.getDrawable(holder.itemView.context, R.drawable.ic_no_tool_image),
        )


        Glide.with(context)
            .load(item.tool.imageUrl)
            .centerInside()
            .placeholder(R.drawable.ic_no_tool_image)
            .into(holder.userManualToolImage)

        var defaultTitle = item.tool.sku

        if (defaultTitle == null) {
            defaultTitle = item.tool.modelName
        }

        holder.userManualToolModel.text = defaultTitle
        holder.userManualToolDescription.text = item.tool.productDescription

        val manualTypeLabel = getManualType(item)
        // Both branches set visibility because a recycled holder may still carry the state from an
        // earlier row.
        if (manualTypeLabel == null) {
            holder.userManualToolType.visibility = View.GONE
        } else {
            holder.userManualToolType.text = manualTypeLabel
            holder.userManualToolType.visibility = View.VISIBLE
        }

        // Set click listener for tool container
        holder.userManualCardContainer.setOnClickListener {
            // The click sends the same sku-or-modelName title that is shown in the row, together
            // with the raw manual URL.
            onItemClickListener(Pair(defaultTitle, item.toolManualURL))
        }
    }

    /**
     * Called when RecyclerView needs a new ViewHolder to represent an item.
     *
     * @param parent The parent ViewGroup.
     * @param viewType The view type of the new View.
     * @return A new ViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserManualViewHolder {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        val itemResult = LayoutInflater.from(parent.context)
            .inflate(R.layout.user_manual_tool_layout, parent, false)
        return UserManualViewHolder(itemResult)
    }

    /**
     * ViewHolder class for caching the views inside each item layout in the RecyclerView.
     *
     * @param itemView The root view of the item layout.
     */
    class UserManualViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var userManualCardContainer: ConstraintLayout = itemView.findViewById(R.id.card_container)
        internal var userManualToolImage: ImageView = itemView.findViewById(R.id.iv_user_manual_tool_image)
        internal var userManualToolModel: TextView = itemView.findViewById(R.id.tv_user_manual_model)
        internal var userManualToolDescription: TextView = itemView.findViewById(R.id.tv_user_manual_description)
        internal var userManualToolType: TextView = itemView.findViewById(R.id.tv_user_manual_type)
    }
}
