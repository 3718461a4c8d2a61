/*
 * Dagger-generated injector for the newer bottom sheet fragment. It keeps one AnalyticsApi
 * provider, and injectMembers reads it and stores the result in the fragment's analytics field via
 * the static method. Each injectMembers call queries the provider again.
 */
package com.alriria.craftsmanclub.ui.addtool;

import com.alriria.craftsmanclub.analytics.AnalyticsApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class NewAddMenuBottomSheetDialogFragment_MembersInjector implements MembersInjector<NewAddMenuBottomSheetDialogFragment> {
  private final Provider<AnalyticsApi> analyticsProvider;

  public NewAddMenuBottomSheetDialogFragment_MembersInjector(
      Provider<AnalyticsApi> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Static factory used by the component; it builds the injector around the provider without
   * calling it.
   */
  public static MembersInjector<NewAddMenuBottomSheetDialogFragment> create(
      Provider<AnalyticsApi> analyticsProvider) {
    return new NewAddMenuBottomSheetDialogFragment_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(NewAddMenuBottomSheetDialogFragment instance) {
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Plain field write that replaces any earlier value, so calling it again after injection swaps
   * the instance in use.
   */
  @InjectedFieldSignature("com.alriria.craftsmanclub.ui.addtool.NewAddMenuBottomSheetDialogFragment.analytics")
  public static void injectAnalytics(NewAddMenuBottomSheetDialogFragment instance,
      AnalyticsApi analytics) {
    instance.analytics = analytics;
  }
}
