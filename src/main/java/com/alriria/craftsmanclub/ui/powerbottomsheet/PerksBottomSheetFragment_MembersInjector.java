/*
 * Assigns the single analytics field of an existing PerksBottomSheetFragment from a Dagger
 * provider held since construction. Each injectMembers call fetches a fresh value from the
 * provider and hands it to the static injectAnalytics. That setter can also be used directly with
 * a value from elsewhere.
 */
package com.alriria.craftsmanclub.ui.powerbottomsheet;

import com.alriria.craftsmanclub.analytics.AnalyticsApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class PerksBottomSheetFragment_MembersInjector implements MembersInjector<PerksBottomSheetFragment> {
  private final Provider<AnalyticsApi> analyticsProvider;

  public PerksBottomSheetFragment_MembersInjector(Provider<AnalyticsApi> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<PerksBottomSheetFragment> create(
      Provider<AnalyticsApi> analyticsProvider) {
    return new PerksBottomSheetFragment_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(PerksBottomSheetFragment instance) {
    injectAnalytics(instance, analyticsProvider.get());
  }

  @InjectedFieldSignature("com.alriria.craftsmanclub.ui.powerbottomsheet.PerksBottomSheetFragment.analytics")
  public static void injectAnalytics(PerksBottomSheetFragment instance, AnalyticsApi analytics) {
    // This is a plain field write, so the field must stay non-private and visible from this
    // package.
    instance.analytics = analytics;
  }
}
