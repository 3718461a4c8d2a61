/*
 * Writes the analytics field of an existing WhatsYourNameFragment from a Dagger provider stored at
 * construction. Each injectMembers call takes a new value from the provider and passes it to the
 * static injectAnalytics. That setter can also be called on its own.
 */
package com.alriria.craftsmanclub.ui.registration;

import com.alriria.craftsmanclub.analytics.AnalyticsApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class WhatsYourNameFragment_MembersInjector implements MembersInjector<WhatsYourNameFragment> {
  private final Provider<AnalyticsApi> analyticsProvider;

  public WhatsYourNameFragment_MembersInjector(Provider<AnalyticsApi> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<WhatsYourNameFragment> create(
      Provider<AnalyticsApi> analyticsProvider) {
    return new WhatsYourNameFragment_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(WhatsYourNameFragment instance) {
    injectAnalytics(instance, analyticsProvider.get());
  }

  @InjectedFieldSignature("com.alriria.craftsmanclub.ui.registration.WhatsYourNameFragment.analytics")
  public static void injectAnalytics(WhatsYourNameFragment instance, AnalyticsApi analytics) {
    // Plain assignment, so the field has to remain non-private and in this package.
    instance.analytics = analytics;
  }
}
