/*
 * Supplies the ThemeManager to Dagger through AppModule.provideThemeManager on the stored module.
 * get forwards to the static provideThemeManager, and no result is kept, so each call goes back to
 * the module.
 */
package com.alriria.craftsmanclub.di;

import com.alriria.craftsmanclub.theme.ThemeManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class AppModule_ProvideThemeManagerFactory implements Factory<ThemeManager> {
  private final AppModule module;

  public AppModule_ProvideThemeManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ThemeManager get() {
    return provideThemeManager(module);
  }

  public static AppModule_ProvideThemeManagerFactory create(AppModule module) {
    return new AppModule_ProvideThemeManagerFactory(module);
  }

  public static ThemeManager provideThemeManager(AppModule instance) {
    // checkNotNullFromProvides makes a null ThemeManager fail with NullPointerException rather
    // than reach its consumers.
    return Preconditions.checkNotNullFromProvides(instance.provideThemeManager());
  }
}
