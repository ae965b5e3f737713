/*
 * Supplies the IVoxxKeyStore from LocalImplModule.provideRetraxKeyStore as a binding with no
 * inputs. The shared-preferences factory in this package takes an IVoxxKeyStore through a
 * Provider.
 */
package com.ixsafen.realtruckeq.di;

import com.ixsafen.voxxcore.IVoxxKeyStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocalImplModule_ProvideRetraxKeyStoreFactory implements Factory<IVoxxKeyStore> {
  private final LocalImplModule module;

  public LocalImplModule_ProvideRetraxKeyStoreFactory(LocalImplModule module) {
    this.module = module;
  }

  @Override
  public IVoxxKeyStore get() {
    return provideRetraxKeyStore(module);
  }

  public static LocalImplModule_ProvideRetraxKeyStoreFactory create(LocalImplModule module) {
    return new LocalImplModule_ProvideRetraxKeyStoreFactory(module);
  }

  public static IVoxxKeyStore provideRetraxKeyStore(LocalImplModule instance) {
    // A null key store throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideRetraxKeyStore());
  }
}
