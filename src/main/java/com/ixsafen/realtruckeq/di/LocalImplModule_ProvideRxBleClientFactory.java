/*
 * Gives Dagger the RxBleClient that LocalImplModule.provideRxBleClient returns, with no other
 * bindings needed; each get() calls the module method again.
 */
package com.ixsafen.realtruckeq.di;

import com.polidea.rxandroidble3.RxBleClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocalImplModule_ProvideRxBleClientFactory implements Factory<RxBleClient> {
  private final LocalImplModule module;

  public LocalImplModule_ProvideRxBleClientFactory(LocalImplModule module) {
    this.module = module;
  }

  @Override
  public RxBleClient get() {
    return provideRxBleClient(module);
  }

  public static LocalImplModule_ProvideRxBleClientFactory create(LocalImplModule module) {
    return new LocalImplModule_ProvideRxBleClientFactory(module);
  }

  public static RxBleClient provideRxBleClient(LocalImplModule instance) {
    // If the module returns null, the call fails with a NullPointerException instead of injecting
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideRxBleClient());
  }
}
