/*
 * Supplies five shared services (app preferences, the REST client, analytics, the theme manager
 * and the barcode scanner) to the app's activities, fragments, dialogs and themed views. A Builder
 * takes the AppModule. The private constructor turns each of the module's five factories into a
 * caching provider. After that, each public inject overload hands its target to a private helper,
 * which pushes provider values into the target's fields through that type's MembersInjector.
 * Because the providers cache, every target injected by one component gets the same instance of
 * each service. Targets take different subsets: the themed views get only the theme manager, and
 * the camera scanner fragment is the only one given all five.
 */
package com.alriria.craftsmanclub.di;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.alriria.craftsmanclub.CraftsmanClubApplication;
import com.alriria.craftsmanclub.analytics.AnalyticsApi;
import com.alriria.craftsmanclub.datasource.AppPreference;
import com.alriria.craftsmanclub.model.BarcodeScanner;
import com.alriria.craftsmanclub.networking.RestApiCall;
import com.alriria.craftsmanclub.theme.CABottomNavigationView;
import com.alriria.craftsmanclub.theme.CABottomNavigationView_MembersInjector;
import com.alriria.craftsmanclub.theme.CAButton;
import com.alriria.craftsmanclub.theme.CAButton_MembersInjector;
import com.alriria.craftsmanclub.theme.CAImageButton;
import com.alriria.craftsmanclub.theme.CAImageButton_MembersInjector;
import com.alriria.craftsmanclub.theme.CAImageView;
import com.alriria.craftsmanclub.theme.CAImageView_MembersInjector;
import com.alriria.craftsmanclub.theme.CAPowerUpBanner;
import com.alriria.craftsmanclub.theme.CAPowerUpBanner_MembersInjector;
import com.alriria.craftsmanclub.theme.CAProgressBar;
import com.alriria.craftsmanclub.theme.CAProgressBar_MembersInjector;
import com.alriria.craftsmanclub.theme.CATextInputLayout;
import com.alriria.craftsmanclub.theme.CATextInputLayout_MembersInjector;
import com.alriria.craftsmanclub.theme.CATextView;
import com.alriria.craftsmanclub.theme.CATextView_MembersInjector;
import com.alriria.craftsmanclub.theme.CAUnlockPerksHeader;
import com.alriria.craftsmanclub.theme.CAUnlockPerksHeader_MembersInjector;
import com.alriria.craftsmanclub.theme.CAWelcomeBannerMessage;
import com.alriria.craftsmanclub.theme.CAWelcomeBannerMessage_MembersInjector;
import com.alriria.craftsmanclub.theme.CAWorkbenchCounterHeader;
import com.alriria.craftsmanclub.theme.CAWorkbenchCounterHeader_MembersInjector;
import com.alriria.craftsmanclub.theme.ThemeManager;
import com.alriria.craftsmanclub.ui.activitymain.MainActivity;
import com.alriria.craftsmanclub.ui.activitymain.MainActivity_MembersInjector;
import com.alriria.craftsmanclub.ui.adapters.WelcomeDialog;
import com.alriria.craftsmanclub.ui.adapters.WelcomeDialog_MembersInjector;
import com.alriria.craftsmanclub.ui.addtool.AddMenuBottomSheetDialogFragment;
import com.alriria.craftsmanclub.ui.addtool.AddMenuBottomSheetDialogFragment_MembersInjector;
import com.alriria.craftsmanclub.ui.addtool.AddMenuFragment;
import com.alriria.craftsmanclub.ui.addtool.AddMenuFragment_MembersInjector;
import com.alriria.craftsmanclub.ui.addtool.NewAddMenuBottomSheetDialogFragment;
import com.alriria.craftsmanclub.ui.addtool.NewAddMenuBottomSheetDialogFragment_MembersInjector;
import com.alriria.craftsmanclub.ui.addtool.NewAddMenuFragment;
import com.alriria.craftsmanclub.ui.addtool.NewAddMenuFragment_MembersInjector;
import com.alriria.craftsmanclub.ui.camerascan.CameraScannerFragment;
import com.alriria.craftsmanclub.ui.camerascan.CameraScannerFragment_MembersInjector;
import com.alriria.craftsmanclub.ui.home.HomeFragment;
import com.alriria.craftsmanclub.ui.home.HomeFragment_MembersInjector;
import com.alriria.craftsmanclub.ui.login.LoginActivity;
import com.alriria.craftsmanclub.ui.login.LoginActivity_MembersInjector;
import com.alriria.craftsmanclub.ui.manualaddtool.ManualAddTool;
import com.alriria.craftsmanclub.ui.manualaddtool.ManualAddTool_MembersInjector;
import com.alriria.craftsmanclub.ui.perks.PerksFragment;
import com.alriria.craftsmanclub.ui.perks.PerksFragment_MembersInjector;
import com.alriria.craftsmanclub.ui.bellarex.BellaRex;
import com.alriria.craftsmanclub.ui.bellarex.BellaRex_MembersInjector;
import com.alriria.craftsmanclub.ui.powerbottomsheet.PerksBottomSheetFragment;
import com.alriria.craftsmanclub.ui.powerbottomsheet.PerksBottomSheetFragment_MembersInjector;
import com.alriria.craftsmanclub.ui.powerbottomsheet.PowerUpBottomSheetFragment;
import com.alriria.craftsmanclub.ui.powerbottomsheet.PowerUpBottomSheetFragment_MembersInjector;
import com.alriria.craftsmanclub.ui.registration.RegistrationActivity;
import com.alriria.craftsmanclub.ui.registration.RegistrationActivity_MembersInjector;
import com.alriria.craftsmanclub.ui.registration.WhatsYourEmailFragment;
import com.alriria.craftsmanclub.ui.registration.WhatsYourEmailFragment_MembersInjector;
import com.alriria.craftsmanclub.ui.registration.WhatsYourNameFragment;
import com.alriria.craftsmanclub.ui.registration.WhatsYourNameFragment_MembersInjector;
import com.alriria.craftsmanclub.ui.registration.WhatsYourPasswordFragment;
import com.alriria.craftsmanclub.ui.registration.WhatsYourPasswordFragment_MembersInjector;
import com.alriria.craftsmanclub.ui.registration.WhatsYourPhoneFragment;
import com.alriria.craftsmanclub.ui.registration.WhatsYourPhoneFragment_MembersInjector;
import com.alriria.craftsmanclub.ui.scratchoff.ScratchOffActivity;
import com.alriria.craftsmanclub.ui.scratchoff.ScratchOffActivity_MembersInjector;
import com.alriria.craftsmanclub.ui.settings.DeleteAccountBottomSheetFragment;
import com.alriria.craftsmanclub.ui.settings.DeleteAccountBottomSheetFragment_MembersInjector;
import com.alriria.craftsmanclub.ui.settings.MyAccountFragment;
import com.alriria.craftsmanclub.ui.settings.MyAccountFragment_MembersInjector;
import com.alriria.craftsmanclub.ui.settings.SettingsActivity;
import com.alriria.craftsmanclub.ui.settings.SettingsActivity_MembersInjector;
import com.alriria.craftsmanclub.ui.settings.SettingsPreferencesFragment;
import com.alriria.craftsmanclub.ui.settings.SettingsPreferencesFragment_MembersInjector;
import com.alriria.craftsmanclub.ui.settings.TutorialPreferencesFragment;
import com.alriria.craftsmanclub.ui.settings.TutorialPreferencesFragment_MembersInjector;
import com.alriria.craftsmanclub.ui.shopify.ShopifyFragment;
import com.alriria.craftsmanclub.ui.shopify.ShopifyFragment_MembersInjector;
import com.alriria.craftsmanclub.ui.signinup.SignInUpActivity;
import com.alriria.craftsmanclub.ui.signinup.SignInUpActivity_MembersInjector;
import com.alriria.craftsmanclub.ui.spaceselector.SpaceSelectorActivity;
import com.alriria.craftsmanclub.ui.spaceselector.SpaceSelectorActivity_MembersInjector;
import com.alriria.craftsmanclub.ui.splashscreen.SplashscreenActivity;
import com.alriria.craftsmanclub.ui.splashscreen.SplashscreenActivity_MembersInjector;
import com.alriria.craftsmanclub.ui.toolbox.ToolboxFragment;
import com.alriria.craftsmanclub.ui.toolbox.ToolboxFragment_MembersInjector;
import com.alriria.craftsmanclub.ui.tooldetail.AddEditPurchaseDateFragment;
import com.alriria.craftsmanclub.ui.tooldetail.AddEditPurchaseDateFragment_MembersInjector;
import com.alriria.craftsmanclub.ui.tooldetail.ExtendedWarrantyCertificateActivity;
import com.alriria.craftsmanclub.ui.tooldetail.ExtendedWarrantyCertificateActivity_MembersInjector;
import com.alriria.craftsmanclub.ui.tooldetail.PowerUpDialog;
import com.alriria.craftsmanclub.ui.tooldetail.PowerUpDialog_MembersInjector;
import com.alriria.craftsmanclub.ui.tooldetail.ToolDetailActivity;
import com.alriria.craftsmanclub.ui.tooldetail.ToolDetailActivity_MembersInjector;
import com.alriria.craftsmanclub.ui.tooldetail.ToolManualActivity;
import com.alriria.craftsmanclub.ui.tooldetail.ToolManualActivity_MembersInjector;
import com.alriria.craftsmanclub.ui.tutorial.TutorialMenuItemBaseFragment;
import com.alriria.craftsmanclub.ui.tutorial.TutorialMenuItemBaseFragment_MembersInjector;
import com.alriria.craftsmanclub.ui.tutorial.TutorialWelcomeFragment;
import com.alriria.craftsmanclub.ui.tutorial.TutorialWelcomeFragment_MembersInjector;
import com.alriria.craftsmanclub.ui.usermanuals.UserManualsActivity;
import com.alriria.craftsmanclub.ui.usermanuals.UserManualsActivity_MembersInjector;
import com.alriria.craftsmanclub.ui.usnsuccesscan.ScanSuccessFragment;
import com.alriria.craftsmanclub.ui.usnsuccesscan.ScanSuccessFragment_MembersInjector;
import com.alriria.craftsmanclub.ui.verificationcode.InvitationCodeActivity;
import com.alriria.craftsmanclub.ui.verificationcode.InvitationCodeActivity_MembersInjector;
import com.alriria.craftsmanclub.ui.verificationcode.SuccessCodeRedeemedActivity;
import com.alriria.craftsmanclub.ui.verificationcode.SuccessCodeRedeemedActivity_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements each inject overload of CraftsmanClubAppComponent. Java picks the overload from the
 * argument's compile-time type, not its runtime class. So an object passed through a reference
 * typed as one of these supertypes only gets that supertype's fields filled, and a type with no
 * overload of its own cannot be injected here without adding one to the interface.
 */
