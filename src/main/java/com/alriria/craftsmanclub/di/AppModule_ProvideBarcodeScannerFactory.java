/*
 * Hands out the BarcodeScanner for Dagger by forwarding to AppModule.provideBarcodeScanner on the
 * stored module. The instance get and the static method share that one path, and neither keeps the
 * result, so repeated calls reach the module each time.
 */
package com.alriria.craftsmanclub.di;

import com.alriria.craftsmanclub.model.BarcodeScanner;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class AppModule_ProvideBarcodeScannerFactory implements Factory<BarcodeScanner> {
  private final AppModule module;

  public AppModule_ProvideBarcodeScannerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public BarcodeScanner get() {
    return provideBarcodeScanner(module);
  }

  public static AppModule_ProvideBarcodeScannerFactory create(AppModule module) {
    return new AppModule_ProvideBarcodeScannerFactory(module);
  }

  public static BarcodeScanner provideBarcodeScanner(AppModule instance) {
    // A null from the module is turned into a NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideBarcodeScanner());
  }
}
