/*
 * Shows the signed-in account's name, email and phone from stored credentials and opens a
 * delete-account bottom sheet when the delete row is tapped. onCreateView injects dependencies,
 * builds the view model through MyAccountViewModelFactory and subscribes the MyAccountObserver
 * observers to its loading and error LiveData. onViewCreated then fills the text views straight
 * from appPreferences rather than from the view model, so it relies on injection having already
 * run in onCreateView.
 */
package com.alriria.craftsmanclub.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.alriria.craftsmanclub.CraftsmanClubApplication
import com.alriria.craftsmanclub.R
import com.alriria.craftsmanclub.datasource.AppPreference
import com.alriria.craftsmanclub.networking.RestApiCall
import javax.inject.Inject

class MyAccountFragment : Fragment() {
    companion object {
        const val TAG = "MyAccountFragment"
        private const val DELETE_ACCOUNT_SCREEN_TAG =
            "bottom_sheet_fragment_delete_account"

        @JvmStatic
        fun onLoadingChanged(isLoading: Boolean) { }

        @JvmStatic
        fun onErrorChanged(isError: Boolean) {
            if (isError) {

            }
        }
    }

    @Inject
    lateinit var appPreferences: AppPreference

    @Inject
    lateinit var restApiCall: RestApiCall

    private lateinit var viewModel: MyAccountViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        (activity?.applicationContext as CraftsmanClubApplication).component.inject(this)
        // Built only after the injection call above, because reading the lateinit appPreferences
        // or restApiCall before injection throws UninitializedPropertyAccessException.
        val viewModelFactory = MyAccountViewModelFactory(
            appPreferences,
            restApiCall,
            requireContext()
        )
        // Keyed to this fragment as owner, so a second request for the same owner returns the
        // existing instance instead of calling the factory again.
        viewModel =
            ViewModelProvider(this, viewModelFactory)[MyAccountViewModel::class.java]

        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_my_account, container, false)

        // Tied to viewLifecycleOwner so the observers are removed when the view is destroyed, even
        // while the fragment instance itself survives.
        viewModel.isLoadingObservable.observe(viewLifecycleOwner, MyAccountObserver.loadingObserver)
        viewModel.errorObservable.observe(viewLifecycleOwner, MyAccountObserver.errorObserver)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null at any step of the chain makes account null, and every field below then gets null
        // or its fallback.
        val account = appPreferences.credentials?.data?.account
        var userName = String.format(
            resources.getString(R.string.user_name),
            account?.firstName,
            account?.lastName,
        )

        requireView().findViewById<TextView>(R.id.tvUserName).text = userName
        requireView().findViewById<TextView>(R.id.tvUserEmail).text = account?.email
        // Only the phone has a fallback, "---"; a missing email sets null text, which the TextView
        // shows as empty.
        requireView().findViewById<TextView>(R.id.tvUserMobile).text =
            account?.phone ?: "---"
        requireView().findViewById<TextView>(R.id.tvDeleteAccount).setOnClickListener {
            // Does nothing when the fragment is detached and activity is null; the tag lets the
            // fragment manager find the shown sheet later.
            activity?.supportFragmentManager?.let { fragmentManager ->
                val bottomSheet = DeleteAccountBottomSheetFragment()
                bottomSheet.show(
                    fragmentManager, DELETE_ACCOUNT_SCREEN_TAG
                )
            }
        }
    }
}
