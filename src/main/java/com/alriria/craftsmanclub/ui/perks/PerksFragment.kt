/*
 * Runs the perks screen: it injects its dependencies, builds a PerksViewModel from them, attaches
 * one observer per view-model stream, and requests perks once the view exists. A perks response
 * either unlocks the screen and loads raffles, or shows a locked panel naming the required step
 * count. Raffle lists fill a vertical list for current raffles and a horizontal one for upcoming
 * ones. Play results become an error snackbar or a dialog, and openScratchOff starts the
 * scratch-off activity with a play model. totalNumSteps, set from the perks response, is read
 * whenever a list adapter is built.
 */
package com.alriria.craftsmanclub.ui.perks

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.snackbar.Snackbar
import com.alriria.craftsmanclub.CraftsmanClubApplication
import com.alriria.craftsmanclub.R
import com.alriria.craftsmanclub.analytics.AnalyticsApi
import com.alriria.craftsmanclub.analytics.AnalyticsConstants
import com.alriria.craftsmanclub.datasource.AppPreference
import com.alriria.craftsmanclub.model.ConsumerRaffle
import com.alriria.craftsmanclub.model.ConsumerRaffleResponse
import com.alriria.craftsmanclub.model.PerksResponse
import com.alriria.craftsmanclub.networking.RestApiCall
import com.alriria.craftsmanclub.repository.RaffleRepository.RafflePlayStatus
import com.alriria.craftsmanclub.theme.ThemeManager
import com.alriria.craftsmanclub.ui.adapters.PerksListAdapter
import com.alriria.craftsmanclub.ui.camerascan.view.ScannerErrorDialog
import com.alriria.craftsmanclub.ui.scratchoff.ScratchOffActivity
import javax.inject.Inject

/**
 * Implements the adapter's play-now callback, so each PerksListAdapter built here gets this
 * fragment as its click target.
 */
class PerksFragment : Fragment(), PerksListAdapter.ButtonPlayNowInterface  {
    /**
     * Assigned in onCreateView; any read before that throws because it is lateinit.
     */
    private lateinit var perksViewModel: PerksViewModel

    /**
     * Steps needed to unlock perks, copied from the last perks response; stays 0 until one arrives
     * and is handed to every list adapter.
     */
    private var totalNumSteps = 0

    /**
     * At most one dialog is tracked; both showDialog overloads dismiss and drop the previous one
     * before storing the next.
     */
    private var dialog: ScannerErrorDialog? = null
    /**
     * A getter, so each read builds a new listener that closes over this fragment and routes to
     * onCancelClick, which hides the tracked dialog.
     */
    private val cancelAction: View.OnClickListener
        get() = View.OnClickListener { view -> onCancelClick(this, view) }

    /**
     * Locks the fragment instance, the same monitor as both showDialog overloads. It dismisses
     * only a tracked dialog that is not hidden, and it leaves the field set.
     */
    @Synchronized
    private fun hideDialog() {
        if (dialog != null) {
            if (!dialog!!.isHidden) {
                dialog!!.dismiss()
            }
        }
    }

    /**
     * Builds a ScannerErrorDialog from texts and listeners and shows it under the given tag. The
     * callers in handlePlayStatus pass null for cancelText and cancelButtonAction.
     */
    @Synchronized
    private fun showDialog(
        title: String?, message: String?, cancelText: String?,
        positiveText: String?, cancelButtonAction: View.OnClickListener?,
        positiveButtonAction: View.OnClickListener?, tag: String?
    ) {
        if (dialog != null) {
            // Calling the synchronized hideDialog here is allowed because the same monitor is
            // already held.
            hideDialog()
            dialog = null
        }
        // The fragment's own cancel listener is passed as the last argument, next to the caller's
        // positiveButtonAction.
        dialog = ScannerErrorDialog.newInstance(
            title, message, cancelText,
            positiveText, cancelButtonAction, positiveButtonAction, this@PerksFragment.cancelAction
        )
        dialog!!.show(parentFragmentManager, tag)
    }

