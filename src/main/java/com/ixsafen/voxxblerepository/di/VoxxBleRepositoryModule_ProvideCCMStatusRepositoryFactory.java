/*
 * Supplies an ICCMStatusRepository to Dagger by passing an RxBleClient to VoxxBleRepositoryModule.
 * The get method resolves the client from its Provider on each call and forwards it with the
 * module to the static method. That method calls the module and rejects a null repository.
 */
package com.ixsafen.voxxblerepository.di;

import com.polidea.rxandroidble3.RxBleClient;
import com.ixsafen.voxxblerepository.ICCMStatusRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VoxxBleRepositoryModule_ProvideCCMStatusRepositoryFactory implements Factory<ICCMStatusRepository> {
  private final VoxxBleRepositoryModule module;

  private final Provider<RxBleClient> rxBleClientProvider;

  public VoxxBleRepositoryModule_ProvideCCMStatusRepositoryFactory(VoxxBleRepositoryModule module,
      Provider<RxBleClient> rxBleClientProvider) {
    this.module = module;
    this.rxBleClientProvider = rxBleClientProvider;
  }

  @Override
  public ICCMStatusRepository get() {
    // The RxBleClient is obtained at call time, not at construction, so the client binding is
    // touched only when a repository is requested.
    return provideCCMStatusRepository(module, rxBleClientProvider.get());
  }

  public static VoxxBleRepositoryModule_ProvideCCMStatusRepositoryFactory create(
      VoxxBleRepositoryModule module, Provider<RxBleClient> rxBleClientProvider) {
    return new VoxxBleRepositoryModule_ProvideCCMStatusRepositoryFactory(module, rxBleClientProvider);
  }

  public static ICCMStatusRepository provideCCMStatusRepository(VoxxBleRepositoryModule instance,
      RxBleClient rxBleClient) {
    // A null repository from the module causes NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideCCMStatusRepository(rxBleClient));
  }
}
