/*
 * Runs the toolbox screen: it injects its dependencies, builds a fragment-scoped view model,
 * observes five of its streams, and shows the loaded tools under two tabs, All Tools and
 * Powered-Up, along with a steps progress banner and a power-up banner. The extension functions in
 * the companion object hold the tab-click and response-handling logic. Because they are extensions
 * on ToolboxFragment, they can read and write its private state. Both the tab handlers and the
 * response handlers read selectedTabPosition, which decides whether a response may replace the
 * shared list adapter's data. Views are looked up on demand with findViewById, so every handler
 * needs a live view.
 */
package com.alriria.craftsmanclub.ui.toolbox

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
import com.google.android.material.snackbar.Snackbar
import com.alriria.craftsmanclub.CraftsmanClubApplication
import com.alriria.craftsmanclub.R
import com.alriria.craftsmanclub.analytics.AnalyticsApi
import com.alriria.craftsmanclub.analytics.AnalyticsConstants.Events
import com.alriria.craftsmanclub.datasource.AppPreference
import com.alriria.craftsmanclub.model.PerksResponse
import com.alriria.craftsmanclub.model.Thing
import com.alriria.craftsmanclub.networking.RestApiCall
import com.alriria.craftsmanclub.theme.CAPowerUpBanner
import com.alriria.craftsmanclub.theme.CAWorkbenchCounterHeader
import com.alriria.craftsmanclub.theme.CAWorkbenchCounterHeader.ProgressBarBannerClickInterface
import com.alriria.craftsmanclub.theme.ThemeManager
import com.alriria.craftsmanclub.ui.activitymain.MainActivity
import com.alriria.craftsmanclub.ui.adapters.ToolboxListAdapter
import com.alriria.craftsmanclub.ui.bellarex.DialogActions
import com.alriria.craftsmanclub.ui.bellarex.BellaRex
import com.alriria.craftsmanclub.ui.powerbottomsheet.PerksBottomSheetFragment
import com.alriria.craftsmanclub.ui.powerbottomsheet.PowerUpBottomSheetFragment
import com.alriria.craftsmanclub.ui.tooldetail.ToolDetailActivity
import com.alriria.craftsmanclub.utils.enums.TabOptionsToolbox
import javax.inject.Inject

/**
 * Implements DialogActions so that dialogs can ask it to navigate to perks. Implements
 * ProgressBarBannerClickInterface so that the progress header can open the perks sheet.
 */
