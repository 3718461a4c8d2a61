/*
 * Dagger-generated injector with a single dependency. injectMembers obtains an AnalyticsApi from
 * the stored provider and assigns it to the bottom sheet fragment's analytics field through
 * injectAnalytics. Building the injector resolves nothing; the provider is first queried when
 * injectMembers runs.
 */
package com.alriria.craftsmanclub.ui.addtool;

import com.alriria.craftsmanclub.analytics.AnalyticsApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class AddMenuBottomSheetDialogFragment_MembersInjector implements MembersInjector<AddMenuBottomSheetDialogFragment> {
  private final Provider<AnalyticsApi> analyticsProvider;

  public AddMenuBottomSheetDialogFragment_MembersInjector(
      Provider<AnalyticsApi> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<AddMenuBottomSheetDialogFragment> create(
      Provider<AnalyticsApi> analyticsProvider) {
    return new AddMenuBottomSheetDialogFragment_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(AddMenuBottomSheetDialogFragment instance) {
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Callable directly without the provider, and it overwrites any value already in the field.
   */
  @InjectedFieldSignature("com.alriria.craftsmanclub.ui.addtool.AddMenuBottomSheetDialogFragment.analytics")
  public static void injectAnalytics(AddMenuBottomSheetDialogFragment instance,
      AnalyticsApi analytics) {
    instance.analytics = analytics;
  }
}
