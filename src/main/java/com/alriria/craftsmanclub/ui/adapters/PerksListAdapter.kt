/*
 * Binds ConsumerRaffle items into two-sided perk cards that flip when tapped. Each bind sets the
 * front texts and the play button by raffle type and status. It then reloads the shared pair of
 * flip animators and sets the camera distance, and a reused card that still shows its back is
 * turned to the front at once. Taps on an active current raffle's button go to the
 * ButtonPlayNowInterface listener, and taps elsewhere on the card only flip it.
 */
package com.alriria.craftsmanclub.ui.adapters

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.alriria.craftsmanclub.R
import com.alriria.craftsmanclub.model.ConsumerRaffle
import com.alriria.craftsmanclub.utils.Utils

class PerksListAdapter(
    var perks: List<ConsumerRaffle>,
    private val listener: ButtonPlayNowInterface,
    private val totalNumSteps: Int
) : RecyclerView.Adapter<PerksListAdapter.PerkViewHolder>() {
    /**
     * Every row shares one animator pair, and each bind replaces it, so a flip always runs the
     * animators loaded by the latest bind, pointed at the tapped holder.
     */
    private lateinit var mSetRightOut: AnimatorSet
    private lateinit var mSetLeftIn: AnimatorSet

    override fun getItemCount(): Int {
        return perks.size
    }

    override fun onBindViewHolder(holder: PerkViewHolder, position: Int) {
        val raffle = perks[position]
        val context = holder.itemView.context
        // Only CURRENT and UPCOMING raffles set texts and button state; other types leave the
        // holder's views as they were.
        when (raffle.type) {
            ConsumerRaffle.RaffleType.CURRENT -> {
                holder.nextChanceToWin.text =
                    context.getString(
                        R.string.RaffleCard_Active_Title_Text,
                        Utils.getCurrentRaffleTimeDifference(raffle.activeAt?.toLong() ?: 0L)
                    )
                holder.pricesCount.text =
                    context.getString(R.string.RaffleCard_Active_PricesCount_Text,
                        raffle.numPrizes)
                // Null or empty details fall back to a generic description that embeds
                // totalNumSteps as text, e.g. 5 becomes "5".
                if (raffle.details.isNullOrEmpty()) {
                    holder.perkDescription.text = context.getString(R.string.perk_detail_description, totalNumSteps.toString())
                } else {
                    holder.perkDescription.text = raffle.details
                }
                // ACTIVE enables the button and sends its click to the listener with this raffle;
                // INACTIVE disables it and clears the activated state; other statuses leave the
                // button untouched.
                when(raffle.status) {
                    ConsumerRaffle.RaffleStatus.ACTIVE -> {
                        holder.btnPlayNow.text =
                            context.getString(R.string.RaffleCard_Active_Button_Text)
                        holder.btnPlayNow.setOnClickListener {
                            listener.onClick(raffle)
                        }
                        holder.btnPlayNow.isEnabled = true
                        holder.btnPlayNow.isActivated = true
                    }
                    ConsumerRaffle.RaffleStatus.INACTIVE -> {
                        holder.btnPlayNow.text =
                            context.getString(R.string.RaffleCard_Inactive_Button_Text)
                        holder.btnPlayNow.isEnabled = false
                        holder.btnPlayNow.isActivated = false
                    }
                    else -> {}
                }
            }
            ConsumerRaffle.RaffleType.UPCOMING -> {
                holder.nextChanceToWin.text =
                    context.getString(
                        R.string.RaffleCard_Inactive_Title_Text,
                        Utils.convertUTCtoLocalDate((raffle.activeAt?.toLong() ?: 0L) * 1000L, "MMM dd")
                    )
                holder.btnPlayNow.text =
                    context.getString(R.string.RaffleCard_ComingSoon_Button_Text)
                holder.pricesCount.text =
                    context.getString(R.string.RaffleCard_Active_PricesCount_Text,
                        raffle.numPrizes)
                holder.btnPlayNow.isEnabled = false
                // Upcoming raffles are disabled but stay activated, a different state pair from
                // INACTIVE's disabled and not activated.
                holder.btnPlayNow.isActivated = true
                if (raffle.details.isNullOrEmpty()) {
                    holder.perkDescription.text = context.getString(R.string.perk_detail_description, totalNumSteps.toString())
                } else {
                    holder.perkDescription.text = raffle.details
                }
            }
            else -> {}
        }

        loadAnimations(context)
        changeCameraDistance(holder)
        // A reused holder may still show its back; flipping it and then ending both animators
        // jumps straight to the front face, and flipCard resets mIsBackVisible to false.
        if (holder.mIsBackVisible) {
            flipCard(holder)
            mSetRightOut.end()
            mSetLeftIn.end()
        }

        // Flip card on click
        holder.itemView.setOnClickListener {
            flipCard(holder)
        }
    }

    /**
     * Changes the card's visibility between back and front if clicked
     */
    private fun flipCard(holder: PerkViewHolder) {
        // Ending a running flip first snaps its views to their final state before the animators
        // are retargeted, so a quick second tap starts from a settled card.
        if (mSetRightOut.isStarted) mSetRightOut.end()
        if (mSetLeftIn.isStarted) mSetLeftIn.end()
        // Turning to the back runs the out animation on perkInfo and the in animation on
        // perkDetail; turning to the front swaps the two targets.
        if (!holder.mIsBackVisible) {
            mSetRightOut.setTarget(holder.perkInfo)
            mSetLeftIn.setTarget(holder.perkDetail)
            mSetRightOut.start()
            mSetLeftIn.start()
            holder.mIsBackVisible = true
        } else {
            mSetRightOut.setTarget(holder.perkDetail)
            mSetLeftIn.setTarget(holder.perkInfo)
            mSetRightOut.start()
            mSetLeftIn.start()
            holder.mIsBackVisible = false
        }
    }

    /**
     * Loads the flip animations from XML.
     */
    private fun loadAnimations(context: Context) {
        mSetRightOut =
            AnimatorInflater.loadAnimator(context, R.animator.out_animation) as AnimatorSet
        mSetLeftIn =
            AnimatorInflater.loadAnimator(context, R.animator.in_animation) as AnimatorSet
    }

    /**
     * Changes the distance of the camera based on the density of the screen.
     */
    private fun changeCameraDistance(holder: PerkViewHolder) {
        val distance = 8000
        // Scales the base distance by screen density, e.g. density 2.0 gives 16000, and applies it
        // to both faces so they rotate with the same perspective.
        val scale = holder.itemView.context.resources.displayMetrics.density * distance
        holder.perkInfo.cameraDistance = scale
        holder.perkDetail.cameraDistance = scale
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PerkViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.new_perk_card, parent, false)
        return PerkViewHolder(view)
    }

    class PerkViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var nextChanceToWin: TextView = itemView.findViewById(R.id.tv_next_chance_to_win)
        internal var pricesCount: TextView = itemView.findViewById(R.id.tv_people)
        internal var btnPlayNow: Button = itemView.findViewById(R.id.btn_action_perk)
        internal var perkInfo: CardView = itemView.findViewById(R.id.perk_info)
        internal var perkDetail: CardView = itemView.findViewById(R.id.perk_detail)
        internal var perkDescription: TextView = itemView.findViewById(R.id.tv_perk_description)
        /**
         * Tracks which face the holder shows; it stays with the holder when the holder is reused,
         * which is why onBindViewHolder checks it.
         */
        internal var mIsBackVisible: Boolean = false
    }

    /**
     * Called only from the play button of a CURRENT raffle with ACTIVE status, and receives the
     * bound raffle.
     */
    interface ButtonPlayNowInterface {
        fun onClick(raffle: ConsumerRaffle)
    }
}
