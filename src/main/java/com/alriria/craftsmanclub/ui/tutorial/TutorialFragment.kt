package com.alriria.craftsmanclub.ui.tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.alriria.craftsmanclub.databinding.FragmentTutorialBinding

/**
 * The tutorial overlay MainActivity shows over its screen; its nav host runs the tutorial graph.
 */
class TutorialFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentTutorialBinding.inflate(inflater, container, false).root
}
