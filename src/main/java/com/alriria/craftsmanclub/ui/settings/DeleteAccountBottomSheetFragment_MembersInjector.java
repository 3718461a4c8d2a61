/*
 * Sets the appPreferences field of a DeleteAccountBottomSheetFragment under Dagger's
 * MembersInjector contract. A Provider is kept at construction. injectMembers pulls an
 * AppPreference from it and hands that to injectAppPreferences. The static method can also be
 * called alone with any AppPreference, which skips the provider entirely.
 */
package com.alriria.craftsmanclub.ui.settings;

import com.alriria.craftsmanclub.datasource.AppPreference;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class DeleteAccountBottomSheetFragment_MembersInjector implements MembersInjector<DeleteAccountBottomSheetFragment> {
  private final Provider<AppPreference> appPreferencesProvider;

  public DeleteAccountBottomSheetFragment_MembersInjector(
      Provider<AppPreference> appPreferencesProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
  }

  public static MembersInjector<DeleteAccountBottomSheetFragment> create(
      Provider<AppPreference> appPreferencesProvider) {
    return new DeleteAccountBottomSheetFragment_MembersInjector(appPreferencesProvider);
  }

  @Override
  public void injectMembers(DeleteAccountBottomSheetFragment instance) {
    // The provider is asked for a value here rather than in the constructor, so injecting the same
    // fragment twice asks it twice.
    injectAppPreferences(instance, appPreferencesProvider.get());
  }

  @InjectedFieldSignature("com.alriria.craftsmanclub.ui.settings.DeleteAccountBottomSheetFragment.appPreferences")
  public static void injectAppPreferences(DeleteAccountBottomSheetFragment instance,
      AppPreference appPreferences) {
    // The field is written directly, so it must stay visible within this package.
    instance.appPreferences = appPreferences;
  }
}
