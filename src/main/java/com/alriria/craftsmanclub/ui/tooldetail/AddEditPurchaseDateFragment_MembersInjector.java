/*
 * Sets the themeManager field of an AddEditPurchaseDateFragment from a Provider of ThemeManager.
 * The provider is stored by the constructor or by create and read only when injectMembers runs,
 * once per call. injectThemeManager is the single field write used by injectMembers and can also
 * be called directly with a ThemeManager.
 */
package com.alriria.craftsmanclub.ui.tooldetail;

import com.alriria.craftsmanclub.theme.ThemeManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class AddEditPurchaseDateFragment_MembersInjector implements MembersInjector<AddEditPurchaseDateFragment> {
  private final Provider<ThemeManager> themeManagerProvider;

  public AddEditPurchaseDateFragment_MembersInjector(Provider<ThemeManager> themeManagerProvider) {
    this.themeManagerProvider = themeManagerProvider;
  }

  public static MembersInjector<AddEditPurchaseDateFragment> create(
      Provider<ThemeManager> themeManagerProvider) {
    return new AddEditPurchaseDateFragment_MembersInjector(themeManagerProvider);
  }

  @Override
  public void injectMembers(AddEditPurchaseDateFragment instance) {
    // A throwing get() leaves the field unchanged and propagates the exception.
    injectThemeManager(instance, themeManagerProvider.get());
  }

  @InjectedFieldSignature("com.alriria.craftsmanclub.ui.tooldetail.AddEditPurchaseDateFragment.themeManager")
  public static void injectThemeManager(AddEditPurchaseDateFragment instance,
      ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }
}
