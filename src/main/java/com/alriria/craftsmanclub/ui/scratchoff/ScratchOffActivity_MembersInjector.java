/*
 * Sets the appPreferences field of a ScratchOffActivity under Dagger's MembersInjector contract.
 * The constructor, or the create factory, keeps a Provider. injectMembers takes an AppPreference
 * from that Provider and passes it to the static injectAppPreferences, which does the field write.
 */
package com.alriria.craftsmanclub.ui.scratchoff;

import com.alriria.craftsmanclub.datasource.AppPreference;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class ScratchOffActivity_MembersInjector implements MembersInjector<ScratchOffActivity> {
  private final Provider<AppPreference> appPreferencesProvider;

  public ScratchOffActivity_MembersInjector(Provider<AppPreference> appPreferencesProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
  }

  public static MembersInjector<ScratchOffActivity> create(
      Provider<AppPreference> appPreferencesProvider) {
    return new ScratchOffActivity_MembersInjector(appPreferencesProvider);
  }

  @Override
  public void injectMembers(ScratchOffActivity instance) {
    // The value comes from the provider when injectMembers runs, not when the injector is built.
    injectAppPreferences(instance, appPreferencesProvider.get());
  }

  @InjectedFieldSignature("com.alriria.craftsmanclub.ui.scratchoff.ScratchOffActivity.appPreferences")
  public static void injectAppPreferences(ScratchOffActivity instance,
      AppPreference appPreferences) {
    // A direct write from the same package, so ScratchOffActivity.appPreferences must not be
    // private or this line stops compiling.
    instance.appPreferences = appPreferences;
  }
}