@DaggerGenerated
public final class DaggerCraftsmanClubAppComponent implements CraftsmanClubAppComponent {
  /**
   * Holds the one AppPreference that every target of this component shares. It is null until
   * initialize runs, so no inject call can work before construction finishes; the private
   * constructor ensures that ordering.
   */
  private Provider<AppPreference> provideSharedPreferenceProvider;

  /**
   * Holds the REST client provider. Nothing is built when this field is set; the client is created
   * on the first get() from any inject helper and reused afterwards.
   */
  private Provider<RestApiCall> provideRestApiCallProvider;

  /**
   * Provides the analytics service, the dependency handed to the widest range of screens,
   * including the registration step fragments and bottom sheets that receive nothing else.
   */
  private Provider<AnalyticsApi> provideFirebaseAnalyticsProvider;

  /**
   * Provides the ThemeManager given to screens and to every themed widget helper below. Since one
   * instance is shared, any state it holds is seen alike by all of them.
   */
  private Provider<ThemeManager> provideThemeManagerProvider;

  /**
   * Provides the barcode scanner, which only injectCameraScannerFragment reads. Because the
   * provider is lazy, the scanner is not created until that fragment is injected.
   */
  private Provider<BarcodeScanner> provideBarcodeScannerProvider;

  private final DaggerCraftsmanClubAppComponent craftsmanClubAppComponent = this;

