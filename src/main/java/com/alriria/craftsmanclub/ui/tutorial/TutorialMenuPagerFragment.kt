/*
 * Runs the menu tutorial as a horizontal pager of five item pages, with a tab strip that marks the
 * pages. setupTutorialViewPager builds the adapter from getTutorialFragmentsList and attaches the
 * tabs, the page transformer and a scroll-state callback. onViewCreated then wires up page taps,
 * the back button and the skip link. A tap on a page arrives as a fragment result and calls
 * goNextTutorialPage, which moves one page forward or, from the last page, navigates to the
 * all-done screen. Dragging past the first page pops the back stack, dragging past the last goes
 * to all-done, and back and skip both go to the maybe-later screen.
 */
package com.alriria.craftsmanclub.ui.tutorial

import signinup.SpaceTutorialPageTransformer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.alriria.craftsmanclub.R
import com.alriria.craftsmanclub.ui.activitymain.MainActivity
import com.alriria.craftsmanclub.ui.adapters.TutorialMenuItemsAdapter
import kotlin.math.abs

class TutorialMenuPagerFragment : Fragment() {

    /**
     * Set in onCreateView, where the cast throws if the host is not a MainActivity.
     */
    private var mainActivity: MainActivity? = null

    companion object {

        const val TAG = "TutorialMenuPagerFragment"

        @JvmStatic
        fun transformPage(page: View, position: Float) {
            page.translationX = -position * page.width
            page.alpha = 1 - abs(position)
        }
    }

    /**
     * Gives the menu slot each page highlights, passed to the pages as menuItemIndex; these values
     * are not pager positions, since ADD (4) is the third page.
     */
    enum class MenuItemIndex(val index: Int) {
        HOME(0),
        TOOLS(1),
        SHOP(2),
        PERKS(3),
        ADD(4)
    }

    /**
     * The order of this list is the pager order, so position 2 is the add page and position 4, the
     * last, is the shop page; each call builds new fragment instances.
     */
    private fun getTutorialFragmentsList(): List<Fragment> {

        val homeMenuTutorialPage = TutorialMenuItemFragment(
            layoutId = R.layout.fragment_home_menu_tutorial,
            menuItemIndex = MenuItemIndex.HOME.index,
            defaultIconResId = R.drawable.consumer_ic_menu_home,
            craftsmanIconResId = R.drawable.craftsman_ic_menu_home)

        val toolsMenuTutorialPage = TutorialMenuItemFragment(
            layoutId = R.layout.fragment_tools_menu_tutorial,
            menuItemIndex = MenuItemIndex.TOOLS.index,
            defaultIconResId = R.drawable.consumer_ic_menu_tools,
            craftsmanIconResId = R.drawable.craftsman_ic_menu_tools)

        val addMenuTutorialPage = TutorialMenuItemFragment(
            layoutId = R.layout.fragment_add_menu_tutorial,
            menuItemIndex = MenuItemIndex.ADD.index,
            defaultIconResId = R.drawable.ic_menu_add_tutorial,
            craftsmanIconResId = R.drawable.ic_menu_add_tutorial)

        val perksMenuTutorialPage = TutorialMenuItemFragment(
            layoutId = R.layout.fragment_perks_menu_tutorial,
            menuItemIndex = MenuItemIndex.PERKS.index,
            defaultIconResId = R.drawable.consumer_ic_menu_perks,
            craftsmanIconResId = R.drawable.craftsman_ic_menu_perks)

        val shopMenuTutorialPage = TutorialMenuItemFragment(
            layoutId = R.layout.fragment_shop_menu_tutorial,
            menuItemIndex = MenuItemIndex.SHOP.index,
            defaultIconResId = R.drawable.consumer_ic_menu_shopify,
            craftsmanIconResId = R.drawable.craftsman_ic_menu_shopify)

        return listOf(
            homeMenuTutorialPage,
            toolsMenuTutorialPage,
            addMenuTutorialPage,
            perksMenuTutorialPage,
            shopMenuTutorialPage
        )
    }

