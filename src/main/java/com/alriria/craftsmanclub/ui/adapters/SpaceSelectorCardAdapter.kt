/*
 * Shows selectable theme cards built from three parallel lists and reports the chosen theme string
 * through a callback. The item count comes from the title list. Each bind reads the image, title
 * and description at the same position. It then picks the theme by position alone, styles the
 * select button to match and wires the button's click to onSelectThemeListener.
 */
package com.alriria.craftsmanclub.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.alriria.craftsmanclub.R

class SpaceSelectorCardAdapter(
    private val titleDataSource: List<String>,
    private val descriptionDataSource: List<String>,
    private val imagesDataSource: List<Int>,
    private val onSelectThemeListener: (String) -> Unit
) :
    RecyclerView.Adapter<SpaceSelectorCardAdapter.ViewHolder>() {
    /**
     * The description and image lists are read at the same positions, so each must hold at least
     * as many entries as the title list.
     */
    override fun getItemCount(): Int {
        return titleDataSource.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val theme: String
        // The theme depends on position only: position 0 gets the first theme string and every
        // other position gets the second, whatever the lists contain.
        if (position == 0) {
            theme = "craftsman"
        } else {
            theme = "dewalt"
        }
        holder.cardImage.setImageResource(imagesDataSource[position])
        holder.cardTitle.text = titleDataSource[position]
        holder.cardDescription.text = descriptionDataSource[position]
        // The first theme gets a red background with white text, and the other theme gets a yellow
        // background with black text.
        if (theme == "craftsman") {
            holder.btnSelectSpace.background =
                AppCompatResources.getDrawable(holder.btnSelectSpace.context,
                    R.drawable.button_bg_enable_red)
            holder.btnSelectSpace.setTextColor(ContextCompat.getColor(holder.btnSelectSpace.context,
                R.color.white))
        } else {
            holder.btnSelectSpace.background =
                AppCompatResources.getDrawable(holder.btnSelectSpace.context,
                    R.drawable.button_bg_enable_yellow)
            holder.btnSelectSpace.setTextColor(ContextCompat.getColor(holder.btnSelectSpace.context,
                R.color.black))
        }
        holder.btnSelectSpace.setOnClickListener {
          // The lambda captures the theme chosen for this bind, so a reused holder reports the
          // theme of its latest position.
          onSelectThemeListener(theme)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.space_selector_card_item, parent, false)
        return ViewHolder(view)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var cardImage: ImageView = itemView.findViewById(R.id.card_image)
        internal var cardTitle: TextView = itemView.findViewById(R.id.card_title)
        internal var cardDescription: TextView = itemView.findViewById(R.id.card_description)
        internal var btnSelectSpace: TextView = itemView.findViewById(R.id.btn_select_space)
    }
}