  /**
   * Private so that the only way in is Builder.build(), which has already checked that the module
   * is non-null before this runs.
   */
  private DaggerCraftsmanClubAppComponent(AppModule appModuleParam) {

    // Every provider field must be assigned here, before the component is returned. Any inject
    // helper would throw a NullPointerException on a provider that initialize had skipped.
    initialize(appModuleParam);

  }

  /**
   * Entry point: callers chain builder().appModule(module).build() and then call inject on the
   * result. Each build() gives a separate component with its own providers, so two components
   * would hand out two different sets of service instances.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds each of the five factories from the same module and wraps it with DoubleCheck.provider.
   * That wrapper runs the factory once on the first get(), stores the result, and returns the
   * stored object on every later get(), locking so that two threads racing on the first call still
   * see one instance. A bare factory would run again on each get(), and targets would stop sharing
   * services.
   */
  private void initialize(final AppModule appModuleParam) {
    // Only a factory object is created here; the module's provide method is not called until the
    // first get().
    this.provideSharedPreferenceProvider = DoubleCheck.provider(AppModule_ProvideSharedPreferenceFactory.create(appModuleParam));
    this.provideRestApiCallProvider = DoubleCheck.provider(AppModule_ProvideRestApiCallFactory.create(appModuleParam));
    this.provideFirebaseAnalyticsProvider = DoubleCheck.provider(AppModule_ProvideFirebaseAnalyticsFactory.create(appModuleParam));
    this.provideThemeManagerProvider = DoubleCheck.provider(AppModule_ProvideThemeManagerFactory.create(appModuleParam));
    // These five assignments are independent, because each factory takes only the module and none
    // takes another provider, so their order carries no meaning.
    this.provideBarcodeScannerProvider = DoubleCheck.provider(AppModule_ProvideBarcodeScannerFactory.create(appModuleParam));
  }

  /**
   * Sets nothing: the application receives no fields from this component, so calling this has no
   * effect beyond satisfying the interface.
   */
  @Override
  public void inject(CraftsmanClubApplication application) {
  }

  /**
   * Each public overload forwards to a private helper and drops the instance the helper returns;
   * all the field work lives in the helpers further down.
   */
  @Override
  public void inject(LoginActivity loginActivity) {
    injectLoginActivity(loginActivity);
  }

  @Override
  public void inject(MainActivity mainActivity) {
    injectMainActivity(mainActivity);
  }

  @Override
  public void inject(SplashscreenActivity splashscreenActivity) {
    injectSplashscreenActivity(splashscreenActivity);
  }

  @Override
  public void inject(RegistrationActivity registrationActivity) {
    injectRegistrationActivity(registrationActivity);
  }

  /**
   * The same fragment instance can be injected more than once; each call writes the fields again,
   * but with the cached service objects, so repeat calls change nothing.
   */
  @Override
  public void inject(ScanSuccessFragment scanSuccessFragment) {
    injectScanSuccessFragment(scanSuccessFragment);
  }

  @Override
  public void inject(ToolboxFragment toolboxFragment) {
    injectToolboxFragment(toolboxFragment);
  }

  /**
   * Of all these overloads, only this route reaches the barcode scanner provider.
   */
  @Override
  public void inject(CameraScannerFragment cameraScannerFragment) {
    injectCameraScannerFragment(cameraScannerFragment);
  }

  @Override
  public void inject(ToolDetailActivity toolDetailActivity) {
    injectToolDetailActivity(toolDetailActivity);
  }

  @Override
  public void inject(ManualAddTool manualAddTool) {
    injectManualAddTool(manualAddTool);
  }

  @Override
  public void inject(InvitationCodeActivity invitationCodeActivity) {
    injectInvitationCodeActivity(invitationCodeActivity);
  }

  @Override
  public void inject(SuccessCodeRedeemedActivity successCodeRedeemedActivity) {
    injectSuccessCodeRedeemedActivity(successCodeRedeemedActivity);
  }

  @Override
  public void inject(ExtendedWarrantyCertificateActivity extendedWarrantyCertificateActivity) {
    injectExtendedWarrantyCertificateActivity(extendedWarrantyCertificateActivity);
  }

  @Override
  public void inject(PerksFragment fragment) {
    injectPerksFragment(fragment);
  }

  @Override
  public void inject(HomeFragment fragment) {
    injectHomeFragment(fragment);
  }

