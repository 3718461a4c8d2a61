/*
 * Shows a RecyclerView of cards, each built from the title, description and image resource at the
 * same index of the three lists.
 */
package com.alriria.craftsmanclub.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alriria.craftsmanclub.R

class CardAdapter(
    private val titleDataSource: List<String>,
    private val descriptionDataSource: List<String>,
    private val imagesDataSource: List<Int>
) : RecyclerView.Adapter<CardAdapter.ViewHolder>() {

    /**
     * Looks the card views up once per holder, so binding only assigns values.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var cardImage: ImageView = itemView.findViewById(R.id.card_image)
        internal var cardTitle: TextView = itemView.findViewById(R.id.card_title)
        internal var cardDescription: TextView = itemView.findViewById(R.id.card_description)
    }

    /**
     * Only the titles set the count, so the description and image lists must be at least as long,
     * or binding throws IndexOutOfBoundsException.
     */
    override fun getItemCount() = titleDataSource.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        with(holder) {
            cardImage.setBackgroundResource(imagesDataSource[position])
            cardTitle.text = titleDataSource[position]
            cardDescription.text = descriptionDataSource[position]
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because the RecyclerView attaches the view itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.card_item, parent, false)
        return ViewHolder(view)
    }
}
