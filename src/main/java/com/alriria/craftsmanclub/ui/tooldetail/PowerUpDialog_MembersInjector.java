/*
 * Sets the analyticsApi field of a PowerUpDialog from a Provider of AnalyticsApi. The provider is
 * stored when the injector is built and asked for a value only during injectMembers, one get() per
 * call, so injecting two dialogs queries it twice.
 */
package com.alriria.craftsmanclub.ui.tooldetail;

import com.alriria.craftsmanclub.analytics.AnalyticsApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class PowerUpDialog_MembersInjector implements MembersInjector<PowerUpDialog> {
  private final Provider<AnalyticsApi> analyticsApiProvider;

  public PowerUpDialog_MembersInjector(Provider<AnalyticsApi> analyticsApiProvider) {
    this.analyticsApiProvider = analyticsApiProvider;
  }

  public static MembersInjector<PowerUpDialog> create(Provider<AnalyticsApi> analyticsApiProvider) {
    return new PowerUpDialog_MembersInjector(analyticsApiProvider);
  }

  @Override
  public void injectMembers(PowerUpDialog instance) {
    injectAnalyticsApi(instance, analyticsApiProvider.get());
  }

  @InjectedFieldSignature("com.alriria.craftsmanclub.ui.tooldetail.PowerUpDialog.analyticsApi")
  public static void injectAnalyticsApi(PowerUpDialog instance, AnalyticsApi analyticsApi) {
    instance.analyticsApi = analyticsApi;
  }
}