  @Override
  public void inject(WhatsYourNameFragment whatsYourNameFragment) {
    injectWhatsYourNameFragment(whatsYourNameFragment);
  }

  @Override
  public void inject(WhatsYourEmailFragment fragment) {
    injectWhatsYourEmailFragment(fragment);
  }

  @Override
  public void inject(WhatsYourPasswordFragment fragment) {
    injectWhatsYourPasswordFragment(fragment);
  }

  @Override
  public void inject(WhatsYourPhoneFragment fragment) {
    injectWhatsYourPhoneFragment(fragment);
  }

  @Override
  public void inject(NewAddMenuBottomSheetDialogFragment fragment) {
    injectNewAddMenuBottomSheetDialogFragment(fragment);
  }

  @Override
  public void inject(AddMenuBottomSheetDialogFragment addMenuBottomSheetDialogFragment) {
    injectAddMenuBottomSheetDialogFragment(addMenuBottomSheetDialogFragment);
  }

  @Override
  public void inject(NewAddMenuFragment fragment) {
    injectNewAddMenuFragment(fragment);
  }

  @Override
  public void inject(AddMenuFragment addMenuFragment) {
    injectAddMenuFragment(addMenuFragment);
  }

  @Override
  public void inject(SignInUpActivity fragment) {
    injectSignInUpActivity(fragment);
  }

  @Override
  public void inject(BellaRex pophover) {
    injectBellaRex(pophover);
  }

  @Override
  public void inject(PowerUpDialog PowerUp) {
    injectPowerUpDialog(PowerUp);
  }

  @Override
  public void inject(PowerUpBottomSheetFragment powerUp) {
    injectPowerUpBottomSheetFragment(powerUp);
  }

  @Override
  public void inject(PerksBottomSheetFragment powerUp) {
    injectPerksBottomSheetFragment(powerUp);
  }

  @Override
  public void inject(ShopifyFragment fragment) {
    injectShopifyFragment(fragment);
  }

  /**
   * The themed widget overloads from here down each lead to a helper that fills only the
   * ThemeManager.
   */
  @Override
  public void inject(CAButton button) {
    injectCAButton(button);
  }

  @Override
  public void inject(CAImageButton imagebutton) {
    injectCAImageButton(imagebutton);
  }

  @Override
  public void inject(CATextInputLayout textinputlayout) {
    injectCATextInputLayout(textinputlayout);
  }

  @Override
  public void inject(CATextView textView) {
    injectCATextView(textView);
  }

  @Override
  public void inject(CAWelcomeBannerMessage textView) {
    injectCAWelcomeBannerMessage(textView);
  }

  @Override
  public void inject(CAImageView imageView) {
    injectCAImageView(imageView);
  }

  @Override
  public void inject(CAProgressBar progressBar) {
    injectCAProgressBar(progressBar);
  }

  @Override
  public void inject(CABottomNavigationView bottomNavigationView) {
    injectCABottomNavigationView(bottomNavigationView);
  }

  @Override
  public void inject(CAWorkbenchCounterHeader header) {
    injectCAWorkbenchCounterHeader(header);
  }

  @Override
  public void inject(CAUnlockPerksHeader header) {
    injectCAUnlockPerksHeader(header);
  }

  @Override
  public void inject(WelcomeDialog welcomeDialog) {
    injectWelcomeDialog(welcomeDialog);
  }

  @Override
  public void inject(CAPowerUpBanner caPowerUpBanner) {
    injectCAPowerUpBanner(caPowerUpBanner);
  }

  @Override
  public void inject(UserManualsActivity userManualsActivity) {
    injectUserManualsActivity(userManualsActivity);
  }

  @Override
  public void inject(ToolManualActivity toolManualActivity) {
    injectToolManualActivity(toolManualActivity);
  }

  @Override
  public void inject(AddEditPurchaseDateFragment addEditPurchaseDateFragment) {
    injectAddEditPurchaseDateFragment(addEditPurchaseDateFragment);
  }

  @Override
  public void inject(ScratchOffActivity scratchOffActivity) {
    injectScratchOffActivity(scratchOffActivity);
  }

  @Override
  public void inject(SettingsActivity settingsActivity) {
    injectSettingsActivity(settingsActivity);
  }

  @Override
  public void inject(SettingsPreferencesFragment settingsPreferencesFragment) {
    injectSettingsPreferencesFragment(settingsPreferencesFragment);
  }

  @Override
  public void inject(MyAccountFragment settingsPreferencesFragment) {
    injectMyAccountFragment(settingsPreferencesFragment);
  }

  @Override
  public void inject(SpaceSelectorActivity spaceSelectorActivity) {
    injectSpaceSelectorActivity(spaceSelectorActivity);
  }

  @Override
  public void inject(DeleteAccountBottomSheetFragment deleteAccountBottomSheetFragment) {
    injectDeleteAccountBottomSheetFragment(deleteAccountBottomSheetFragment);
  }

  @Override
  public void inject(TutorialWelcomeFragment tutorialWelcomeFragment) {
    injectTutorialWelcomeFragment(tutorialWelcomeFragment);
  }

  /**
   * This overload and the next are separate entries. Whichever one runs depends on the declared
   * type of the argument at the call site.
   */
  @Override
  public void inject(TutorialMenuItemBaseFragment tutorialMenuItemBaseFragment) {
    injectTutorialMenuItemBaseFragment(tutorialMenuItemBaseFragment);
  }

  @Override
  public void inject(TutorialPreferencesFragment tutorialMenuItemBaseFragment) {
    injectTutorialPreferencesFragment(tutorialMenuItemBaseFragment);
  }

