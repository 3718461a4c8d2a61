/*
 * Dagger-generated injector that sets AddMenuFragment's analytics field. It fetches from the
 * provider once per injectMembers call and passes the result to the static writer.
 */
package com.alriria.craftsmanclub.ui.addtool;

import com.alriria.craftsmanclub.analytics.AnalyticsApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class AddMenuFragment_MembersInjector implements MembersInjector<AddMenuFragment> {
  private final Provider<AnalyticsApi> analyticsProvider;

  public AddMenuFragment_MembersInjector(Provider<AnalyticsApi> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<AddMenuFragment> create(Provider<AnalyticsApi> analyticsProvider) {
    return new AddMenuFragment_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(AddMenuFragment instance) {
    // Whatever the provider returns is written without any check.
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * The annotation string and the assignment both depend on the field's name, so a rename must
   * change them together.
   */
  @InjectedFieldSignature("com.alriria.craftsmanclub.ui.addtool.AddMenuFragment.analytics")
  public static void injectAnalytics(AddMenuFragment instance, AnalyticsApi analytics) {
    instance.analytics = analytics;
  }
}
