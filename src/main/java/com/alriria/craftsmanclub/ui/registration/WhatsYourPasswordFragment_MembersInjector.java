/*
 * Sets the analytics field on an existing WhatsYourPasswordFragment from a Dagger provider kept
 * since construction. injectMembers queries the provider on every call and routes the value
 * through the static injectAnalytics. That setter does an unchecked field write and can be used
 * directly.
 */
package com.alriria.craftsmanclub.ui.registration;

import com.alriria.craftsmanclub.analytics.AnalyticsApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class WhatsYourPasswordFragment_MembersInjector implements MembersInjector<WhatsYourPasswordFragment> {
  private final Provider<AnalyticsApi> analyticsProvider;

  public WhatsYourPasswordFragment_MembersInjector(Provider<AnalyticsApi> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<WhatsYourPasswordFragment> create(
      Provider<AnalyticsApi> analyticsProvider) {
    return new WhatsYourPasswordFragment_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(WhatsYourPasswordFragment instance) {
    injectAnalytics(instance, analyticsProvider.get());
  }

  @InjectedFieldSignature("com.alriria.craftsmanclub.ui.registration.WhatsYourPasswordFragment.analytics")
  public static void injectAnalytics(WhatsYourPasswordFragment instance, AnalyticsApi analytics) {
    // Needs the field to stay non-private and visible from this package, and stores null without
    // complaint.
    instance.analytics = analytics;
  }
}