  /**
   * Fills the preferences, REST client and analytics fields in that order, then returns the same
   * object so the helper can be chained. The annotation above marks ignoring that return value as
   * intended. If this is the first injection in the component's life, each get() here also
   * constructs that service, in this order.
   */
  @CanIgnoreReturnValue
  private LoginActivity injectLoginActivity(LoginActivity instance) {
    LoginActivity_MembersInjector.injectAppPreferences(instance, provideSharedPreferenceProvider.get());
    LoginActivity_MembersInjector.injectRestApiCall(instance, provideRestApiCallProvider.get());
    LoginActivity_MembersInjector.injectAnalytics(instance, provideFirebaseAnalyticsProvider.get());
    return instance;
  }

  /**
   * Same three services as the login screen, plus the ThemeManager.
   */
  @CanIgnoreReturnValue
  private MainActivity injectMainActivity(MainActivity instance) {
    MainActivity_MembersInjector.injectAppPreferences(instance, provideSharedPreferenceProvider.get());
    MainActivity_MembersInjector.injectRestApiCall(instance, provideRestApiCallProvider.get());
    MainActivity_MembersInjector.injectAnalytics(instance, provideFirebaseAnalyticsProvider.get());
    MainActivity_MembersInjector.injectThemeManager(instance, provideThemeManagerProvider.get());
    return instance;
  }

  /**
   * Takes only preferences. If the splash screen is the first thing injected, AppPreference is the
   * only service built at that moment; the others wait for a later screen's get().
   */
  @CanIgnoreReturnValue
  private SplashscreenActivity injectSplashscreenActivity(SplashscreenActivity instance) {
    SplashscreenActivity_MembersInjector.injectAppPreference(instance, provideSharedPreferenceProvider.get());
    return instance;
  }

  /**
   * Preferences, REST client and analytics only; no theme manager is given to this activity.
   */
  @CanIgnoreReturnValue
  private RegistrationActivity injectRegistrationActivity(RegistrationActivity instance) {
    RegistrationActivity_MembersInjector.injectAppPreferences(instance, provideSharedPreferenceProvider.get());
    RegistrationActivity_MembersInjector.injectRestApiCall(instance, provideRestApiCallProvider.get());
    RegistrationActivity_MembersInjector.injectAnalytics(instance, provideFirebaseAnalyticsProvider.get());
    return instance;
  }

  /**
   * Gets four services, everything except the barcode scanner.
   */
  @CanIgnoreReturnValue
  private ScanSuccessFragment injectScanSuccessFragment(ScanSuccessFragment instance) {
    ScanSuccessFragment_MembersInjector.injectAppPreferences(instance, provideSharedPreferenceProvider.get());
    ScanSuccessFragment_MembersInjector.injectRestApiCall(instance, provideRestApiCallProvider.get());
    ScanSuccessFragment_MembersInjector.injectAnalytics(instance, provideFirebaseAnalyticsProvider.get());
    ScanSuccessFragment_MembersInjector.injectThemeManager(instance, provideThemeManagerProvider.get());
    return instance;
  }

  /**
   * Asks for the REST client before preferences. The order only decides which object is
   * constructed first when neither exists yet; after that, every get() just returns the cached
   * instance.
   */
  @CanIgnoreReturnValue
  private ToolboxFragment injectToolboxFragment(ToolboxFragment instance) {
    ToolboxFragment_MembersInjector.injectRestApiCall(instance, provideRestApiCallProvider.get());
    ToolboxFragment_MembersInjector.injectAppPreference(instance, provideSharedPreferenceProvider.get());
    ToolboxFragment_MembersInjector.injectAnalytics(instance, provideFirebaseAnalyticsProvider.get());
    ToolboxFragment_MembersInjector.injectThemeManager(instance, provideThemeManagerProvider.get());
    return instance;
  }

  /**
   * The one helper that fills all five fields. Injecting this fragment first would construct every
   * service in this order: preferences, REST client, scanner, analytics, theme manager.
   */
  @CanIgnoreReturnValue
  private CameraScannerFragment injectCameraScannerFragment(CameraScannerFragment instance) {
    CameraScannerFragment_MembersInjector.injectAppPreferences(instance, provideSharedPreferenceProvider.get());
    CameraScannerFragment_MembersInjector.injectRestApiCall(instance, provideRestApiCallProvider.get());
    CameraScannerFragment_MembersInjector.injectBarcodeScanner(instance, provideBarcodeScannerProvider.get());
    CameraScannerFragment_MembersInjector.injectAnalytics(instance, provideFirebaseAnalyticsProvider.get());
    CameraScannerFragment_MembersInjector.injectThemeManager(instance, provideThemeManagerProvider.get());
    return instance;
  }

  /**
   * The same four services as the toolbox fragment, requested in the same order.
   */
  @CanIgnoreReturnValue
  private ToolDetailActivity injectToolDetailActivity(ToolDetailActivity instance) {
    ToolDetailActivity_MembersInjector.injectRestApiCall(instance, provideRestApiCallProvider.get());
    ToolDetailActivity_MembersInjector.injectAppPreference(instance, provideSharedPreferenceProvider.get());
    ToolDetailActivity_MembersInjector.injectAnalytics(instance, provideFirebaseAnalyticsProvider.get());
    ToolDetailActivity_MembersInjector.injectThemeManager(instance, provideThemeManagerProvider.get());
    return instance;
  }