class ToolboxFragment : Fragment(),
    DialogActions,
    ProgressBarBannerClickInterface {
    companion object {
        /**
         * Fragment-manager tags for the two bottom sheets. A sheet shown again under the same tag
         * can be found by that tag in the manager.
         */
        private const val POWER_UP_SCREEN_TAG = "bottom_sheet_fragment_power_up"
        private const val UNLOCK_PERKS_SCREEN_TAG = "bottom_sheet_fragment_unlock_perks"

        @JvmStatic
        fun ToolboxFragment.onAddToolClick(view: View) {
            (requireActivity() as MainActivity).showAddToolDialog()
        }

        @JvmStatic
        fun ToolboxFragment.onViewAllPerksClick(view: View) {
            // Uses the activity's fragment manager. If the fragment is detached, nothing is logged
            // or shown.
            activity?.supportFragmentManager?.let {
                analytics.logEvent(Events.toolbox_powerup_popup)
                val powerUpBottomSheetFragment: PowerUpBottomSheetFragment =
                    PowerUpBottomSheetFragment()
                powerUpBottomSheetFragment.show(
                    it,
                    POWER_UP_SCREEN_TAG
                )
            }
        }

        @JvmStatic
        fun ToolboxFragment.onAllToolsTabClick(v: View) {
            // Marks All Tools as selected before anything else, because onToolboxLoaded only fills
            // the list while this position is selected.
            val view = requireView()
            selectedTabPosition = TabOptionsToolbox.ALL_TOOLS_TAB.position
            TextViewCompat.setTextAppearance(
                requireView().findViewById<View>(R.id.layout_tab_all)
                    .findViewById<TextView>(R.id.tv_tab_tittle),
                R.style.CustomTabTextAppearance_selected
            )

            // The indicator takes the theme's primary colour only if the theme defines one;
            // otherwise it keeps its current background.
            themeManager.currentTheme.colors["primary"]?.let {
                view.findViewById<View>(R.id.layout_tab_all)
                    .findViewById<View>(R.id.view_tab_indicator).setBackgroundColor(it)
            }

            // Deselects the other tab by restoring the plain text style and a white indicator, so
            // only one tab looks active.
            TextViewCompat.setTextAppearance(
                requireView().findViewById<View>(R.id.layout_tab_powered)
                    .findViewById<TextView>(R.id.tv_tab_tittle),
                R.style.CustomTabTextAppearance
            )
            view.findViewById<View>(R.id.layout_tab_powered)
                .findViewById<View>(R.id.view_tab_indicator).setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.white
                    )
                )
            analytics.logEvent(Events.toolbox_all_tools)
            // The refreshed list comes back through the view model's all-tools stream, not as a
            // return value here.
            toolboxViewModel.refreshAllToolsList()
        }

        @JvmStatic
        fun ToolboxFragment.onPoweredUpTabClick(v: View) {
            val view = requireView()
            // Same sequence as the All Tools handler, mirrored. The position is set first so that
            // the powered-up response is allowed to fill the list.
            selectedTabPosition = TabOptionsToolbox.POWERED_UP_TAB.position
            TextViewCompat.setTextAppearance(
                requireView().findViewById<View>(R.id.layout_tab_powered)
                    .findViewById<TextView>(R.id.tv_tab_tittle),
                R.style.CustomTabTextAppearance_selected
            )

            themeManager.currentTheme.colors["primary"]?.let {
                view.findViewById<View>(R.id.layout_tab_powered)
                    .findViewById<View>(R.id.view_tab_indicator).setBackgroundColor(it)
            }

            TextViewCompat.setTextAppearance(
                requireView().findViewById<View>(R.id.layout_tab_all)
                    .findViewById<TextView>(R.id.tv_tab_tittle),
                R.style.CustomTabTextAppearance
            )
            view.findViewById<View>(R.id.layout_tab_all).findViewById<View>(R.id.view_tab_indicator)
                .setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
            analytics.logEvent(Events.toolbox_powerup_tools)
            // The placeholder is hidden straight away. The powered-up response handler never shows
            // it, so an empty-list placeholder left over from All Tools would otherwise stay
            // visible.
            view.findViewById<View>(R.id.placherholder_recyclerview_tools).visibility =
                android.view.View.GONE
            toolboxViewModel.refreshPoweredUpToolsList()
        }

        @JvmStatic
        fun ToolboxFragment.onPerksLoaded(response: PerksResponse) {
            response.data?.let {
                // The pop-over only appears when every workbench step is qualified. For example,
                // with numSteps 4 and numWorkbenchQualified 4 it shows with the text "4"; with 3
                // of 4 nothing happens. A null data field also skips it.
                if (it.numWorkbenchQualified == it.numSteps) {
                    // Shown on this fragment's own manager, so a sheet the system recreates finds
                    // this fragment again as its DialogActions.
                    BellaRex(it.numSteps.toString())
                        .show(childFragmentManager, "PERK_POP_OVER")
                    // Recorded right after showing, so showBellaRex does not request it again for
                    // later tool additions.
                    appPreference.setPerkPopOverWasShown(true)
                }
            }
        }

        @JvmStatic
        fun ToolboxFragment.onToolboxLoaded(response: ToolboxResponse) {
            // The tab count is updated whichever tab is selected, so the All Tools label stays
            // current even while Powered-Up is shown.
            updateAllToolsTabNumber(response.totalTools)
            // A response arriving while Powered-Up is selected leaves the shared adapter alone, so
            // the two lists never overwrite each other.
            if (selectedTabPosition == TabOptionsToolbox.ALL_TOOLS_TAB.position) {
                response.thingList?.let { tools ->
                    val rvToolsList =
                        view!!.findViewById<RecyclerView>(R.id.tool_list_view_recyclerview)
                    (rvToolsList.adapter as ToolboxListAdapter).mDataList =
                        tools.toMutableList()
                    rvToolsList.adapter?.notifyDataSetChanged()
                    // An empty list swaps the list container for the placeholder. A non-empty one
                    // does the opposite and also brings back the add-tools label, which the
                    // Powered-Up handler hides.
                    if (response.thingList.isEmpty()) {
                        view!!.findViewById<View>(R.id.placherholder_recyclerview_tools).visibility =
                            android.view.View.VISIBLE
                        view!!.findViewById<RelativeLayout>(R.id.tool_list_view).visibility =
                            android.view.View.GONE
                    } else {
                        view!!.findViewById<View>(R.id.placherholder_recyclerview_tools).visibility =
                            android.view.View.GONE
                        view!!.findViewById<RelativeLayout>(R.id.tool_list_view).visibility =
                            android.view.View.VISIBLE
                        view!!.findViewById<TextView>(R.id.add_tools_label).visibility =
                            android.view.View.VISIBLE
                    }
                }
            }
        }

        @JvmStatic
        fun ToolboxFragment.onPerksRefreshed(response: PerksResponse) {
            // The step total and the completed count drive the banner choice in updateProgressBar.
            // After that, the BellaRex pop-over check runs.
            updateProgressBar(response.data?.numSteps!!, response.data!!.steps)
            showBellaRex()
        }

        @JvmStatic
        fun ToolboxFragment.onToolboxRefreshed(response: ToolboxResponse) {
            // The power-up banner count and the Powered-Up tab label are updated even when All
            // Tools is selected.
            updatePoweredUpTabNumber(response.totalTools)
            if (selectedTabPosition == TabOptionsToolbox.POWERED_UP_TAB.position) {
                // Hidden because adding tools is only offered under All Tools. Unlike the All
                // Tools handler, an empty list here still shows the list container rather than the
                // placeholder.
                view!!.findViewById<TextView>(R.id.add_tools_label).visibility =
                    android.view.View.GONE
                response.thingList?.let { tools ->
                    val rvToolsList =
                        view!!.findViewById<RecyclerView>(R.id.tool_list_view_recyclerview)
                    (rvToolsList.adapter as ToolboxListAdapter).mDataList =
                        tools.toMutableList()
                    rvToolsList.adapter?.notifyDataSetChanged()
                    view!!.findViewById<View>(R.id.placherholder_recyclerview_tools).visibility =
                        android.view.View.GONE
                    view!!.findViewById<RelativeLayout>(R.id.tool_list_view).visibility =
                        android.view.View.VISIBLE
                }
            }
        }

        @JvmStatic
        fun ToolboxFragment.onError(error: String?) {
            // The incoming error text is not shown; the user always sees the same
            // server-communication message.
            val errorMsg =
                getString(R.string.Common_Alert_Error_ServerCommunication_Text)
            showError(errorMsg)
        }

        @JvmStatic
        fun ToolboxFragment.onLoadingChanged(isLoading: Boolean) {
            // Toggles the full-screen loading overlay. GONE is used instead of INVISIBLE so the
            // overlay takes no layout space when hidden.
            if (isLoading) {
                view!!.findViewById<ConstraintLayout>(R.id.loading_view).visibility =
                    View.VISIBLE
            } else {
                view!!.findViewById<ConstraintLayout>(R.id.loading_view).visibility =
                    View.GONE
            }
        }
    }

    /**
     * Field injection happens in onCreateView, so none of these lateinit fields can be read before
     * that call.
     */
    @Inject
    lateinit var appPreference: AppPreference

    @Inject
    lateinit var restApiCall: RestApiCall

    @Inject
    lateinit var analytics: AnalyticsApi

    @Inject lateinit var themeManager: ThemeManager

    private lateinit var toolboxViewModel: ToolboxViewModel
    /**
     * Set from the TOOL_ADDED argument and cleared by showBellaRex, so that check runs at most
     * once per reading of the arguments.
     */
    private var toolAdded = false
    /**
     * Shared by the tab handlers, the response handlers and the refresh listener to decide which
     * list to load and display. It starts on All Tools, and onViewCreated resets it there.
     */
    private var selectedTabPosition = TabOptionsToolbox.ALL_TOOLS_TAB.position

    /**
     * Decides whether the confetti banner shows once all steps are done. It shows if perks have
     * not yet been marked as shown. It also shows if a pending go-to-perks request exists, in
     * which case the request flag is cleared and the shown flag is reset. Because the request flag
     * is cleared, a later call only takes that path again if the flag is set again.
     */
    private fun checkIfShowBanner(totalSteps: Int) {
        if (!appPreference.getPerksShowed()) {
            view!!.findViewById<CAWorkbenchCounterHeader>(R.id.banner_progressbar).showConfettiBanner(totalSteps)
        } else {
            if (appPreference.goToPerksPopUp) {
                appPreference.goToPerksPopUp = false
                appPreference.setPerksShowed(false)
                view!!.findViewById<CAWorkbenchCounterHeader>(R.id.banner_progressbar).showConfettiBanner(totalSteps)
            }
        }
    }

    /**
     * The tool travels to the detail screen as the "tool" extra. It is launched through
     * MainActivity's result launcher, so the activity, not this fragment, receives the result. The
     * override call replaces the default transition with a right-to-left slide.
     */
    private fun processClickedItem(tool: Thing) {
        analytics.logEvent(Events.toolbox_tool_details)
        val intent = Intent(activity, ToolDetailActivity::class.java)
        intent.putExtra("tool", tool)
        (requireActivity() as MainActivity).resultLauncherGoToPerks.launch(intent)
        activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    /**
     * Anchors the error snackbar to this fragment's container. It is styled with the error
     * background, white text, and a red exclamation icon spaced by margin_10 from the text.
     */
    private fun showError(errorString: String) {
        val snackbar =
            Snackbar.make(
                requireView().findViewById(R.id.container),
                errorString,
                Snackbar.LENGTH_SHORT
            )
        // The snackbar's own view is restyled before show() is called, so the styling is in place
        // when it first appears.
        val sbView = snackbar.view
        sbView.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.input_text_layout_box_error_color
            )
        )
        val textView = sbView.findViewById<TextView>(R.id.snackbar_text)
        textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_red_exclamation_mark, 0, 0, 0)
        val drawablePadding: Int = resources.getDimensionPixelOffset(R.dimen.margin_10)
        textView.compoundDrawablePadding = drawablePadding
        snackbar.show()
    }

    /**
     * Only acts right after a tool was added and only if the perk pop-over has not been shown yet.
     * It then reads a single value from the steps stream through a one-shot observer, so later
     * step updates do not fire it again.
     */
    private fun showBellaRex() {
        if (toolAdded) {
            toolAdded = false
            if (!appPreference.getPerkPopOverWasShown()) {
                toolboxViewModel.steps.observeOnce(viewLifecycleOwner, ToolboxObserver(this, 0))
            }
        }
    }

    /**
     * Anchors to the activity's app bar rather than this fragment. The default background and
     * padding are cleared so that only the inflated custom layout is visible.
     */
    private fun showToolCompletedSnackBar() {
        val snackbar =
            Snackbar.make(
                requireActivity().findViewById(R.id.appbarmain),
                resources.getString(R.string.msg_completed_tool),
                Snackbar.LENGTH_SHORT
            )
        val snackbarView = snackbar.view
        snackbarView.setBackgroundColor(Color.TRANSPARENT)
        snackbarView.setPadding(0, 0, 0, 0)

        // This cast requires the snackbar to sit inside a CoordinatorLayout; any other parent
        // layout throws here. The TOP gravity moves the snackbar from its usual bottom position to
        // the top.
        val params = snackbar.view.layoutParams as CoordinatorLayout.LayoutParams
        params.gravity = Gravity.TOP
        params.width = CoordinatorLayout.LayoutParams.MATCH_PARENT
        snackbar.view.layoutParams = params

        (snackbar.view as Snackbar.SnackbarLayout).addView(
            layoutInflater.inflate(
                R.layout.custom_snackbar,
                null
            )
        )

        snackbar.show()
    }

    /**
     * A zero count fills the format argument with an empty string, so no number appears; a count
     * of 5 fills it with "(5)". onViewCreated calls this with 0 to set a blank initial label.
     */
    private fun updateAllToolsTabNumber(toolsCount: Int) {
        view!!.findViewById<View>(R.id.layout_tab_all)
            .findViewById<TextView>(R.id.tv_tab_tittle)
            .text = getString(
            R.string.tab_all_tools, if (toolsCount == 0) {
                ""
            } else {
                "($toolsCount)"
            }
        )
    }

    /**
     * The spinner is stopped at once, before any data arrives, and the loading overlay reports
     * progress instead. Only the selected tab's list is reloaded. Perks are reloaded on every
     * pull, and a position matching neither tab reloads perks alone.
     */
    private fun getRefreshListener(): OnRefreshListener {
        return OnRefreshListener {
            view!!.findViewById<SwipeRefreshLayout>(R.id.toolbox_pullto_refresh).isRefreshing = false
            when (selectedTabPosition) {
                TabOptionsToolbox.ALL_TOOLS_TAB.position -> toolboxViewModel.refreshAllToolsList()
                TabOptionsToolbox.POWERED_UP_TAB.position -> toolboxViewModel.refreshPoweredUpToolsList()
            }
            toolboxViewModel.getPerks()
        }
    }

    private fun updatePoweredUpTabNumber(toolsCount: Int) {
        // Passes the raw count, including zero, to the power-up banner. The tab label below
        // follows the same empty-or-parenthesised rule as the All Tools label.
        view!!.findViewById<CAPowerUpBanner>(R.id.banner_power_up).updatePowerUpNumber(toolsCount)
        view!!.findViewById<View>(R.id.layout_tab_powered)
            .findViewById<TextView>(R.id.tv_tab_tittle)
            .text = getString(
            R.string.tab_powered_up_tools, if (toolsCount == 0) {
                ""
            } else {
                "($toolsCount)"
            }
        )
    }

    // Delivers a single value to the observer, then unregisters.
    private fun <T> LiveData<T>.observeOnce(lifecycleOwner: LifecycleOwner, observer: Observer<in T>) {
        // The wrapper is an anonymous object so that it can pass itself to removeObserver.
        observe(lifecycleOwner, object : Observer<T> {
            override fun onChanged(value: T) {
                observer.onChanged(value)
                // Removal happens after the value is delivered. If the lifecycle owner is
                // destroyed first, the lifecycle-aware registration drops the observer anyway.
                removeObserver(this)
            }
        })
    }

    /**
     * Works from the current all-tools list, not the powered-up list. A tool counts as powered up
     * if its consumer flag is true, or if it has both a purchase date and a serial number. onEach
     * visits every tool; there is no early exit.
     */
    private fun updateProgressBar(numSteps: Int, stepsCompleted: Int) {
        var hasPowerUp = false
        // filterIsInstance skips null or non-Thing entries. If the list or its value is null,
        // hasPowerUp stays false.
        toolboxViewModel.allToolsList.value?.thingList?.filterIsInstance<Thing>()?.onEach { tool ->
            if (tool.consumer?.isPowerUpQualified == true ||
                (!tool.purchaseDate.isNullOrEmpty() && !tool.serialNumber.isNullOrEmpty())
            ) {
                hasPowerUp = true
            }
        }
        // With numSteps 5 and 5 completed, the header stays visible with its progress bar hidden.
        // The power-up banner is checked and the confetti rules apply. With 5 and 2 and at least
        // one powered tool, the header shows progress 2 of 5. With no powered tool, only the
        // power-up banner is shown and both header banners are hidden.
        if (numSteps == stepsCompleted) { //All steps Completed
            view!!.findViewById<CAWorkbenchCounterHeader>(R.id.banner_progressbar).let {
                it.visibility = View.VISIBLE
                it.hideProgressBarBanner()
                verifyPowerUpBanner()
                checkIfShowBanner(numSteps)
            }
        } else {
            if (hasPowerUp) { //If there is some Power-Up Tool
                verifyPowerUpBanner()
                view!!.findViewById<CAWorkbenchCounterHeader>(R.id.banner_progressbar).let {
                    it.visibility = View.VISIBLE
                    it.initializeBanner(numSteps, stepsCompleted)
                }
            } else { //No Power-Up Tool
                view!!.findViewById<CAPowerUpBanner>(R.id.banner_power_up).visibility = View.VISIBLE
                view!!.findViewById<CAWorkbenchCounterHeader>(R.id.banner_progressbar).hideProgressBarBanner()
                view!!.findViewById<CAWorkbenchCounterHeader>(R.id.banner_progressbar).hideConfettiBanner()
            }
        }

    }

    /**
     * Makes a GONE banner visible before handing it the powered-up total. The total may be null if
     * the powered-up list has not loaded yet.
     */
    private fun verifyPowerUpBanner() {
        if (view!!.findViewById<CAPowerUpBanner>(R.id.banner_power_up).visibility == View.GONE) {
            view!!.findViewById<CAPowerUpBanner>(R.id.banner_power_up).visibility = View.VISIBLE
        }
        view!!.findViewById<CAPowerUpBanner>(R.id.banner_power_up)
            .verifyPowerUpBanner(toolboxViewModel.poweredUpList.value?.totalTools)
    }

    /**
     * Injection must come first, because the view model factory below reads the injected
     * preference and API fields. The view model has to exist before onViewCreated, which passes it
     * to the list adapter.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        //Dependency Injection
        (activity?.applicationContext as CraftsmanClubApplication)
            .component
            .inject(this)
        // Scoped to this fragment, so the same view model and its loaded data are kept across view
        // recreation while the fragment lives.
        toolboxViewModel = ViewModelProvider(
            this,
            ToolboxViewModelFactory(
                appPreference,
                restApiCall,
            )
        ).get(ToolboxViewModel::class.java)
        // Each stream gets its own ToolboxObserver with a distinct index. All are tied to
        // viewLifecycleOwner, so delivery stops when the view is destroyed.
        toolboxViewModel.allToolsList.observe(viewLifecycleOwner, ToolboxObserver(this, 1))
        toolboxViewModel.steps.observe(viewLifecycleOwner, ToolboxObserver(this, 2))
        toolboxViewModel.poweredUpList.observe(viewLifecycleOwner, ToolboxObserver(this, 3))
        toolboxViewModel.errorObservable.observe(viewLifecycleOwner, ToolboxObserver(this, 4))
        toolboxViewModel.isLoadingObservable.observe(viewLifecycleOwner, ToolboxObserver(this, 5))
        // The flags are read from the fragment's arguments. A completed tool shows the top
        // snackbar as soon as the view is being created.
        arguments?.let {
            toolAdded = it.getBoolean("TOOL_ADDED", false)
            val toolIsCompleted = it.getBoolean("TOOL_IS_COMPLETED", false)
            if (toolIsCompleted) {
                showToolCompletedSnackBar()
            }
        }
        return inflater.inflate(R.layout.fragment_toolbox, container, false)
    }

    /**
     * Called from outside to reload data after an addition. It reads the same arguments bundle
     * again, so it reacts to whatever flags that bundle holds now.
     */
    fun onNewToolAdded() {
        toolboxViewModel.initialLoad()
        arguments?.let {
            toolAdded = it.getBoolean("TOOL_ADDED", false)
            val toolIsCompleted = it.getBoolean("TOOL_IS_COMPLETED", false)
            if (toolIsCompleted) {
                showToolCompletedSnackBar()
            }
        }
    }

    override fun onProgressBarBannerClick() {
        // Unlike the BellaRex pop-over, this sheet goes on the activity's fragment manager and is
        // skipped when no activity is attached.
        activity?.supportFragmentManager?.let {
            analytics.logEvent(Events.toolbox_perks_popup)
            val perksBottomSheetFragment: PerksBottomSheetFragment =
                PerksBottomSheetFragment()
            perksBottomSheetFragment.show(
                it,
                UNLOCK_PERKS_SCREEN_TAG
            )
        }
    }

    override fun goToPerks() {
        // Navigates to the perks destination of the bottom navigation graph. It must be called
        // while the fragment is attached to a NavHost.
        findNavController().navigate(R.id.bottom_nav_perks)
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, which includes returning from the tool detail screen launched
        // in processClickedItem.
        toolboxViewModel.initialLoad()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analytics.logEvent(Events.nav_tools)
        // The adapter starts with an empty mutable list. The load handlers later replace its data,
        // so the list is never rebuilt here.
        val rvToolsList = view.findViewById<RecyclerView>(R.id.tool_list_view_recyclerview)
        rvToolsList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        val tools = mutableListOf<Thing>()

        // Update Tabs
        updateAllToolsTabNumber(tools.size)
        // Both tabs start with count 0, so their labels show no number until the first responses
        // arrive.
        updatePoweredUpTabNumber(tools.size)

        view.findViewById<RecyclerView>(R.id.tool_list_view_recyclerview).adapter =
            ToolboxListAdapter(
                tools,
                toolboxViewModel,
                this,
                this.context,
                this::processClickedItem
            )
        // The divider is added only if the drawable resolves. Without it, rows have no separator.
        AppCompatResources.getDrawable(requireContext(), R.drawable.toolbox_list_divider)
            ?.let { divider ->
                val itemDecorator = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
                itemDecorator.setDrawable(divider)
                view.findViewById<RecyclerView>(R.id.tool_list_view_recyclerview)
                    .addItemDecoration(itemDecorator)
            }

        // Text View
        view.findViewById<TextView>(R.id.learn_more_textview).text = HtmlCompat.fromHtml(
            getString(R.string.PowerUp_Banner_TextBox_LearnMore_Text),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )

        // Banner
        view.findViewById<CAPowerUpBanner>(R.id.banner_power_up).setOnClickListener(ToolboxClickListener(this, 1))

        // Tabs
        selectedTabPosition = TabOptionsToolbox.ALL_TOOLS_TAB.position
        TextViewCompat.setTextAppearance(
            requireView().findViewById<View>(R.id.layout_tab_all)
                .findViewById<TextView>(R.id.tv_tab_tittle),
            R.style.CustomTabTextAppearance_selected
        )

        // This mirrors the All Tools selection done by onAllToolsTabClick, but it leaves the
        // Powered-Up tab's style as inflated and triggers no load; onResume does the loading.
        themeManager.currentTheme.colors["primary"]?.let {
            view.findViewById<View>(R.id.layout_tab_all)
                .findViewById<View>(R.id.view_tab_indicator).setBackgroundColor(it)
        }
        // The two tabs, the banner and the add-tools label each get a ToolboxClickListener with a
        // distinct index, all bound to this fragment.
        view.findViewById<ConstraintLayout>(R.id.all_tools_tab).setOnClickListener(ToolboxClickListener(this, 2))
        view.findViewById<ConstraintLayout>(R.id.powered_up_tab).setOnClickListener(ToolboxClickListener(this, 3))

        // Pull to refresh
        view.findViewById<SwipeRefreshLayout>(R.id.toolbox_pullto_refresh).setColorSchemeColors(
            *intArrayOf(
                themeManager.currentTheme.colors["primary"]!!,
                ContextCompat.getColor(requireContext(), R.color.black)
            )
        )
        // The spinner colours above assert that the theme defines "primary"; a theme without that
        // key throws here when the view is created.
        view.findViewById<SwipeRefreshLayout>(R.id.toolbox_pullto_refresh)
            .setOnRefreshListener(getRefreshListener())

        // Add Tools
        view.findViewById<TextView>(R.id.add_tools_label)
            .setOnClickListener(ToolboxClickListener(this, 0))

        // ProgressBar
        view.findViewById<CAWorkbenchCounterHeader>(R.id.banner_progressbar)
            .setOnBannerClickListener(this)
    }
}
