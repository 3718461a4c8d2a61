/*
 * Sets the analytics field on an existing WhatsYourEmailFragment using a Dagger provider held
 * since construction. Each injectMembers call asks the provider for a value and hands it to the
 * static injectAnalytics. That setter is a plain field write and can be called directly.
 */
package com.alriria.craftsmanclub.ui.registration;

import com.alriria.craftsmanclub.analytics.AnalyticsApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class WhatsYourEmailFragment_MembersInjector implements MembersInjector<WhatsYourEmailFragment> {
  private final Provider<AnalyticsApi> analyticsProvider;

  public WhatsYourEmailFragment_MembersInjector(Provider<AnalyticsApi> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<WhatsYourEmailFragment> create(
      Provider<AnalyticsApi> analyticsProvider) {
    return new WhatsYourEmailFragment_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(WhatsYourEmailFragment instance) {
    injectAnalytics(instance, analyticsProvider.get());
  }

  @InjectedFieldSignature("com.alriria.craftsmanclub.ui.registration.WhatsYourEmailFragment.analytics")
  public static void injectAnalytics(WhatsYourEmailFragment instance, AnalyticsApi analytics) {
    // The field must stay non-private and in this package for this write to compile.
    instance.analytics = analytics;
  }
}
