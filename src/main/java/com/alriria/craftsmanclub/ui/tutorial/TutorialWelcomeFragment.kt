/*
 * Shows the tutorial welcome screen, whose two buttons either start the menu tutorial or go to the
 * maybe-later screen; the back button also goes to maybe-later. Dependencies are injected in
 * onCreateView before the layout is inflated, and the buttons are wired in onViewCreated through
 * TutorialWelcomeClickListener.
 */
package com.alriria.craftsmanclub.ui.tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.alriria.craftsmanclub.CraftsmanClubApplication
import com.alriria.craftsmanclub.R
import com.alriria.craftsmanclub.theme.CAButton
import com.alriria.craftsmanclub.theme.ThemeManager
import javax.inject.Inject

class TutorialWelcomeFragment : Fragment() {

    /**
     * Filled by component.inject in onCreateView; reading it before then throws because it is
     * lateinit.
     */
    @Inject
    lateinit var themeManager: ThemeManager

    companion object {
        const val TAG = "TutorialWelcomeFragment"

        @JvmStatic
        fun TutorialWelcomeFragment.onMaybeLaterClick(view: View) {
            findNavController().navigate(R.id.action_getStartedFragment_to_maybeLaterFragment)
        }

        @JvmStatic
        fun TutorialWelcomeFragment.onGetStartedClick(view: View) {
            findNavController().navigate(R.id.action_getStartedFragment_to_tutorialMenuItemsFragment)
        }
    }

    /**
     * The cast requires the fragment to be attached and the application to be a
     * CraftsmanClubApplication, or it throws.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        (activity?.applicationContext
                as CraftsmanClubApplication)
            .component.inject(this)

        return inflater.inflate(R.layout.fragment_tutorial_welcome, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //Handle back button
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // Back is overridden only while the view exists, since the callback is tied to
            // viewLifecycleOwner.
            findNavController().navigate(R.id.action_getStartedFragment_to_maybeLaterFragment)
        }

        val maybeLaterButton =
            requireView().findViewById<TextView>(R.id.tvTutorialMaybeLater)

        // Each button gets its own listener, and the second argument tells the two apart.
        maybeLaterButton.setOnClickListener(TutorialWelcomeClickListener(this, 0))

        val getStartedButton = requireView().findViewById<CAButton>(R.id.btnTutorialGetStarted)
        getStartedButton.setOnClickListener(TutorialWelcomeClickListener(this, 1))
    }
}