    /**
     * Needs the view to exist, which holds because it is reached only through the result listener
     * bound to viewLifecycleOwner.
     */
    private fun goNextTutorialPage() {

        val tutorialViewPager = view?.findViewById<ViewPager2>(R.id.viewPagerTutorial)

        val currentPagerPosition = tutorialViewPager!!.currentItem
        val tutorialMenuItemsAdapter = tutorialViewPager.adapter as TutorialMenuItemsAdapter

        if (currentPagerPosition == tutorialMenuItemsAdapter.itemCount - 1) {
            goToAllDoneTutorialPage()
        } else {
            // The smooth scroll passes through SCROLL_STATE_SETTLING, so the idle handler below
            // takes it as a settled move and does not navigate.
            tutorialViewPager.setCurrentItem(tutorialViewPager.currentItem + 1, true)
        }
    }

    private fun goToAllDoneTutorialPage() {
        findNavController().navigate(R.id.action_tutorialMenuItemsFragment_to_allDoneFragment)
    }

    private fun setupTutorialViewPager() {

        val fragmentActivity = requireActivity()
        val tutorialAdapter =
            TutorialMenuItemsAdapter(fragmentActivity, getTutorialFragmentsList())
        val tutorialViewPager = view?.findViewById<ViewPager2>(R.id.viewPagerTutorial)
        tutorialViewPager!!.adapter = tutorialAdapter
        tutorialViewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        // Keeps up to three pages on each side of the current one attached instead of recreating
        // them.
        tutorialViewPager.offscreenPageLimit = 3

        val tabLayout = requireView().findViewById<TabLayout>(R.id.tabsTutorial)
        // Tabs only mark the pages, so they get no text or icon
        TabLayoutMediator(
            tabLayout,
            tutorialViewPager
        ) { _, _ -> }.attach()

        val pageCompositeTransformer = CompositePageTransformer()
        // Keeps pages in place and cross-fades them while swiping
        pageCompositeTransformer.addTransformer(SpaceTutorialPageTransformer.tutorialTransformer)
        tutorialViewPager.setPageTransformer(pageCompositeTransformer)

        tutorialViewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {

            // True once the latest drag has reached the settling phase.
            private var settled = false
            // Last selected position, read when the scroll goes idle.
            private var currentPosition = 0

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)

                if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    settled = false
                }

                if (state == ViewPager2.SCROLL_STATE_SETTLING) {
                    settled = true
                }

                // Going idle with no settling since the last drag means no page was moved, as when
                // pulling past either end; only the first and last positions act on this.
                if (state == ViewPager2.SCROLL_STATE_IDLE) {

                    if (settled) {
                        return
                    }

                    if (currentPosition == 0) {
                        // Dragging back past the first page leaves the tutorial for the previous
                        // destination.
                        findNavController().popBackStack()
                    } else {

                        val tutorialViewPager =
                            requireView().findViewById<ViewPager2>(R.id.viewPagerTutorial)

                        val tutorialMenuAdapter
                                = tutorialViewPager.adapter as TutorialMenuItemsAdapter

                        // Dragging forward past the last page finishes the tutorial, the same as a
                        // tap on that page.
                        if (currentPosition == tutorialMenuAdapter.itemCount - 1) {
                            findNavController()
                                .navigate(R.id.action_tutorialMenuItemsFragment_to_allDoneFragment)
                        }
                    }
                }
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Stored here so the idle handler knows which end, if any, the pager is at.
                currentPosition = position
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        mainActivity = activity as MainActivity

        val rootView =
            inflater.inflate(
                R.layout.fragment_tutorial_menu_items,
                container,
                false
            )

        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before the listener below is used, since goNextTutorialPage reads the adapter
        // that this setup installs.
        setupTutorialViewPager()

        // The pages sit in the activity's fragment manager (see TutorialMenuItemsAdapter), so
        // their taps arrive there.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            TutorialMenuItemFragment.TAG, viewLifecycleOwner
        ) { _, _ -> goNextTutorialPage() }

        //Handle back button
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // The callback is tied to viewLifecycleOwner, so it stops overriding back once the
            // view is destroyed; while it is active, back goes to maybe-later instead of popping.
            findNavController().navigate(R.id.action_tutorialMenuItemsFragment_to_maybeLaterFragment)
        }

        val skipTutorialButton = requireView().findViewById<TextView>(R.id.tvSkipTutorial)
        // Skip takes the same route as back.
        skipTutorialButton.setOnClickListener {
            findNavController().navigate(R.id.action_tutorialMenuItemsFragment_to_maybeLaterFragment)
        }
    }
}
