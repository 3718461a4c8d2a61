/*
 * Sets the analytics field of a SignInUpActivity from a Provider of AnalyticsApi, following
 * Dagger's MembersInjector contract. The provider is stored at construction and asked for a value
 * only when injectMembers runs, with one get() call per injection.
 */
package com.alriria.craftsmanclub.ui.signinup;

import com.alriria.craftsmanclub.analytics.AnalyticsApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class SignInUpActivity_MembersInjector implements MembersInjector<SignInUpActivity> {
  /**
   * Held for the injector's lifetime; get() is not called until injectMembers runs.
   */
  private final Provider<AnalyticsApi> analyticsProvider;

  public SignInUpActivity_MembersInjector(Provider<AnalyticsApi> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<SignInUpActivity> create(Provider<AnalyticsApi> analyticsProvider) {
    return new SignInUpActivity_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(SignInUpActivity instance) {
    injectAnalytics(instance, analyticsProvider.get());
  }

  @InjectedFieldSignature("com.alriria.craftsmanclub.ui.signinup.SignInUpActivity.analytics")
  public static void injectAnalytics(SignInUpActivity instance, AnalyticsApi analytics) {
    instance.analytics = analytics;
  }
}
