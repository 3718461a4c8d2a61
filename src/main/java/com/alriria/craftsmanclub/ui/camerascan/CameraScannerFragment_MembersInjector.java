/*
 * Dagger members injector that fills five fields of a CameraScannerFragment: app preferences, REST
 * API call, barcode scanner, analytics and theme manager. create and the constructor only keep one
 * provider per dependency. injectMembers then asks each provider for an instance and hands it to a
 * static setter, in a fixed order. The static setters can also be called alone to set a single
 * field. Each writes the field directly, so those fields cannot be private to the fragment.
 */
package com.alriria.craftsmanclub.ui.camerascan;

import com.alriria.craftsmanclub.analytics.AnalyticsApi;
import com.alriria.craftsmanclub.datasource.AppPreference;
import com.alriria.craftsmanclub.model.BarcodeScanner;
import com.alriria.craftsmanclub.networking.RestApiCall;
import com.alriria.craftsmanclub.theme.ThemeManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class CameraScannerFragment_MembersInjector implements MembersInjector<CameraScannerFragment> {
  /**
   * Kept as a provider rather than a resolved value, so get() runs again on every injectMembers
   * call. Whether that yields a new or shared object is up to the provider's binding.
   */
  private final Provider<AppPreference> appPreferencesProvider;

  private final Provider<RestApiCall> restApiCallProvider;

  private final Provider<BarcodeScanner> barcodeScannerProvider;

  private final Provider<AnalyticsApi> analyticsProvider;

  private final Provider<ThemeManager> themeManagerProvider;

  public CameraScannerFragment_MembersInjector(Provider<AppPreference> appPreferencesProvider,
      Provider<RestApiCall> restApiCallProvider, Provider<BarcodeScanner> barcodeScannerProvider,
      Provider<AnalyticsApi> analyticsProvider, Provider<ThemeManager> themeManagerProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
    this.restApiCallProvider = restApiCallProvider;
    this.barcodeScannerProvider = barcodeScannerProvider;
    this.analyticsProvider = analyticsProvider;
    this.themeManagerProvider = themeManagerProvider;
  }

  public static MembersInjector<CameraScannerFragment> create(
      Provider<AppPreference> appPreferencesProvider, Provider<RestApiCall> restApiCallProvider,
      Provider<BarcodeScanner> barcodeScannerProvider, Provider<AnalyticsApi> analyticsProvider,
      Provider<ThemeManager> themeManagerProvider) {
    // Static factory equal to the constructor; it wraps the providers without calling any of them.
    return new CameraScannerFragment_MembersInjector(appPreferencesProvider, restApiCallProvider, barcodeScannerProvider, analyticsProvider, themeManagerProvider);
  }

  @Override
  public void injectMembers(CameraScannerFragment instance) {
    // get() is called once per field, in declaration order. If any provider throws, the fields
    // after it stay unset on that instance while the earlier ones are already written.
    injectAppPreferences(instance, appPreferencesProvider.get());
    injectRestApiCall(instance, restApiCallProvider.get());
    injectBarcodeScanner(instance, barcodeScannerProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectThemeManager(instance, themeManagerProvider.get());
  }

  @InjectedFieldSignature("com.alriria.craftsmanclub.ui.camerascan.CameraScannerFragment.appPreferences")
  public static void injectAppPreferences(CameraScannerFragment instance,
      AppPreference appPreferences) {
    // Plain field write with no null check, so a null from the provider is stored as it is.
    instance.appPreferences = appPreferences;
  }

  @InjectedFieldSignature("com.alriria.craftsmanclub.ui.camerascan.CameraScannerFragment.restApiCall")
  public static void injectRestApiCall(CameraScannerFragment instance, RestApiCall restApiCall) {
    instance.restApiCall = restApiCall;
  }

  @InjectedFieldSignature("com.alriria.craftsmanclub.ui.camerascan.CameraScannerFragment.barcodeScanner")
  public static void injectBarcodeScanner(CameraScannerFragment instance,
      BarcodeScanner barcodeScanner) {
    instance.barcodeScanner = barcodeScanner;
  }

  @InjectedFieldSignature("com.alriria.craftsmanclub.ui.camerascan.CameraScannerFragment.analytics")
  public static void injectAnalytics(CameraScannerFragment instance, AnalyticsApi analytics) {
    instance.analytics = analytics;
  }

  @InjectedFieldSignature("com.alriria.craftsmanclub.ui.camerascan.CameraScannerFragment.themeManager")
  public static void injectThemeManager(CameraScannerFragment instance,
      ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }
}
