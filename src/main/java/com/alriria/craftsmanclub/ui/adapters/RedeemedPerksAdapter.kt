/*
 * Inflates card_redeemed_perk rows for a fixed count of five and binds no data to them, so every
 * row shows the layout exactly as inflated.
 */
package com.alriria.craftsmanclub.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alriria.craftsmanclub.R

class RedeemedPerksAdapter: RecyclerView.Adapter<RedeemedPerksAdapter.RedeemedPerkViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RedeemedPerkViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.card_redeemed_perk, parent, false)
        return RedeemedPerkViewHolder(view)
    }

    override fun getItemCount(): Int {
        // The count does not depend on any data passed in.
        return 5
    }

    override fun onBindViewHolder(holder: RedeemedPerkViewHolder, position: Int) {
    }

    class RedeemedPerkViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

    }
}
