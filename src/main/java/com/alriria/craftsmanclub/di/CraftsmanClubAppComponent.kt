/*
 * Dagger singleton component that wires AppModule's providers into activities, fragments, dialogs,
 * custom views and the application through members injection. Each inject method fills the @Inject
 * fields and methods of the object passed in, drawing on the one shared instance of each AppModule
 * binding. The component must be built with an AppModule, which needs the application and an
 * AWSAPICall. An object's inject call must run before that object reads any injected member.
 */
package com.alriria.craftsmanclub.di

import com.alriria.craftsmanclub.CraftsmanClubApplication
import com.alriria.craftsmanclub.theme.CABottomNavigationView
import com.alriria.craftsmanclub.theme.CAButton
import com.alriria.craftsmanclub.theme.CAImageButton
import com.alriria.craftsmanclub.theme.CAImageView
import com.alriria.craftsmanclub.theme.CAPowerUpBanner
import com.alriria.craftsmanclub.theme.CAProgressBar
import com.alriria.craftsmanclub.theme.CATextInputLayout
import com.alriria.craftsmanclub.theme.CATextView
import com.alriria.craftsmanclub.theme.CAUnlockPerksHeader
import com.alriria.craftsmanclub.theme.CAWelcomeBannerMessage
import com.alriria.craftsmanclub.theme.CAWorkbenchCounterHeader
import com.alriria.craftsmanclub.ui.activitymain.MainActivity
import com.alriria.craftsmanclub.ui.adapters.WelcomeDialog
import com.alriria.craftsmanclub.ui.addtool.AddMenuBottomSheetDialogFragment
import com.alriria.craftsmanclub.ui.addtool.AddMenuFragment
import com.alriria.craftsmanclub.ui.addtool.NewAddMenuBottomSheetDialogFragment
import com.alriria.craftsmanclub.ui.addtool.NewAddMenuFragment
import com.alriria.craftsmanclub.ui.camerascan.CameraScannerFragment
import com.alriria.craftsmanclub.ui.home.HomeFragment
import com.alriria.craftsmanclub.ui.login.LoginActivity
import com.alriria.craftsmanclub.ui.manualaddtool.ManualAddTool
import com.alriria.craftsmanclub.ui.perks.PerksFragment
import com.alriria.craftsmanclub.ui.bellarex.BellaRex
import com.alriria.craftsmanclub.ui.powerbottomsheet.PerksBottomSheetFragment
import com.alriria.craftsmanclub.ui.powerbottomsheet.PowerUpBottomSheetFragment
import com.alriria.craftsmanclub.ui.registration.RegistrationActivity
import com.alriria.craftsmanclub.ui.registration.WhatsYourEmailFragment
import com.alriria.craftsmanclub.ui.registration.WhatsYourNameFragment
import com.alriria.craftsmanclub.ui.registration.WhatsYourPasswordFragment
import com.alriria.craftsmanclub.ui.registration.WhatsYourPhoneFragment
import com.alriria.craftsmanclub.ui.scratchoff.ScratchOffActivity
import com.alriria.craftsmanclub.ui.settings.DeleteAccountBottomSheetFragment
import com.alriria.craftsmanclub.ui.settings.MyAccountFragment
import com.alriria.craftsmanclub.ui.settings.SettingsActivity
import com.alriria.craftsmanclub.ui.settings.SettingsPreferencesFragment
import com.alriria.craftsmanclub.ui.settings.TutorialPreferencesFragment
import com.alriria.craftsmanclub.ui.shopify.ShopifyFragment
import com.alriria.craftsmanclub.ui.signinup.SignInUpActivity
import com.alriria.craftsmanclub.ui.spaceselector.SpaceSelectorActivity
import com.alriria.craftsmanclub.ui.splashscreen.SplashscreenActivity
import com.alriria.craftsmanclub.ui.toolbox.ToolboxFragment
import com.alriria.craftsmanclub.ui.tooldetail.AddEditPurchaseDateFragment
import com.alriria.craftsmanclub.ui.tooldetail.ExtendedWarrantyCertificateActivity
import com.alriria.craftsmanclub.ui.tooldetail.PowerUpDialog
import com.alriria.craftsmanclub.ui.tooldetail.ToolDetailActivity
import com.alriria.craftsmanclub.ui.tooldetail.ToolManualActivity
import com.alriria.craftsmanclub.ui.tutorial.TutorialMenuItemBaseFragment
import com.alriria.craftsmanclub.ui.tutorial.TutorialWelcomeFragment
import com.alriria.craftsmanclub.ui.usermanuals.UserManualsActivity
import com.alriria.craftsmanclub.ui.usnsuccesscan.ScanSuccessFragment
import com.alriria.craftsmanclub.ui.verificationcode.InvitationCodeActivity
import com.alriria.craftsmanclub.ui.verificationcode.SuccessCodeRedeemedActivity
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(modules = [(AppModule::class)])
interface CraftsmanClubAppComponent {

