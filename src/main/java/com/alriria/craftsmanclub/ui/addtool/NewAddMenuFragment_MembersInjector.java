/*
 * Dagger-generated injector for NewAddMenuFragment's analytics field. The provider is stored at
 * construction and only read when injectMembers runs, and the result goes through the static
 * setter.
 */
package com.alriria.craftsmanclub.ui.addtool;

import com.alriria.craftsmanclub.analytics.AnalyticsApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class NewAddMenuFragment_MembersInjector implements MembersInjector<NewAddMenuFragment> {
  private final Provider<AnalyticsApi> analyticsProvider;

  public NewAddMenuFragment_MembersInjector(Provider<AnalyticsApi> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<NewAddMenuFragment> create(
      Provider<AnalyticsApi> analyticsProvider) {
    return new NewAddMenuFragment_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(NewAddMenuFragment instance) {
    // A repeated injectMembers call fetches again and overwrites the field with the new result.
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Usable without an injector instance; the annotation records which field this write targets.
   */
  @InjectedFieldSignature("com.alriria.craftsmanclub.ui.addtool.NewAddMenuFragment.analytics")
  public static void injectAnalytics(NewAddMenuFragment instance, AnalyticsApi analytics) {
    instance.analytics = analytics;
  }
}
