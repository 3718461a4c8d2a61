/*
 * Runs a barcode camera scanner screen that checks runtime permissions, shows either the scanner
 * or a permission prompt, and reacts to scan results from CameraScannerViewModel. On view creation
 * it observes the view model's error and success data, tints the viewfinder corners and checks
 * permissions; with every manifest-requested permission granted it starts the camera through the
 * view model and a SurfaceHolder callback. Permission results come back through processResult,
 * since the fragment registers itself as MainActivity's permissionResultListener in onCreateView
 * and clears it in onPause. A successful scan vibrates and navigates with the barcode, while each
 * error shows a single ScannerErrorDialog that replaces any earlier one. The companion's extension
 * functions hold the click and result handlers and can reach the fragment's private members.
 */
package com.alriria.craftsmanclub.ui.camerascan

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment

import com.google.android.gms.common.annotation.KeepName
import com.alriria.craftsmanclub.CraftsmanClubApplication
import com.alriria.craftsmanclub.R
import com.alriria.craftsmanclub.analytics.AnalyticsApi
import com.alriria.craftsmanclub.analytics.AnalyticsConstants
import com.alriria.craftsmanclub.datasource.AppPreference
import com.alriria.craftsmanclub.model.BarcodeScanner
import com.alriria.craftsmanclub.model.USNBarcodeFormat
import com.alriria.craftsmanclub.networking.RestApiCall
import com.alriria.craftsmanclub.theme.ThemeManager
import com.alriria.craftsmanclub.theme.ThemeUtils
import com.alriria.craftsmanclub.ui.activitymain.MainActivity
import com.alriria.craftsmanclub.ui.camerascan.CameraScannerViewModel.USNErrorMessage
import com.alriria.craftsmanclub.ui.camerascan.view.CameraScannerViewModelFactory
import com.google.android.gms.vision.CameraSource
import com.alriria.craftsmanclub.ui.camerascan.view.ScannerErrorDialog

import javax.inject.Inject

@KeepName
class CameraScannerFragment : Fragment(), MainActivity.OnPermissionResult {

    @Inject
    lateinit var appPreferences: AppPreference

    @Inject
    lateinit var restApiCall: RestApiCall

    @Inject
    lateinit var barcodeScanner: BarcodeScanner

    @Inject
    lateinit var analytics: AnalyticsApi

    @Inject
    lateinit var themeManager: ThemeManager

    private var cameraSource: CameraSource? = null

    private lateinit var viewModel: CameraScannerViewModel

    private var vibrator: Vibrator? = null

    private var dialog: ScannerErrorDialog? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        (activity?.applicationContext as CraftsmanClubApplication).component.inject(this)

        (activity as MainActivity).permissionResultListener = this
        val application = requireActivity().application
        val viewModelFactory =
            CameraScannerViewModelFactory(
                application,
                appPreferences,
                restApiCall,
                barcodeScanner,
                analytics
            )
        // The provider is scoped to this fragment, so the factory is only used when no
        // CameraScannerViewModel exists yet for it.
        viewModel = ViewModelProvider(this, viewModelFactory).get(CameraScannerViewModel::class.java)

        vibrator = requireActivity().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

