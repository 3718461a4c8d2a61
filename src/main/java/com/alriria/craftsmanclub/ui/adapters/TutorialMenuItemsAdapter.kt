/*
 * Feeds a ViewPager2 its pages, taken in order from a fixed list of already built fragments.
 */
package com.alriria.craftsmanclub.ui.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class TutorialMenuItemsAdapter(activity: FragmentActivity, private val fragmentList: List<Fragment>) :
    FragmentStateAdapter(activity) {

    /**
     * Returns the list's own instance, so pages follow list order.
     */
    override fun createFragment(position: Int): Fragment {
        return fragmentList[position]
    }

    override fun getItemCount(): Int {
        return fragmentList.size
    }
}
