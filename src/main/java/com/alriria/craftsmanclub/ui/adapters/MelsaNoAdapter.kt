/*
 * Fills a RecyclerView with one card per entry of a list of card types. onCreateViewHolder
 * inflates a shared frame, and each bind clears its CardView container and refills it with the
 * layout for that position's type. Each card's clickable view gets a MelsaNoClickListener built
 * from this adapter and a distinct number from 0 to 3. The companion's static extension functions
 * forward to the TodaysPicksOnClickListener passed in.
 */
package com.alriria.craftsmanclub.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.alriria.craftsmanclub.R
import com.alriria.craftsmanclub.utils.enums.PicksCardType
import melsano.MelsaNoClickListener

class MelsaNoAdapter(
    private var cards: List<PicksCardType>,
    private val listener: TodaysPicksOnClickListener
) :
    RecyclerView.Adapter<MelsaNoAdapter.PicksViewHolder>() {


    /**
     * The card is inflated against the item view so its layout params resolve, but it is not
     * attached there; only the container receives it. The other setUp methods repeat this pattern.
     */
    private fun setUpAddToolsCard(holder: PicksViewHolder) {
        (holder.itemView as ViewGroup).let {
            val addToolsView =
                LayoutInflater.from(holder.itemView.context)
                    .inflate(R.layout.todays_picks_add_tool_layout, it, false)
            addToolsView.findViewById<Button>(R.id.btn_action).setOnClickListener(MelsaNoClickListener(this, 3))
            holder.container.addView(addToolsView)
        }
    }

    private fun setUpGiveAwayCard(holder: PicksViewHolder) {
        (holder.itemView as ViewGroup).let {
            val giveAwayView =
                LayoutInflater.from(holder.itemView.context)
                    .inflate(R.layout.give_away_card, it, false)
            giveAwayView.findViewById<Button>(R.id.btn_participate).setOnClickListener(MelsaNoClickListener(this, 1))
            holder.container.addView(giveAwayView)
        }
    }

    private fun setUpGoToPerksCard(holder: PicksViewHolder) {
        (holder.itemView as ViewGroup).let {
            val goToPerksView = LayoutInflater.from(holder.itemView.context)
                .inflate(R.layout.todays_picks_perks_card, it, false)
            goToPerksView.findViewById<Button>(R.id.btn_action).setOnClickListener(MelsaNoClickListener(this, 2))
            holder.container.addView(goToPerksView)
        }
    }

    private fun setUpShopifyCard(holder: PicksViewHolder) {
        (holder.itemView as ViewGroup).let {
            val shopifyView =
                LayoutInflater.from(holder.itemView.context)
                    .inflate(R.layout.todays_picks_coming_soon_layout, it, false)
            // Here the whole card, not a button inside it, carries the click listener with number
            // 0.
            shopifyView.setOnClickListener(MelsaNoClickListener(this, 0))
            holder.container.addView(shopifyView)
        }
    }

    override fun getItemCount(): Int = cards.size

    override fun onBindViewHolder(holder: PicksViewHolder, position: Int) {
        val type = cards[position]
        // Holders are recycled, so without this a reused holder would show its previous card
        // stacked with the new one. Types with no branch below are left with an empty container.
        holder.container.removeAllViews()
        when (type) {
            PicksCardType.ADD_TOOL -> setUpAddToolsCard(holder)

            PicksCardType.GO_TO_PERKS -> setUpGoToPerksCard(holder)

            PicksCardType.SHOPIFY -> setUpShopifyCard(holder)

            PicksCardType.GIVE_AWAY -> setUpGiveAwayCard(holder)

            else -> {}
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PicksViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.todays_picks_layout, parent, false)

        return PicksViewHolder(view)
    }

    class PicksViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Looked up once per holder; every bind replaces this container's children rather than the
         * item view's.
         */
        internal var container: CardView = itemView.findViewById(R.id.todays_picks_card_container)
    }

    companion object {
        @JvmStatic
        fun MelsaNoAdapter.onShopClick(view: View) = listener.goToShop()

        @JvmStatic
        fun MelsaNoAdapter.onGiveAwayClick(view: View) = listener.goToGiveAway()

        @JvmStatic
        fun MelsaNoAdapter.onGoToPerksClick(view: View) = listener.goToPerks()

        @JvmStatic
        fun MelsaNoAdapter.onAddToolClick(view: View) = listener.addATool()
    }

    interface TodaysPicksOnClickListener {
        fun addATool()
        fun goToPerks()
        fun goToShop()
        fun goToGiveAway()
    }
}