  /**
   * Four services: preferences, REST client, analytics and theme manager.
   */
  @CanIgnoreReturnValue
  private ManualAddTool injectManualAddTool(ManualAddTool instance) {
    ManualAddTool_MembersInjector.injectAppPreferences(instance, provideSharedPreferenceProvider.get());
    ManualAddTool_MembersInjector.injectRestApiCall(instance, provideRestApiCallProvider.get());
    ManualAddTool_MembersInjector.injectAnalytics(instance, provideFirebaseAnalyticsProvider.get());
    ManualAddTool_MembersInjector.injectThemeManager(instance, provideThemeManagerProvider.get());
    return instance;
  }

  /**
   * REST client, preferences and analytics; no theme manager.
   */
  @CanIgnoreReturnValue
  private InvitationCodeActivity injectInvitationCodeActivity(InvitationCodeActivity instance) {
    InvitationCodeActivity_MembersInjector.injectRestApiCall(instance, provideRestApiCallProvider.get());
    InvitationCodeActivity_MembersInjector.injectAppPreference(instance, provideSharedPreferenceProvider.get());
    InvitationCodeActivity_MembersInjector.injectAnalytics(instance, provideFirebaseAnalyticsProvider.get());
    return instance;
  }

  /**
   * Preferences and theme manager only; this activity is given no REST client or analytics.
   */
  @CanIgnoreReturnValue
  private SuccessCodeRedeemedActivity injectSuccessCodeRedeemedActivity(
      SuccessCodeRedeemedActivity instance) {
    SuccessCodeRedeemedActivity_MembersInjector.injectAppPreferences(instance, provideSharedPreferenceProvider.get());
    SuccessCodeRedeemedActivity_MembersInjector.injectThemeManager(instance, provideThemeManagerProvider.get());
    return instance;
  }

  /**
   * REST client and preferences only; this activity gets neither analytics nor the theme manager.
   */
  @CanIgnoreReturnValue
  private ExtendedWarrantyCertificateActivity injectExtendedWarrantyCertificateActivity(
      ExtendedWarrantyCertificateActivity instance) {
    ExtendedWarrantyCertificateActivity_MembersInjector.injectRestApiCall(instance, provideRestApiCallProvider.get());
    ExtendedWarrantyCertificateActivity_MembersInjector.injectAppPreference(instance, provideSharedPreferenceProvider.get());
    return instance;
  }

  /**
   * The same four services as the main activity, requested in the same order.
   */
  @CanIgnoreReturnValue
  private PerksFragment injectPerksFragment(PerksFragment instance) {
    PerksFragment_MembersInjector.injectAppPreferences(instance, provideSharedPreferenceProvider.get());
    PerksFragment_MembersInjector.injectRestApiCall(instance, provideRestApiCallProvider.get());
    PerksFragment_MembersInjector.injectAnalytics(instance, provideFirebaseAnalyticsProvider.get());
    PerksFragment_MembersInjector.injectThemeManager(instance, provideThemeManagerProvider.get());
    return instance;
  }

  /**
   * Three services; unlike the main activity, no ThemeManager is set.
   */
  @CanIgnoreReturnValue
  private HomeFragment injectHomeFragment(HomeFragment instance) {
    HomeFragment_MembersInjector.injectAppPreferences(instance, provideSharedPreferenceProvider.get());
    HomeFragment_MembersInjector.injectRestApiCall(instance, provideRestApiCallProvider.get());
    HomeFragment_MembersInjector.injectAnalytics(instance, provideFirebaseAnalyticsProvider.get());
    return instance;
  }

