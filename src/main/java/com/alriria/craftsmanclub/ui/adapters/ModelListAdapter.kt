/*
 * Adapts a list of products for a list view. getView labels each row with its model name or SKU
 * and loads its image with Glide. ListFilter narrows the items by a case-insensitive substring
 * match. Filtering reads dataList, and publishResults then replaces the adapter's items with the
 * matches.
 */
package com.alriria.craftsmanclub.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.alriria.craftsmanclub.R
import com.alriria.craftsmanclub.model.ProductsItem
import com.alriria.craftsmanclub.theme.ThemeManager
import com.alriria.craftsmanclub.theme.ThemeUtils
import java.util.Locale

class ModelListAdapter(
    mContext: Context,
    private var dataList: List<ProductsItem>,
    var themeManager: ThemeManager
) :
    ArrayAdapter<ProductsItem>(mContext, 0, dataList) {


    override fun getFilter(): Filter {
        return ListFilter()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled convertView is reused, and only a null one is inflated.
        val view: View = convertView
            ?: LayoutInflater.from(parent.context).inflate(R.layout.adapter_model_list, parent, false)

        try {
            // Rows with a null or empty model name fall back to the SKU.
            getItem(position).let { item ->
                view.findViewById<TextView>(R.id.textView_tool_list_adapter).text =
                    if (item.modelName.isNullOrEmpty()) item.sku else item.modelName

                Glide.with(context)
                    .load(item.imageUrl)
                    .fitCenter()
                    .placeholder(R.drawable.ic_no_tool_image)
                    .into(view.findViewById<ImageView>(R.id.imageView_tool_list_adapter))
            }
        } catch (e: Exception) {
            // A failing row is logged and still returned, with its highlight background.
            e.printStackTrace()
        }

        view.background = ThemeUtils.getHighlightDrawable(themeManager)

        return view
    }

    inner class ListFilter : Filter() {

        /**
         * Filter runs this off the UI thread, and publishResults later applies its result on the
         * UI thread.
         */
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val results = FilterResults()

            val suggestionList = ArrayList<ProductsItem>()
            // For example, the constraint " Drill " becomes "drill" and matches the model name
            // "Cordless Drill". An empty constraint matches every item with a model name or a
            // non-null SKU.
            val stringSearch = constraint.toString().lowercase(Locale.getDefault()).trim()

            for (item in dataList) {
                // The SKU is searched only when the model name is null or empty, which mirrors the
                // label getView shows.
                if (item.modelName.isNullOrEmpty()) {
                    if (item.sku?.lowercase(Locale.getDefault())?.contains(stringSearch) == true) {
                        suggestionList.add(item)
                    }
                } else if (item.modelName.lowercase(Locale.getDefault()).contains(stringSearch)) {
                    suggestionList.add(item)
                }
            }
            results.values = suggestionList
            results.count = suggestionList.size

            return results
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults) {
            try {
                clear()
                addAll(results.values as List<ProductsItem>)

                // An empty result invalidates the list instead of reporting a change.
                if (results.count > 0) {
                    notifyDataSetChanged()
                } else {
                    notifyDataSetInvalidated()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
