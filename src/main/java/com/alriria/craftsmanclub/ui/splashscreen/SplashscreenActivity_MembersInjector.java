/*
 * Sets the appPreference field of a SplashscreenActivity from a Provider of AppPreference. The
 * provider is captured by the constructor or by create and queried only inside injectMembers, once
 * per call, so injecting two activities makes two get() calls.
 */
package com.alriria.craftsmanclub.ui.splashscreen;

import com.alriria.craftsmanclub.datasource.AppPreference;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class SplashscreenActivity_MembersInjector implements MembersInjector<SplashscreenActivity> {
  private final Provider<AppPreference> appPreferenceProvider;

  public SplashscreenActivity_MembersInjector(Provider<AppPreference> appPreferenceProvider) {
    this.appPreferenceProvider = appPreferenceProvider;
  }

  public static MembersInjector<SplashscreenActivity> create(
      Provider<AppPreference> appPreferenceProvider) {
    return new SplashscreenActivity_MembersInjector(appPreferenceProvider);
  }

  @Override
  public void injectMembers(SplashscreenActivity instance) {
    // If get() throws, the field is left as it was and the exception propagates to the caller.
    injectAppPreference(instance, appPreferenceProvider.get());
  }

  @InjectedFieldSignature("com.alriria.craftsmanclub.ui.splashscreen.SplashscreenActivity.appPreference")
  public static void injectAppPreference(SplashscreenActivity instance,
      AppPreference appPreference) {
    // Direct assignment with no null check. It can be used alone when the caller already holds an
    // AppPreference.
    instance.appPreference = appPreference;
  }
}
