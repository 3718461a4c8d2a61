/*
 * Overlays a copy of one bottom navigation item's icon and label onto a tutorial page, at the same
 * place on screen as the real item. onCreateView injects dependencies, keeps the hosting
 * MainActivity and inflates the subclass layout from layoutId. onViewCreated then reads the menu
 * view from that activity. Subclasses must call super.onViewCreated before showTutorialMenuIcon,
 * because menuView is only set there.
 */
package com.alriria.craftsmanclub.ui.tutorial

import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.alriria.craftsmanclub.CraftsmanClubApplication
import com.alriria.craftsmanclub.R
import com.alriria.craftsmanclub.theme.ThemeManager
import com.alriria.craftsmanclub.ui.activitymain.MainActivity
import com.alriria.craftsmanclub.utils.Utils
import javax.inject.Inject

/**
 * [Fragment] With A Tutorial Container
 *
 * This [Fragment] subclass is meant to be extended by any sub [Fragment]'s
 * that supply their own layout id via [layoutId].
 */
abstract class TutorialMenuItemBaseFragment : Fragment() {

    /**
     * Set in onViewCreated; reading it any earlier throws, since it is lateinit.
     */
    internal lateinit var menuView: BottomNavigationMenuView

    @Inject
    internal lateinit var themeManager: ThemeManager

    private lateinit var mainActivity: MainActivity

    abstract fun layoutId(): Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Injection runs before inflation so themeManager is ready when subclasses reach
        // onViewCreated.
        val application = activity?.applicationContext

        (application as CraftsmanClubApplication).component.inject(this)

        mainActivity = activity as MainActivity

        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(layoutId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        /**
         * Get The [BottomNavigationMenuView] Widget Instance
         *
         * This value is not accessible via an id value for this widget so
         * it needs to be retrieved via the [MainActivity]'s bottom
         * navigation view.
         */
        menuView = (mainActivity.bottomNavigationView.getChildAt(0)) as BottomNavigationMenuView
    }

    /**
     * The menu item must already be laid out, or its height and screen location come back as zero
     * and the copies collapse into the top-left corner.
     */
    internal fun showTutorialMenuIcon(
        menuItemView: View,
        container: ConstraintLayout,
        menuItemDrawableResId: Int
    ) {

        val bottomNavigationMenuItemView = menuItemView.findViewById<ImageView>(R.id.navigation_bar_item_icon_view)
        val bottomNavigationMenuItemTextView = menuItemView.findViewById<TextView>(R.id.navigation_bar_item_small_label_view)

        val constraintSet = ConstraintSet()

        // getLocationOnScreen fills each array as [x, y] in screen pixels.
        val iconViewPosition = IntArray(2)
        val textViewPosition = IntArray(2)

        bottomNavigationMenuItemView.getLocationOnScreen(iconViewPosition)
        bottomNavigationMenuItemTextView.getLocationOnScreen(textViewPosition)


        val imageView = ImageView(activity)
        imageView.id = View.generateViewId()
        imageView.setImageResource(menuItemDrawableResId)
        // Sized as a square whose side is the real icon's height.
        imageView.layoutParams = FrameLayout.LayoutParams(
            bottomNavigationMenuItemView.height, bottomNavigationMenuItemView.height
        ).apply {
            gravity = Gravity.CENTER
        }

        val textView = TextView(activity)
        textView.id = View.generateViewId()
        textView.text = bottomNavigationMenuItemTextView.text
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
        textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))

        // Index 0 places the new views beneath existing children in drawing order; the text view,
        // added second at 0, ends up first.
        container.addView(imageView, 0)
        container.addView(textView, 0)

        // Cloned after addView so the set includes the new views' ids.
        constraintSet.clone(container)
        constraintSet.connect(imageView.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, iconViewPosition[0])
        // Screen y minus the status bar height gives the margin from the container top, correct
        // only when that top sits at the status bar's bottom edge: an icon at y=2000 with a 63px
        // bar gets a 1937px margin.
        constraintSet.connect(imageView.id ,ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, iconViewPosition[1]- Utils.getStatusBarHeight(resources))
        constraintSet.connect(textView.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, textViewPosition[0])
        constraintSet.connect(textView.id ,ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, textViewPosition[1]- Utils.getStatusBarHeight(resources))
        constraintSet.applyTo(container)
    }
}
