/*
 * Supplies the application Context to Dagger by delegating to the AppModule it was built with.
 * Both get and the static provideApplicationContext reach AppModule.provideApplicationContext.
 * Nothing is cached here, so each call asks the module again.
 */
package com.alriria.craftsmanclub.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class AppModule_ProvideApplicationContextFactory implements Factory<Context> {
  private final AppModule module;

  public AppModule_ProvideApplicationContextFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideApplicationContext(module);
  }

  public static AppModule_ProvideApplicationContextFactory create(AppModule module) {
    return new AppModule_ProvideApplicationContextFactory(module);
  }

  public static Context provideApplicationContext(AppModule instance) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // consumers never receive a null Context.
    return Preconditions.checkNotNullFromProvides(instance.provideApplicationContext());
  }
}
