/*
 * Produces the RestApiCall binding from AppModule.provideRestApiCall. The factory holds only the
 * module, and get routes through the static provideRestApiCall, so every request invokes the
 * module method anew.
 */
package com.alriria.craftsmanclub.di;

import com.alriria.craftsmanclub.networking.RestApiCall;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class AppModule_ProvideRestApiCallFactory implements Factory<RestApiCall> {
  private final AppModule module;

  public AppModule_ProvideRestApiCallFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public RestApiCall get() {
    return provideRestApiCall(module);
  }

  public static AppModule_ProvideRestApiCallFactory create(AppModule module) {
    return new AppModule_ProvideRestApiCallFactory(module);
  }

  public static RestApiCall provideRestApiCall(AppModule instance) {
    // The module must not return null; checkNotNullFromProvides throws NullPointerException if it
    // does.
    return Preconditions.checkNotNullFromProvides(instance.provideRestApiCall());
  }
}
