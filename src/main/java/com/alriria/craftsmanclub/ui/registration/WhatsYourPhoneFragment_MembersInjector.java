/*
 * Fills the analytics field of an existing WhatsYourPhoneFragment from a Dagger provider held
 * since construction. Each injectMembers call gets a value from the provider and hands it to the
 * static injectAnalytics. That setter is a bare field write and can also be called on its own.
 */
package com.alriria.craftsmanclub.ui.registration;

import com.alriria.craftsmanclub.analytics.AnalyticsApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class WhatsYourPhoneFragment_MembersInjector implements MembersInjector<WhatsYourPhoneFragment> {
  private final Provider<AnalyticsApi> analyticsProvider;

  public WhatsYourPhoneFragment_MembersInjector(Provider<AnalyticsApi> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<WhatsYourPhoneFragment> create(
      Provider<AnalyticsApi> analyticsProvider) {
    return new WhatsYourPhoneFragment_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(WhatsYourPhoneFragment instance) {
    injectAnalytics(instance, analyticsProvider.get());
  }

  @InjectedFieldSignature("com.alriria.craftsmanclub.ui.registration.WhatsYourPhoneFragment.analytics")
  public static void injectAnalytics(WhatsYourPhoneFragment instance, AnalyticsApi analytics) {
    // The field must remain non-private and in this package for this assignment to work.
    instance.analytics = analytics;
  }
}
