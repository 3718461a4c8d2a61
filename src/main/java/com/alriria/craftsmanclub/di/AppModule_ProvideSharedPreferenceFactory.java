/*
 * Gives Dagger the AppPreference by calling provideSharedPreference on the module captured in the
 * constructor. get and the static helper share this path and cache nothing, so whether callers
 * share one AppPreference depends on the module.
 */
package com.alriria.craftsmanclub.di;

import com.alriria.craftsmanclub.datasource.AppPreference;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class AppModule_ProvideSharedPreferenceFactory implements Factory<AppPreference> {
  private final AppModule module;

  public AppModule_ProvideSharedPreferenceFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AppPreference get() {
    return provideSharedPreference(module);
  }

  public static AppModule_ProvideSharedPreferenceFactory create(AppModule module) {
    return new AppModule_ProvideSharedPreferenceFactory(module);
  }

  public static AppPreference provideSharedPreference(AppModule instance) {
    // Any null from the module becomes a NullPointerException here, keeping null out of injected
    // AppPreference fields.
    return Preconditions.checkNotNullFromProvides(instance.provideSharedPreference());
  }
}