    /**
     * The application itself takes members injection here rather than being built by Dagger, since
     * the framework creates it.
     */
    fun inject(application: CraftsmanClubApplication)
    /**
     * Activities are created by the framework, so their dependencies arrive only through these
     * calls, not through constructors.
     */
    fun inject(loginActivity: LoginActivity)
    fun inject(registrationActivity: RegistrationActivity)
    fun inject(mainActivity: MainActivity)
    fun inject(splashscreenActivity: SplashscreenActivity)
    fun inject(userManualsActivity: UserManualsActivity)
    fun inject(signInUpActivity: SignInUpActivity)
    /**
     * Fragments are injected the same way; parameter names are free, and Dagger picks the method
     * by the declared parameter type alone.
     */
    fun inject(tutorialWelcomeFragment: TutorialWelcomeFragment)
    fun inject(caBottomNavigationView: CABottomNavigationView)
    fun inject(toolManualActivity: ToolManualActivity)
    fun inject(fragment: ToolboxFragment)
    fun inject(toolDetailActivity: ToolDetailActivity)
    /**
     * Dialogs and bottom sheets follow the same rule: one method per concrete type.
     */
    fun inject(powerUpDialog: PowerUpDialog)
    fun inject(dialog: WelcomeDialog)
    fun inject(dialog: AddMenuBottomSheetDialogFragment)
    fun inject(caWorkbenchCounterHeader: CAWorkbenchCounterHeader)
    fun inject(caWelcomeBannerMessage: CAWelcomeBannerMessage)
    fun inject(caImageView: CAImageView)
    fun inject(caImageButton: CAImageButton)
    fun inject(caTextView: CATextView)
    fun inject(caButton: CAButton)
    fun inject(caTextInputLayout: CATextInputLayout)
    fun inject(fragment: TutorialMenuItemBaseFragment)
    fun inject(extendedWarrantyCertificateActivity: ExtendedWarrantyCertificateActivity)
    fun inject(fragment: ShopifyFragment)
    fun inject(cameraScannerFragment: CameraScannerFragment)
    fun inject(scratchOffActivity: ScratchOffActivity)
    fun inject(perksFragment: PerksFragment)
    fun inject(bellaRex: BellaRex)
    fun inject(myAccountFragment: MyAccountFragment)
    fun inject(deleteAccountBottomSheetFragment: DeleteAccountBottomSheetFragment)
    fun inject(settingsActivity: SettingsActivity)
    fun inject(whatsYourNameFragment: WhatsYourNameFragment)
    fun inject(whatsYourEmailFragment: WhatsYourEmailFragment)
    fun inject(whatsYourPasswordFragment: WhatsYourPasswordFragment)
    fun inject(whatsYourPhoneFragment: WhatsYourPhoneFragment)
    /**
     * The parameter name differs from the type, which has no effect; only ScanSuccessFragment as
     * the type matters.
     */
    fun inject(scanSuccessRegistrationFragment: ScanSuccessFragment)
    fun inject(addMenuFragment: AddMenuFragment)
    fun inject(settingsPreferencesFragment: SettingsPreferencesFragment)
    fun inject(caUnlockPerksHeader: CAUnlockPerksHeader)
    fun inject(caProgressBar: CAProgressBar)
    fun inject(addEditPurchaseDateFragment: AddEditPurchaseDateFragment)
    fun inject(caPowerUpBanner: CAPowerUpBanner)
    fun inject(fragment: HomeFragment)
    fun inject(manualAddTool: ManualAddTool)
    fun inject(powerUpBottomSheetFragment: PowerUpBottomSheetFragment)
    fun inject(perksBottomSheetFragment: PerksBottomSheetFragment)
    fun inject(invitationCodeActivity: InvitationCodeActivity)
    fun inject(successCodeRedeemedActivity: SuccessCodeRedeemedActivity)
    fun inject(tutorialPreferencesFragment: TutorialPreferencesFragment)
    fun inject(spaceSelectorActivity: SpaceSelectorActivity)
    /**
     * Each class needs its own method, because Dagger matches the injector to the exact declared
     * type; two methods taking the same type would clash, since every method shares the name
     * inject.
     */
    fun inject(fragment: NewAddMenuFragment)
    fun inject(dialogFrag: NewAddMenuBottomSheetDialogFragment)
}