    /**
     * Shows a short snackbar on R.id.container, recolored with the error background, white text
     * and a red exclamation icon; requireView throws if the fragment has no view.
     */
    private fun showError(errorString: String) {
        val bar = Snackbar.make(requireView().findViewById(R.id.container), errorString, Snackbar.LENGTH_SHORT)
        val sbView = bar.view
        sbView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.input_text_layout_box_error_color))
        val textView = sbView.findViewById<TextView>(R.id.snackbar_text)
        textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        // Arguments are left, top, right, bottom, so only the left drawable is set.
        textView.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.ic_red_exclamation_mark,
            0,
            0,
            0
        )
        textView.compoundDrawablePadding = resources.getDimensionPixelOffset(R.dimen.margin_10)
        bar.show()
    }

    @Inject
    lateinit var analytics: AnalyticsApi

    @Inject
    lateinit var appPreferences: AppPreference

    @Inject
    lateinit var restApiCall: RestApiCall

    /**
     * Logs the play event first, then hands the tapped raffle to the view model.
     */
    override fun onClick(raffle: ConsumerRaffle) {
        analytics.logEvent(AnalyticsConstants.Events.perks_play_now)
        perksViewModel.playRaffle(raffle)
    }

    @Inject lateinit var themeManager: ThemeManager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        (activity?.applicationContext as CraftsmanClubApplication).component.inject(
            this
        )

        // Scoped to this fragment, so an existing view model is reused across configuration
        // changes and the factory runs only when none exists yet.
        perksViewModel = ViewModelProvider(
            this,
            PerksViewModelFactory(appPreferences, restApiCall)
        ).get(PerksViewModel::class.java)

        val root = inflater.inflate(R.layout.fragment_perks, container, false)

        // Observers are bound to the view lifecycle, so they stop when the view is destroyed and
        // are added again on the next onCreateView; each stream gets its own observer, numbered 0
        // to 5.
        perksViewModel.steps.observe(viewLifecycleOwner, PerksFragmentObserver(this, 0))
        perksViewModel.currentRaffle.observe(viewLifecycleOwner, PerksFragmentObserver(this, 1))
        perksViewModel.nextRaffles.observe(viewLifecycleOwner, PerksFragmentObserver(this, 2))
        perksViewModel.isLoadingObservable.observe(viewLifecycleOwner, PerksFragmentObserver(this, 3))
        perksViewModel.errorObservable.observe(viewLifecycleOwner, PerksFragmentObserver(this, 4))
        perksViewModel.rafflePlayModel.observe(viewLifecycleOwner, PerksFragmentObserver(this, 5))

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analytics.logEvent(AnalyticsConstants.Events.nav_perks)

        // The spinner alternates the theme's "primary" color and black; the !! throws if the theme
        // map lacks that key.
        requireView().findViewById<SwipeRefreshLayout>(R.id.perks_pullto_refresh).setColorSchemeColors(
            themeManager.currentTheme
                .colors["primary"]!!,
            ContextCompat.getColor(requireContext(), R.color.black)
        )

        requireView().findViewById<SwipeRefreshLayout>(R.id.perks_pullto_refresh).setOnRefreshListener {
            // Stops the spinner at once and reloads only the raffles; the step count from getPerks
            // is not fetched again.
            requireView().findViewById<SwipeRefreshLayout>(R.id.perks_pullto_refresh).isRefreshing = false
            perksViewModel.loadRaffles()
        }
        // Runs on every view creation, and the raffle lists appear only after a perks response
        // unlocks them.
        perksViewModel.getPerks()
    }

    /**
     * Adds a prebuilt dialog in a transaction that allows state loss, so calling it after state is
     * saved does not throw, but the add may not survive a restore.
     */
    @Synchronized
    private fun showDialog(dialog: ScannerErrorDialog) {
        if (this.dialog != null) {
            hideDialog()
            this.dialog = null
        }
        this.dialog = dialog
        parentFragmentManager.beginTransaction()
            .add(this.dialog!!, this.dialog!!.tag)
            .commitAllowingStateLoss()
    }

    /**
     * Helpers take the fragment as a parameter, so they can reach its private members without
     * keeping a reference.
     */
    companion object {
        @JvmStatic
        fun openScratchOff(frag: PerksFragment, rafflePlayModel: ConsumerRaffleResponse.ConsumerRafflePlayModel) {
            val intent = Intent(frag.requireActivity(), ScratchOffActivity::class.java)
            // The model goes in under this fixed key, which ScratchOffActivity has to read back.
            intent.putExtra("com.alriria.consumer.app.ui.scratchoff.rafflePlayModel", rafflePlayModel)
            frag.startActivity(intent)
        }

        private fun onCancelClick(frag: PerksFragment, view: View?) {
            frag.hideDialog()
        }

        @JvmStatic
        fun showLoading(fragment: PerksFragment, loading: Boolean) {
            val view = fragment.requireView()
            if (loading) {
                view.findViewById<ConstraintLayout>(R.id.loading_view).visibility = View.VISIBLE
            } else {
                view.findViewById<ConstraintLayout>(R.id.loading_view).visibility = View.GONE
            }
        }

        @JvmStatic
        fun handlePerksResponse(fragment: PerksFragment, response: PerksResponse) {
            val data = response.data
            if (data != null) {
                val steps = data.steps
                val numSteps = data.numSteps
                fragment.totalNumSteps = numSteps

                // Uses >=, so reaching the threshold exactly also unlocks.
                if (steps >= numSteps) {
                    fragment.requireView().findViewById<View>(R.id.perks_blocked).visibility = View.GONE
                    fragment.appPreferences.setPerksShowed(true)
                    fragment.perksViewModel.loadRaffles()
                } else {
                    val view = fragment.requireView()
                    ((view.findViewById<View>(R.id.tv_unlock_title)) as TextView).text =
                        fragment.resources.getString(
                            R.string.unlock_perks_tip,
                            fragment.totalNumSteps.toString()
                        )
                    view.findViewById<View>(R.id.perks_blocked).visibility = View.VISIBLE
                    // Hiding the refresh container hides both lists; showCurrentRaffles and
                    // showUpcomingRaffles make it visible again.
                    view.findViewById<SwipeRefreshLayout>(R.id.perks_pullto_refresh).visibility = View.GONE
                }
            }
        }

        @JvmStatic
        fun showCurrentRaffles(fragment: PerksFragment, list: List<ConsumerRaffle>) {
            val view = fragment.requireView()
            view.findViewById<SwipeRefreshLayout>(R.id.perks_pullto_refresh).visibility = View.VISIBLE
            if (list.isEmpty()) {
                (view.findViewById<View>(R.id.tv_placeholder) as TextView).visibility = View.VISIBLE
                (view.findViewById<View>(R.id.img_perks_placeholder) as AppCompatImageView).visibility = View.VISIBLE
                view.findViewById<View>(R.id.perks_list_view).visibility = View.GONE
            } else {
                view.findViewById<View>(R.id.perks_list_view).visibility = View.VISIBLE
                val layoutManager = LinearLayoutManager(fragment.context)
                layoutManager.orientation = RecyclerView.VERTICAL
                (view.findViewById<View>(R.id.perks_list_view) as RecyclerView).layoutManager =
                    layoutManager
                (view.findViewById<View>(R.id.perks_list_view) as RecyclerView).adapter =
                    PerksListAdapter(list, fragment, fragment.totalNumSteps)

                (view.findViewById<View>(R.id.tv_placeholder) as TextView).visibility = View.GONE
                (view.findViewById<View>(R.id.img_perks_placeholder) as AppCompatImageView).visibility = View.GONE
            }
        }

        @JvmStatic
        fun showUpcomingRaffles(fragment: PerksFragment, list: List<ConsumerRaffle>) {
            val view = fragment.requireView()
            view.findViewById<SwipeRefreshLayout>(R.id.perks_pullto_refresh).visibility = View.VISIBLE
            if (list.isEmpty()) {
                (view.findViewById<View>(R.id.tv_upcoming) as TextView).visibility = View.GONE
                (view.findViewById<View>(R.id.upcoming_perks_list_view) as RecyclerView).visibility = View.GONE
            } else {
                (view.findViewById<View>(R.id.tv_upcoming) as TextView).visibility = View.VISIBLE
                (view.findViewById<View>(R.id.upcoming_perks_list_view) as RecyclerView).visibility = View.VISIBLE
                val layoutManager = LinearLayoutManager(fragment.context)
                layoutManager.orientation = RecyclerView.HORIZONTAL
                (view.findViewById<View>(R.id.upcoming_perks_list_view) as RecyclerView).layoutManager =
                    layoutManager
                (view.findViewById<View>(R.id.upcoming_perks_list_view) as RecyclerView).adapter =
                    PerksListAdapter(list, fragment, fragment.totalNumSteps)
            }
        }

        @JvmStatic
        fun handlePlayStatus(frag: PerksFragment, status: RafflePlayStatus?) {
            if (status == null) {
                frag.showError(frag.getString(R.string.Common_Alert_Error_ServerCommunication_Text))
            } else {
                when (status) {
                    // There is no cancel button; the "got it" button's action is cancelAction,
                    // which calls hideDialog.
                    RafflePlayStatus.NONE_LEFT -> frag.showDialog(
                        frag.getString(R.string.RafflePlay_Error_NoTicketsLeftTitle_Text),
                        frag.getString(R.string.RafflePlay_Error_NoTicketsLeft_Text),
                        null,
                        frag.getString(R.string.action_got_it),
                        null, frag.cancelAction,
                        RafflePlayStatus.NONE_LEFT.toString()
                    )
                    RafflePlayStatus.ALREADY_WON -> frag.showDialog(
                        frag.getString(R.string.RafflePlay_Error_AlreadyWonTitle_Text),
                        frag.getString(R.string.RafflePlay_Error_AlreadyWon_Text),
                        null,
                        frag.getString(R.string.action_got_it),
                        null,
                        frag.cancelAction,
                        RafflePlayStatus.ALREADY_WON.toString()
                    )
                    else -> {}
                }
            }
        }
    }
}
