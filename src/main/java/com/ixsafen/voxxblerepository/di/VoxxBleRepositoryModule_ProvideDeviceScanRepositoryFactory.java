/*
 * Supplies an IDeviceScanRepository to Dagger, built by VoxxBleRepositoryModule from an
 * RxBleClient. Each get call resolves the client from its Provider and routes it through the
 * static provide method, which calls the module and fails if the module returns null.
 */
package com.ixsafen.voxxblerepository.di;

import com.polidea.rxandroidble3.RxBleClient;
import com.ixsafen.voxxblerepository.IDeviceScanRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VoxxBleRepositoryModule_ProvideDeviceScanRepositoryFactory implements Factory<IDeviceScanRepository> {
  private final VoxxBleRepositoryModule module;

  private final Provider<RxBleClient> rxBleClientProvider;

  public VoxxBleRepositoryModule_ProvideDeviceScanRepositoryFactory(VoxxBleRepositoryModule module,
      Provider<RxBleClient> rxBleClientProvider) {
    this.module = module;
    this.rxBleClientProvider = rxBleClientProvider;
  }

  @Override
  public IDeviceScanRepository get() {
    // Nothing is cached here, so every call resolves the client again and asks the module for a
    // repository.
    return provideDeviceScanRepository(module, rxBleClientProvider.get());
  }

  public static VoxxBleRepositoryModule_ProvideDeviceScanRepositoryFactory create(
      VoxxBleRepositoryModule module, Provider<RxBleClient> rxBleClientProvider) {
    return new VoxxBleRepositoryModule_ProvideDeviceScanRepositoryFactory(module, rxBleClientProvider);
  }

  public static IDeviceScanRepository provideDeviceScanRepository(VoxxBleRepositoryModule instance,
      RxBleClient rxBleClient) {
    // checkNotNullFromProvides guarantees a non-null result or throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceScanRepository(rxBleClient));
  }
}
