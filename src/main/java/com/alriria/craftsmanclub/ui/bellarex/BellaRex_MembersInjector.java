/*
 * Fills the two injected fields of an already-built BellaRex from a pair of Dagger providers. The
 * constructor or create stores the providers. Each injectMembers call then takes one value from
 * each provider and passes it to the static setters, analytics first and appPreferences second.
 * The static setters keep no state of their own and can also be called alone with values obtained
 * elsewhere.
 */
package com.alriria.craftsmanclub.ui.bellarex;

import com.alriria.craftsmanclub.analytics.AnalyticsApi;
import com.alriria.craftsmanclub.datasource.AppPreference;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Sets the analytics and appPreferences fields of an existing BellaRex. Those fields are
 * assigned directly, so they must stay non-private and in this package.
 */
@DaggerGenerated
public final class BellaRex_MembersInjector implements MembersInjector<BellaRex> {
  private final Provider<AnalyticsApi> analyticsProvider;

  private final Provider<AppPreference> appPreferencesProvider;

  public BellaRex_MembersInjector(Provider<AnalyticsApi> analyticsProvider,
      Provider<AppPreference> appPreferencesProvider) {
    this.analyticsProvider = analyticsProvider;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  public static MembersInjector<BellaRex> create(Provider<AnalyticsApi> analyticsProvider,
      Provider<AppPreference> appPreferencesProvider) {
    return new BellaRex_MembersInjector(analyticsProvider, appPreferencesProvider);
  }

  @Override
  public void injectMembers(BellaRex instance) {
    // Each call asks the providers again, so whether two injected objects share one instance
    // depends on how the providers are bound, not on this class.
    injectAnalytics(instance, analyticsProvider.get());
    injectAppPreferences(instance, appPreferencesProvider.get());
  }

  @InjectedFieldSignature("com.alriria.craftsmanclub.ui.bellarex.BellaRex.analytics")
  public static void injectAnalytics(BellaRex instance, AnalyticsApi analytics) {
    instance.analytics = analytics;
  }

  @InjectedFieldSignature("com.alriria.craftsmanclub.ui.bellarex.BellaRex.appPreferences")
  public static void injectAppPreferences(BellaRex instance, AppPreference appPreferences) {
    instance.appPreferences = appPreferences;
  }
}
