/*
 * Shows the home screen: the user's name from stored credentials, a loading state, and a
 * horizontal list of picks cards whose clicks go to the main activity or a browser. onAttach
 * stores the context, onCreateView injects dependencies and builds HomeViewModel through
 * HomeFragmentViewModelFactory, and onViewCreated starts getPerks and observes isLoading and
 * qualified. The companion helpers toggle the loading views and rebuild the card adapter. Card
 * clicks only work when MainActivity hosts the fragment.
 */
package com.alriria.craftsmanclub.ui.home

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alriria.craftsmanclub.CraftsmanClubApplication
import com.alriria.craftsmanclub.R
import com.alriria.craftsmanclub.analytics.AnalyticsApi
import com.alriria.craftsmanclub.analytics.AnalyticsConstants
import com.alriria.craftsmanclub.datasource.AppPreference
import com.alriria.craftsmanclub.model.Account
import com.alriria.craftsmanclub.networking.RestApiCall
import com.alriria.craftsmanclub.ui.activitymain.DelegatingBooleanObserver
import com.alriria.craftsmanclub.ui.activitymain.MainActivity
import com.alriria.craftsmanclub.ui.adapters.MelsaNoAdapter
import com.alriria.craftsmanclub.ui.usermanuals.UserManualsActivity
import com.alriria.craftsmanclub.utils.enums.PicksCardType
import kotlinx.android.synthetic.main.fragment_home.*
import kotlinx.android.synthetic.main.fragment_home.view.*
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

class HomeFragment : Fragment(), MelsaNoAdapter.TodaysPicksOnClickListener {
    private lateinit var homeViewModel: HomeViewModel
    /**
     * Read once in onCreateView and null when no credentials or account are stored; String.format
     * then writes the missing names as null.
     */
    private var accountInfo: Account? = null

    /**
     * Assigned in onAttach, which runs before onCreateView, so the injection there can use it.
     */
    private lateinit var mContext: Context

    @Inject
    lateinit var appPreferences: AppPreference

    @Inject
    lateinit var restApiCall: RestApiCall

    @Inject
    lateinit var analytics: AnalyticsApi


    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // applying dependency injection
        (mContext.applicationContext as CraftsmanClubApplication).component.inject(this)
        // Injection must run before this factory is built, because it reads the lateinit
        // appPreferences and restApiCall, which throw if accessed before assignment.
        homeViewModel = ViewModelProvider(
            this,
            HomeFragmentViewModelFactory(appPreferences, restApiCall)
        ).get(HomeViewModel::class.java)

        accountInfo= appPreferences.credentials?.data?.account
        return inflater.inflate(R.layout.fragment_home, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.tv_user_name.text = String.format(resources.getString(R.string.user_name),accountInfo?.firstName,accountInfo?.lastName)
        todays_picks_list.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // Starts with an empty adapter; handleQualifiedChanged later swaps in a new adapter
        // holding the real cards.
        todays_picks_list.adapter = MelsaNoAdapter(listOf(), this)
        homeViewModel.getPerks()

        // Both observers are bound to viewLifecycleOwner, so they stop when the view is destroyed
        // and do not run against a missing view.
        homeViewModel.isLoading.observe(viewLifecycleOwner, DelegatingBooleanObserver(this))
        homeViewModel.qualified.observe(viewLifecycleOwner, ChangeDispatcher(this, view))
    }

    /**
     * requireActivity throws if the fragment is detached, and the cast throws ClassCastException
     * under any host other than MainActivity; goToShop and addATool share both rules.
     */
    override fun goToPerks() {
        (requireActivity() as MainActivity).navigateToPerks()
    }

    override fun goToShop() {
        (requireActivity() as MainActivity).navigateToShop()
    }

    override fun addATool() {
        analytics.logEvent(AnalyticsConstants.Events.home_add_tool)
        (requireActivity() as MainActivity).showAddToolDialog()
    }

    /**
     * Logs the navigation event, tagged with the campaign name, before opening the giveaway page.
     * startActivity throws ActivityNotFoundException if no app handles the view intent.
     */
    override fun goToGiveAway() {
        val bundle = Bundle()
        bundle.putString(AnalyticsConstants.Events.campaign.toString(), "95th_anniversary")
        analytics.logEvent(AnalyticsConstants.Events.nav_perks_link, bundle)

        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://cloud.emails.toolclub.example/95th_Anniversary_Race_Day_Giveaway?lead_source=app"))
        startActivity(browserIntent)
    }

    // the giveaway card is shown only before the campaign end date
    private fun getCardsList(): ArrayList<PicksCardType> {
        // Each call parses the fixed end date in US month/day/year form and compares it with the
        // current time.
        val formatter: DateFormat = SimpleDateFormat("MM/dd/yyyy", Locale.US)
        val tempDate: Date = formatter.parse("06/04/2022")
        val currentDate = Date()

        // Before the end date the list is GIVE_AWAY, GO_TO_PERKS, SHOPIFY, and a view_home event
        // is logged on every call. From the end date on, the list is only GO_TO_PERKS, SHOPIFY.
        return if (currentDate.before(tempDate)) {
            val bundle = Bundle()
            bundle.putString(AnalyticsConstants.Events.campaign.toString(), "95th_anniversary")
            analytics.logEvent(AnalyticsConstants.Events.view_home, bundle)

            arrayListOf(
                PicksCardType.GIVE_AWAY,
                PicksCardType.GO_TO_PERKS,
                PicksCardType.SHOPIFY,
            )
        } else {
            arrayListOf(
                PicksCardType.GO_TO_PERKS,
                PicksCardType.SHOPIFY,
            )
        }
    }

    companion object {
        @JvmStatic
        fun handleQualifiedChanged(fragment: HomeFragment, view: View, qualified: Boolean?) = with(fragment) {
            val cardList = ArrayList<PicksCardType>()
            group_welcome_message.visibility = View.VISIBLE
            cardList.addAll(getCardsList())
            btn_welcome_banner.text = getString(R.string.action_view_perks)
            view.btn_welcome_banner.setOnClickListener(HomeClickListener(this, 0))
            todays_picks_list.adapter = MelsaNoAdapter(cardList, this)
            cv_user_manual.setOnClickListener(HomeClickListener(this, 1))
        }

        @JvmStatic
        fun HomeFragment.handleLoadingState(isLoading: Boolean) {
            // Exactly one of the loading view and the home container is visible at a time.
            if (isLoading) {
                loading_view.visibility = View.VISIBLE
                home_container.visibility = View.GONE
            } else {
                loading_view.visibility = View.GONE
                home_container.visibility = View.VISIBLE
            }
        }

        @JvmStatic
        fun HomeFragment.handlePerksClick(view: View) {
            goToPerks()
        }

        @JvmStatic
        fun HomeFragment.openUserManuals(view: View) {
            // The slide animations replace the default transition; this call is skipped when the
            // fragment has no activity.
            startActivity( Intent(activity, UserManualsActivity::class.java) )
            activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }
    }
}
