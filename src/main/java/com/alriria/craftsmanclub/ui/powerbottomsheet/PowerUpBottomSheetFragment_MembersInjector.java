/*
 * Completes an existing PowerUpBottomSheetFragment by filling its analytics and themeManager
 * fields from two Dagger providers kept since construction. injectMembers queries both providers
 * on each call and routes the values through the static setters, analytics before themeManager.
 * The setters are unchecked field writes, so a null from a provider is stored as it is.
 */
package com.alriria.craftsmanclub.ui.powerbottomsheet;

import com.alriria.craftsmanclub.analytics.AnalyticsApi;
import com.alriria.craftsmanclub.theme.ThemeManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class PowerUpBottomSheetFragment_MembersInjector implements MembersInjector<PowerUpBottomSheetFragment> {
  private final Provider<AnalyticsApi> analyticsProvider;

  private final Provider<ThemeManager> themeManagerProvider;

  public PowerUpBottomSheetFragment_MembersInjector(Provider<AnalyticsApi> analyticsProvider,
      Provider<ThemeManager> themeManagerProvider) {
    this.analyticsProvider = analyticsProvider;
    this.themeManagerProvider = themeManagerProvider;
  }

  public static MembersInjector<PowerUpBottomSheetFragment> create(
      Provider<AnalyticsApi> analyticsProvider, Provider<ThemeManager> themeManagerProvider) {
    return new PowerUpBottomSheetFragment_MembersInjector(analyticsProvider, themeManagerProvider);
  }

  @Override
  public void injectMembers(PowerUpBottomSheetFragment instance) {
    // If analyticsProvider.get() throws, the call stops here and themeManager is left unset.
    injectAnalytics(instance, analyticsProvider.get());
    injectThemeManager(instance, themeManagerProvider.get());
  }

  @InjectedFieldSignature("com.alriria.craftsmanclub.ui.powerbottomsheet.PowerUpBottomSheetFragment.analytics")
  public static void injectAnalytics(PowerUpBottomSheetFragment instance, AnalyticsApi analytics) {
    instance.analytics = analytics;
  }

  @InjectedFieldSignature("com.alriria.craftsmanclub.ui.powerbottomsheet.PowerUpBottomSheetFragment.themeManager")
  public static void injectThemeManager(PowerUpBottomSheetFragment instance,
      ThemeManager themeManager) {
    // Direct assignment needs the target field to stay non-private and reachable from this
    // package.
    instance.themeManager = themeManager;
  }
}