        return inflater.inflate(R.layout.fragment_camera_scanner, container, false)
    }

    override fun onPause() {
        super.onPause()
        // Releases the camera source if one is held; the listener is cleared so permission results
        // delivered while paused do not reach this fragment.
        cameraSource?.release()
        (activity as MainActivity).permissionResultListener = null
    }

    override fun onResume() {
        super.onResume()
        // Re-shows the scanner on every resume once permissions are granted, for example after the
        // user returns from the app settings screen opened by openAppSettings.
        if (allPermissionsGranted()) {
            showScannerScreen()
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both observers are bound to viewLifecycleOwner, so they stop receiving updates when the
        // view is destroyed even if the fragment lives on.
        viewModel.scannerError.observe(viewLifecycleOwner, CameraScannerChangeObserver(this, 0))

        viewModel.scannerSuccess.observe(viewLifecycleOwner, CameraScannerChangeObserver(this, 1))
        requireView().findViewById<ImageView>(R.id.back_arrow_scan_tool).setOnClickListener(CameraScannerClickListener(this, 1))
        setCameraSquareColor()
        // Runs last because the screen switches use requireView, which only works once the view
        // exists.
        checkPermissions()
    }

    override fun processResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Results for any other request code are ignored.
        if (requestCode == PERMISSION_REQUESTS) {
            if (allPermissionsGranted()) {
                showScannerScreen()
            } else {
                showPermissionsNeededScreen()
            }
        }
    }

    private fun checkPermissions() {
        if (allPermissionsGranted()) {
            showScannerScreen()
        } else {
            getRuntimePermissions()
        }
    }

    private fun allPermissionsGranted(): Boolean {
        // Checks every permission the manifest requests, including ones granted at install time;
        // if getRequiredPermissions returns an empty array the loop never runs and the result is
        // true.
        for (permission: String in getRequiredPermissions()) {
            if (!isPermissionGranted(requireContext(), permission)) {
                return false
            }
        }
        return true
    }

    private fun getRuntimePermissions() {
        // Only the permissions still missing are collected, so already granted ones are not
        // requested again.
        val allNeededPermissions = ArrayList<String>()
        for (permission: String in getRequiredPermissions()) {
            if (!isPermissionGranted(this.requireContext(), permission)) {
                allNeededPermissions.add(permission)
            }
        }

        // With nothing missing, nothing is requested and the visible screen is left as it is.
        if (allNeededPermissions.isNotEmpty()) {
            // The prompt screen is shown first so it is in place behind the system dialog. The
            // request goes through the activity, so its result reaches the activity, and
            // processResult is how it arrives here.
            showPermissionsNeededScreen()
            ActivityCompat.requestPermissions(
                this.requireActivity(), allNeededPermissions.toTypedArray(), PERMISSION_REQUESTS)
        }
    }

    private fun showPermissionsNeededScreen() {
        // The scanner and permission containers are toggled as a pair so exactly one of them is
        // visible.
        requireView().findViewById<RelativeLayout>(R.id.camera_scanner_container).visibility = View.GONE
        requireView().findViewById<RelativeLayout>(R.id.camera_access_container).visibility = View.VISIBLE
        requireView().findViewById<AppCompatButton>(R.id.camera_access_button).setOnClickListener(CameraScannerClickListener(this, 0))
    }

    private fun showScannerScreen() {
        requireView().findViewById<RelativeLayout>(R.id.camera_scanner_container).visibility = View.VISIBLE
        requireView().findViewById<RelativeLayout>(R.id.camera_access_container).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.cancel_barcode_scanner).setOnClickListener(CameraScannerClickListener(this, 3))
        // When the detector is not functional, the scanner container is still shown but no camera
        // is started and no surface callback is added.
        if (viewModel.isDetectorFunctional()) {
            viewModel.initCamera()
            val surfaceView = requireView().findViewById<SurfaceView>(R.id.camera_preview_surface)
            surfaceView
                .holder
                .addCallback(getSurfaceCallback())
            surfaceView.invalidate()
        }
    }

    private fun getRequiredPermissions(): Array<String> {
        return try {
            // Asks the package manager for this app's PackageInfo with GET_PERMISSIONS so
            // requestedPermissions is filled in. If activity is null, packageInfo is null and the
            // result is empty. The non-null assertion is only reached after packageManager was
            // resolved through a non-null activity.
            val packageInfo = activity?.packageManager?.getPackageInfo(
                activity!!.packageName, PackageManager.GET_PERMISSIONS)

            val requestedPermissions = packageInfo?.requestedPermissions

            if (requestedPermissions != null && requestedPermissions.isNotEmpty()) {
                return requestedPermissions
            } else {
                arrayOf()
            }
        } catch (e: Exception) {
            arrayOf()
        }
    }

    private fun getSurfaceCallback(): SurfaceHolder.Callback {
        // Both surfaceCreated and surfaceChanged ask the view model to start, so the camera starts
        // as soon as the surface is usable and again on any resize. Destruction releases the
        // camera.
        return object : SurfaceHolder.Callback {
            override fun surfaceCreated(surfaceHolder: SurfaceHolder) {
                viewModel.startIfCameraIsReady(surfaceHolder)
            }

            override fun surfaceChanged(
                surfaceHolder: SurfaceHolder,
                format: Int,
                width: Int,
                height: Int
            ) {
                viewModel.startIfCameraIsReady(surfaceHolder)
            }

            override fun surfaceDestroyed(surfaceHolder: SurfaceHolder) {
                viewModel.releaseCamera()
            }
        }
    }

    /**
     * Synchronized on the fragment instance so two callers cannot interleave the replace-and-show
     * sequence. Any current dialog is dismissed and dropped before a new one is built, with the X
     * action always attached. The tag passed to show lets the fragment manager identify the
     * dialog.
     */
    @Synchronized
    fun showDialog(
        title: String,
        message: String,
        cancelText: String?,
        positiveText: String?,
        cancelAction: View.OnClickListener?,
        positiveAction: View.OnClickListener?,
        tag: String
    ) {
        if (dialog != null) {
            hideDialog()
            dialog = null
        }
        dialog = ScannerErrorDialog.newInstance(
            title,
            message,
            cancelText,
            positiveText,
            cancelAction,
            positiveAction,
            getXAction()
        )
        dialog?.show(this.parentFragmentManager, tag)
    }

    @Synchronized
    fun showDialog(newDialog: ScannerErrorDialog) {
        if (dialog != null) {
            hideDialog()
            dialog = null
        }
        dialog = newDialog
        parentFragmentManager.beginTransaction().add(newDialog, newDialog.tag).commitAllowingStateLoss()
    }

    @Synchronized
    fun hideDialog() {
        // Dismisses only a dialog that is not hidden. The reference itself is kept until the next
        // showDialog replaces it.
        if (dialog != null && !dialog!!.isHidden) {
            dialog?.dismiss()
        }
    }

    private fun getXAction(): View.OnClickListener = CameraScannerClickListener(this, 2)

    private fun getCancelAction(): View.OnClickListener = CameraScannerClickListener(this, 4)

    private fun getRetryAction(): View.OnClickListener = CameraScannerClickListener(this, 5)

    private fun vibratePhone() {
        // Copied to a local val because a mutable property cannot be smart-cast after the null
        // check.
        val vibrator = vibrator
        if (vibrator != null && vibrator.hasVibrator()) {
            // API 26 and above use a 50 ms one-shot VibrationEffect at default amplitude, while
            // older devices use the deprecated vibrate(long) with the same 50 ms.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val vibratorEffect: VibrationEffect =
                VibrationEffect.createOneShot(50, VibrationEffect.DEFAULT_AMPLITUDE)
                vibrator.vibrate(vibratorEffect)
            } else {
                vibrator.vibrate(50)
            }
        }
    }

    private fun setCameraSquareColor() {
        // Skipped when the fragment has no context. All four corner views get the same brand color
        // as their background tint.
        context?.let {
            val color = ThemeUtils.getCameraSquareColorByBrand(themeManager, it)
            requireView().findViewById<View>(R.id.left_top_corner).backgroundTintList = ColorStateList.valueOf(color)
            requireView().findViewById<View>(R.id.right_top_corner).backgroundTintList = ColorStateList.valueOf(color)
            requireView().findViewById<View>(R.id.left_bottom_corner).backgroundTintList = ColorStateList.valueOf(color)
            requireView().findViewById<View>(R.id.right_bottom_corner).backgroundTintList = ColorStateList.valueOf(color)
        }

    }

    companion object {
        private const val TAG = "CameraScannerFragment"
        private const val PERMISSION_REQUESTS = 1

        /**
         * Logs the outcome of every check under TAG, so each allPermissionsGranted call produces
         * one line per permission inspected.
         */
        private fun isPermissionGranted(context: Context, permission: String): Boolean {
            if (ContextCompat.checkSelfPermission(context, permission)
                == PackageManager.PERMISSION_GRANTED
            ) {
                Log.i(TAG, "Permission granted: $permission")
                return true
            }
            Log.i(TAG, "Permission NOT granted: $permission")
            return false
        }

        @JvmStatic
        fun CameraScannerFragment.onScanSuccess(usnBarCodeFormat: USNBarcodeFormat?) {
            if (usnBarCodeFormat != null) {
                viewModel.clearScannerResults()
                //scan success
                vibratePhone()
                val args =
                    bundleOf("com.alriria.consumer.app.ui.usnsuccesscan.usnBarcodeFormat" to usnBarCodeFormat)
                NavHostFragment.findNavController(this).navigate(R.id.action_cameraScannerFragment_to_ScanSuccessFragment, args)
            }
        }

        @JvmStatic
        fun CameraScannerFragment.openAppSettings(view: View) {
            // Opens the system app-details screen for this package, where the user can grant the
            // camera-related permissions that were denied. The package name is the URI's
            // scheme-specific part under the "package" scheme.
            val intent =
                Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity?.getPackageName(), this.toString()))
            startActivity(intent)
        }

        @JvmStatic
        fun CameraScannerFragment.onScannerError(error: USNErrorMessage?) {
            if (error != null)
                when (error) {
                    USNErrorMessage.TOOL_NOT_FOUND -> {
                        val title = this.getString(R.string.ErrorCameraScanner_Label_NotFound_Text)
                        val content =
                            this.getString(R.string.ErrorCameraScanner_Label_NotEecognize_Text)
                        val cancel =
                            this.getString(R.string.Common_Alert_Button_Cancel_Title)
                        val positive =
                            this.getString(R.string.Common_Alert_Button_TryAgain_Title)
                        showDialog(
                            title,
                            content,
                            cancel,
                            positive,
                            this.getCancelAction(),
                            this.getRetryAction(),
                            error.toString()
                        )
                    }
                    USNErrorMessage.KIT_NOT_SUPPORTED -> {
                        val title =
                            this.getString(R.string.ErrorCameraScanner_Label_BelongsDiffAccount_Text)
                        val content =
                            this.getString(R.string.QRScanner_Error_Kits_Alert_Text)
                        val cancel =
                            this.getString(R.string.Common_Alert_Button_Cancel_Title)
                        val positive =
                            this.getString(R.string.Common_Alert_Button_TryAgain_Title)
                        showDialog(
                            title,
                            content,
                            cancel,
                            positive,
                            this.getCancelAction(),
                            this.getRetryAction(),
                            error.toString()
                        )
                    }
                    USNErrorMessage.TOOL_ALREADY_EXISTS -> {
                        val title =
                            this.getString(R.string.ErrorCameraScanner_Label_AlreadyAdded_Text)
                        val content =
                            this.getString(R.string.ErrorCameraScanner_Label_AlreadyAddedContent_Text)
                        val positive =
                            this.getString(R.string.ErrorCameraScanner_Label_ScanAnother_Text)
                        showDialog(
                            title,
                            content,
                            null,
                            positive,
                            null,
                            this.getRetryAction(),
                            error.toString()
                        )
                    }
                    USNErrorMessage.TOOL_BELONGS_TO_ANOTHER_ACCOUNT -> {
                        val title =
                            this.getString(R.string.ErrorCameraScanner_Label_BelongsDiffAccount_Text)
                        // The contact email string is passed as the format argument of the content
                        // text.
                        val content =
                            this.getString(
                                R.string.ErrorCameraScanner_Label_BelongsDiffAccountContent_Text,
                                getString(R.string.email_contact)
                            )
                        val positive =
                            this.getString(R.string.ErrorCameraScanner_Label_ScanAnother_Text)
                        showDialog(
                            title,
                            content,
                            null,
                            positive,
                            null,
                            this.getRetryAction(),
                            error.toString()
                        )
                    }
                    USNErrorMessage.SERVER_ERROR -> {
                        val title =
                            this.getString(R.string.ErrorCameraScanner_Label_BelongsDiffAccount_Text)
                        val content =
                            this.getString(R.string.Common_Alert_Error_ServerCommunication_Text)
                        val positive =
                            this.getString(R.string.Common_Alert_Button_TryAgain_Title)
                        showDialog(title, content, null, positive, null, this.getRetryAction(), error.toString())
                    }
                    else -> {}
                }
        }

        @JvmStatic
        fun CameraScannerFragment.onBackClick(view: View) {
            // The analytics event is logged before popping, so it is recorded even though this
            // screen is then left.
            analytics.logEvent(AnalyticsConstants.Events.scan_add_back)
            // popBackStack returns to the previous destination on the navigation back stack.
            NavHostFragment.findNavController(this).popBackStack()
        }

        @JvmStatic
        fun CameraScannerFragment.onCancelScanClick(view: View) {
            // Logs the cancel event and leaves the scanner the same way as the back arrow.
            analytics.logEvent(AnalyticsConstants.Events.scan_add_cancel)
            NavHostFragment.findNavController(this).popBackStack()
        }

        @JvmStatic
        fun CameraScannerFragment.restartCamera(view: View) {
            // Hides the dialog first, then repeats the camera start from showScannerScreen without
            // touching container visibility; nothing starts when the detector is not functional.
            hideDialog()
            if (viewModel.isDetectorFunctional()) {
                viewModel.initCamera()
                val surfaceView = requireView().findViewById<SurfaceView>(R.id.camera_preview_surface)
                surfaceView
                    .holder
                    .addCallback(getSurfaceCallback())
                surfaceView.invalidate()
            }
        }

        @JvmStatic
        fun CameraScannerFragment.onCancelDialogClick(view: View) {
            // Delegates to the back arrow's own click listener set in onViewCreated, so leaving
            // from the dialog behaves exactly like pressing back.
            hideDialog()
            requireView().findViewById<ImageView>(R.id.back_arrow_scan_tool)
                .performClick()
        }

        @JvmStatic
        fun CameraScannerFragment.onRetryClick(view: View) {
            hideDialog()
            // Marks the current code as handled in the view model before the camera is started
            // again, so scanning can resume.
            viewModel.codeProcessingDone()
            if (viewModel.isDetectorFunctional()) {
                viewModel.initCamera()
                val surfaceView = requireView().findViewById<SurfaceView>(R.id.camera_preview_surface)
                surfaceView
                    .holder
                    .addCallback(getSurfaceCallback())
                surfaceView.invalidate()
            }
        }
    }
}
