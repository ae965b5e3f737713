/*
 * Produces an IPutDs4InPairingModeAndValidateUseCase by calling the VoxxBleDomainModule with an
 * RxBleClient. The factory stores the module and a client provider. get() resolves the client; the
 * static provide method then calls the module and checks the result for null, throwing
 * NullPointerException if the module returned none. create() and the constructor both just record
 * the two inputs.
 */
package com.ixsafen.voxxbledomain.di;

import com.polidea.rxandroidble3.RxBleClient;
import com.ixsafen.voxxbledomain.IPutDs4InPairingModeAndValidateUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VoxxBleDomainModule_ProvidePutDs4InPairingModeAndValidateUseCaseFactory implements Factory<IPutDs4InPairingModeAndValidateUseCase> {
  private final VoxxBleDomainModule module;

  private final Provider<RxBleClient> rxBleClientProvider;

  public VoxxBleDomainModule_ProvidePutDs4InPairingModeAndValidateUseCaseFactory(
      VoxxBleDomainModule module, Provider<RxBleClient> rxBleClientProvider) {
    this.module = module;
    this.rxBleClientProvider = rxBleClientProvider;
  }

  @Override
  public IPutDs4InPairingModeAndValidateUseCase get() {
    return providePutDs4InPairingModeAndValidateUseCase(module, rxBleClientProvider.get());
  }

  public static VoxxBleDomainModule_ProvidePutDs4InPairingModeAndValidateUseCaseFactory create(
      VoxxBleDomainModule module, Provider<RxBleClient> rxBleClientProvider) {
    return new VoxxBleDomainModule_ProvidePutDs4InPairingModeAndValidateUseCaseFactory(module, rxBleClientProvider);
  }

  public static IPutDs4InPairingModeAndValidateUseCase providePutDs4InPairingModeAndValidateUseCase(
      VoxxBleDomainModule instance, RxBleClient rxBleClient) {
    // Can be called directly with a resolved client, bypassing both the provider and the factory.
    return Preconditions.checkNotNullFromProvides(instance.providePutDs4InPairingModeAndValidateUseCase(rxBleClient));
  }
}