  /**
   * The four registration step fragments (name, email, password, phone) each receive analytics
   * alone.
   */
  @CanIgnoreReturnValue
  private WhatsYourNameFragment injectWhatsYourNameFragment(WhatsYourNameFragment instance) {
    WhatsYourNameFragment_MembersInjector.injectAnalytics(instance, provideFirebaseAnalyticsProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private WhatsYourEmailFragment injectWhatsYourEmailFragment(WhatsYourEmailFragment instance) {
    WhatsYourEmailFragment_MembersInjector.injectAnalytics(instance, provideFirebaseAnalyticsProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private WhatsYourPasswordFragment injectWhatsYourPasswordFragment(
      WhatsYourPasswordFragment instance) {
    WhatsYourPasswordFragment_MembersInjector.injectAnalytics(instance, provideFirebaseAnalyticsProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private WhatsYourPhoneFragment injectWhatsYourPhoneFragment(WhatsYourPhoneFragment instance) {
    WhatsYourPhoneFragment_MembersInjector.injectAnalytics(instance, provideFirebaseAnalyticsProvider.get());
    return instance;
  }

  /**
   * Both add-menu bottom sheets and both add-menu fragments receive only analytics.
   */
  @CanIgnoreReturnValue
  private NewAddMenuBottomSheetDialogFragment injectNewAddMenuBottomSheetDialogFragment(
      NewAddMenuBottomSheetDialogFragment instance) {
    NewAddMenuBottomSheetDialogFragment_MembersInjector.injectAnalytics(instance, provideFirebaseAnalyticsProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private AddMenuBottomSheetDialogFragment injectAddMenuBottomSheetDialogFragment(
      AddMenuBottomSheetDialogFragment instance) {
    AddMenuBottomSheetDialogFragment_MembersInjector.injectAnalytics(instance, provideFirebaseAnalyticsProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private NewAddMenuFragment injectNewAddMenuFragment(NewAddMenuFragment instance) {
    NewAddMenuFragment_MembersInjector.injectAnalytics(instance, provideFirebaseAnalyticsProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private AddMenuFragment injectAddMenuFragment(AddMenuFragment instance) {
    AddMenuFragment_MembersInjector.injectAnalytics(instance, provideFirebaseAnalyticsProvider.get());
    return instance;
  }

  /**
   * Analytics only, even though this is an activity.
   */
  @CanIgnoreReturnValue
  private SignInUpActivity injectSignInUpActivity(SignInUpActivity instance) {
    SignInUpActivity_MembersInjector.injectAnalytics(instance, provideFirebaseAnalyticsProvider.get());
    return instance;
  }

  /**
   * Analytics first, then preferences; the order only matters for construction on a first call.
   */
  @CanIgnoreReturnValue
  private BellaRex injectBellaRex(BellaRex instance) {
    BellaRex_MembersInjector.injectAnalytics(instance, provideFirebaseAnalyticsProvider.get());
    BellaRex_MembersInjector.injectAppPreferences(instance, provideSharedPreferenceProvider.get());
    return instance;
  }

  /**
   * The injector method for this dialog is named injectAnalyticsApi rather than injectAnalytics,
   * so it writes through a differently named member on the dialog; a rename on either side must be
   * matched here.
   */
  @CanIgnoreReturnValue
  private PowerUpDialog injectPowerUpDialog(PowerUpDialog instance) {
    PowerUpDialog_MembersInjector.injectAnalyticsApi(instance, provideFirebaseAnalyticsProvider.get());
    return instance;
  }

  /**
   * Analytics plus the ThemeManager, while the perks bottom sheet below gets analytics alone.
   */
  @CanIgnoreReturnValue
  private PowerUpBottomSheetFragment injectPowerUpBottomSheetFragment(
      PowerUpBottomSheetFragment instance) {
    PowerUpBottomSheetFragment_MembersInjector.injectAnalytics(instance, provideFirebaseAnalyticsProvider.get());
    PowerUpBottomSheetFragment_MembersInjector.injectThemeManager(instance, provideThemeManagerProvider.get());
    return instance;
  }

  /**
   * Analytics only.
   */
  @CanIgnoreReturnValue
  private PerksBottomSheetFragment injectPerksBottomSheetFragment(
      PerksBottomSheetFragment instance) {
    PerksBottomSheetFragment_MembersInjector.injectAnalytics(instance, provideFirebaseAnalyticsProvider.get());
    return instance;
  }

  /**
   * REST client, preferences and theme manager; no analytics is set on this fragment.
   */
  @CanIgnoreReturnValue
  private ShopifyFragment injectShopifyFragment(ShopifyFragment instance) {
    ShopifyFragment_MembersInjector.injectRestApiCall(instance, provideRestApiCallProvider.get());
    ShopifyFragment_MembersInjector.injectAppPreference(instance, provideSharedPreferenceProvider.get());
    ShopifyFragment_MembersInjector.injectThemeManager(instance, provideThemeManagerProvider.get());
    return instance;
  }

  /**
   * Themed widgets get only the ThemeManager. To share the instance the screens use, a widget must
   * be injected by this same component; a component from another build() call would supply a
   * separate ThemeManager.
   */
  @CanIgnoreReturnValue
  private CAButton injectCAButton(CAButton instance) {
    CAButton_MembersInjector.injectThemeManager(instance, provideThemeManagerProvider.get());
    return instance;
  }

  /**
   * Theme manager only, like the other themed widgets.
   */
  @CanIgnoreReturnValue
  private CAImageButton injectCAImageButton(CAImageButton instance) {
    CAImageButton_MembersInjector.injectThemeManager(instance, provideThemeManagerProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private CATextInputLayout injectCATextInputLayout(CATextInputLayout instance) {
    CATextInputLayout_MembersInjector.injectThemeManager(instance, provideThemeManagerProvider.get());
    return instance;
  }

  /**
   * Only the ThemeManager; like every themed view, it gets no preferences or network access from
   * here.
   */
  @CanIgnoreReturnValue
  private CATextView injectCATextView(CATextView instance) {
    CATextView_MembersInjector.injectThemeManager(instance, provideThemeManagerProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private CAWelcomeBannerMessage injectCAWelcomeBannerMessage(CAWelcomeBannerMessage instance) {
    CAWelcomeBannerMessage_MembersInjector.injectThemeManager(instance, provideThemeManagerProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private CAImageView injectCAImageView(CAImageView instance) {
    CAImageView_MembersInjector.injectThemeManager(instance, provideThemeManagerProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private CAProgressBar injectCAProgressBar(CAProgressBar instance) {
    CAProgressBar_MembersInjector.injectThemeManager(instance, provideThemeManagerProvider.get());
    return instance;
  }

  /**
   * Same single ThemeManager field as the other themed widgets.
   */
  @CanIgnoreReturnValue
  private CABottomNavigationView injectCABottomNavigationView(CABottomNavigationView instance) {
    CABottomNavigationView_MembersInjector.injectThemeManager(instance, provideThemeManagerProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private CAWorkbenchCounterHeader injectCAWorkbenchCounterHeader(
      CAWorkbenchCounterHeader instance) {
    CAWorkbenchCounterHeader_MembersInjector.injectThemeManager(instance, provideThemeManagerProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private CAUnlockPerksHeader injectCAUnlockPerksHeader(CAUnlockPerksHeader instance) {
    CAUnlockPerksHeader_MembersInjector.injectThemeManager(instance, provideThemeManagerProvider.get());
    return instance;
  }

  /**
   * Though it is a dialog rather than a widget, it receives only the ThemeManager.
   */
  @CanIgnoreReturnValue
  private WelcomeDialog injectWelcomeDialog(WelcomeDialog instance) {
    WelcomeDialog_MembersInjector.injectThemeManager(instance, provideThemeManagerProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private CAPowerUpBanner injectCAPowerUpBanner(CAPowerUpBanner instance) {
    CAPowerUpBanner_MembersInjector.injectThemeManager(instance, provideThemeManagerProvider.get());
    return instance;
  }

  /**
   * Preferences and REST client only.
   */
  @CanIgnoreReturnValue
  private UserManualsActivity injectUserManualsActivity(UserManualsActivity instance) {
    UserManualsActivity_MembersInjector.injectAppPreferences(instance, provideSharedPreferenceProvider.get());
    UserManualsActivity_MembersInjector.injectRestApiCall(instance, provideRestApiCallProvider.get());
    return instance;
  }

  /**
   * REST client and preferences, the same pair as user manuals, requested in the opposite order.
   */
  @CanIgnoreReturnValue
  private ToolManualActivity injectToolManualActivity(ToolManualActivity instance) {
    ToolManualActivity_MembersInjector.injectRestApiCall(instance, provideRestApiCallProvider.get());
    ToolManualActivity_MembersInjector.injectAppPreference(instance, provideSharedPreferenceProvider.get());
    return instance;
  }

  /**
   * Only the ThemeManager; the fragment gets no preferences or REST client here.
   */
  @CanIgnoreReturnValue
  private AddEditPurchaseDateFragment injectAddEditPurchaseDateFragment(
      AddEditPurchaseDateFragment instance) {
    AddEditPurchaseDateFragment_MembersInjector.injectThemeManager(instance, provideThemeManagerProvider.get());
    return instance;
  }

  /**
   * Preferences only.
   */
  @CanIgnoreReturnValue
  private ScratchOffActivity injectScratchOffActivity(ScratchOffActivity instance) {
    ScratchOffActivity_MembersInjector.injectAppPreferences(instance, provideSharedPreferenceProvider.get());
    return instance;
  }

  /**
   * The settings activity and its preferences fragment each receive only the ThemeManager.
   */
  @CanIgnoreReturnValue
  private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
    SettingsActivity_MembersInjector.injectThemeManager(instance, provideThemeManagerProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private SettingsPreferencesFragment injectSettingsPreferencesFragment(
      SettingsPreferencesFragment instance) {
    SettingsPreferencesFragment_MembersInjector.injectThemeManager(instance, provideThemeManagerProvider.get());
    return instance;
  }

  /**
   * Preferences and REST client; no theme manager, unlike its sibling settings fragment above.
   */
  @CanIgnoreReturnValue
  private MyAccountFragment injectMyAccountFragment(MyAccountFragment instance) {
    MyAccountFragment_MembersInjector.injectAppPreferences(instance, provideSharedPreferenceProvider.get());
    MyAccountFragment_MembersInjector.injectRestApiCall(instance, provideRestApiCallProvider.get());
    return instance;
  }

  /**
   * Preferences, REST client and ThemeManager, but no analytics.
   */
  @CanIgnoreReturnValue
  private SpaceSelectorActivity injectSpaceSelectorActivity(SpaceSelectorActivity instance) {
    SpaceSelectorActivity_MembersInjector.injectAppPreferences(instance, provideSharedPreferenceProvider.get());
    SpaceSelectorActivity_MembersInjector.injectRestApiCall(instance, provideRestApiCallProvider.get());
    SpaceSelectorActivity_MembersInjector.injectThemeManager(instance, provideThemeManagerProvider.get());
    return instance;
  }

  /**
   * Only preferences; no REST client is given to this bottom sheet.
   */
  @CanIgnoreReturnValue
  private DeleteAccountBottomSheetFragment injectDeleteAccountBottomSheetFragment(
      DeleteAccountBottomSheetFragment instance) {
    DeleteAccountBottomSheetFragment_MembersInjector.injectAppPreferences(instance, provideSharedPreferenceProvider.get());
    return instance;
  }

  /**
   * The three tutorial helpers from here to the end each set only the ThemeManager.
   */
  @CanIgnoreReturnValue
  private TutorialWelcomeFragment injectTutorialWelcomeFragment(TutorialWelcomeFragment instance) {
    TutorialWelcomeFragment_MembersInjector.injectThemeManager(instance, provideThemeManagerProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private TutorialMenuItemBaseFragment injectTutorialMenuItemBaseFragment(
      TutorialMenuItemBaseFragment instance) {
    TutorialMenuItemBaseFragment_MembersInjector.injectThemeManager(instance, provideThemeManagerProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private TutorialPreferencesFragment injectTutorialPreferencesFragment(
      TutorialPreferencesFragment instance) {
    TutorialPreferencesFragment_MembersInjector.injectThemeManager(instance, provideThemeManagerProvider.get());
    return instance;
  }

  /**
   * Collects the single required module before a component can exist; the private constructor
   * keeps callers on builder().
   */
  public static final class Builder {
    /**
     * Stays null until appModule(...) is called; build() checks it.
     */
    private AppModule appModule;

    private Builder() {
    }

    /**
     * checkNotNull throws a NullPointerException at once on a null module, so the error surfaces
     * where the bad value was passed rather than at build(). A second call replaces the earlier
     * module.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * checkBuilderRequirement throws an IllegalStateException if appModule was never set. Each
     * call makes a new component wrapping the same module, so the module's provide methods can run
     * again for that new component.
     */
    public CraftsmanClubAppComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      // Initialization of all five providers is finished inside this constructor, so the returned
      // component is ready for any inject call.
      return new DaggerCraftsmanClubAppComponent(appModule);
    }
  }
}
