/*
 * Supplies an IGetPeripheralInfoByDeviceTypeUseCase through a VoxxBleDomainModule instance. The
 * factory stores the module plus providers for the RxBleClient and the
 * IPutDs4InPairingModeAndValidateUseCase. get() resolves both providers and passes them, with the
 * module, to the static provide method. That method calls the module's own provide method and
 * checks the returned value for null before handing it back. Whether a new object comes back on
 * each call is decided by the module, not here.
 */
package com.ixsafen.voxxbledomain.di;

import com.polidea.rxandroidble3.RxBleClient;
import com.ixsafen.voxxbledomain.IGetPeripheralInfoByDeviceTypeUseCase;
import com.ixsafen.voxxbledomain.IPutDs4InPairingModeAndValidateUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VoxxBleDomainModule_ProvideGetPeripheralInfoByDeviceTypeUseCaseFactory implements Factory<IGetPeripheralInfoByDeviceTypeUseCase> {
  private final VoxxBleDomainModule module;

  private final Provider<RxBleClient> rxBleClientProvider;

  private final Provider<IPutDs4InPairingModeAndValidateUseCase> putDs4InPairingModeAndValidateUseCaseProvider;

  public VoxxBleDomainModule_ProvideGetPeripheralInfoByDeviceTypeUseCaseFactory(
      VoxxBleDomainModule module, Provider<RxBleClient> rxBleClientProvider,
      Provider<IPutDs4InPairingModeAndValidateUseCase> putDs4InPairingModeAndValidateUseCaseProvider) {
    this.module = module;
    this.rxBleClientProvider = rxBleClientProvider;
    this.putDs4InPairingModeAndValidateUseCaseProvider = putDs4InPairingModeAndValidateUseCaseProvider;
  }

  @Override
  public IGetPeripheralInfoByDeviceTypeUseCase get() {
    // Arguments are evaluated left to right, so the BLE client is requested before the pairing use
    // case; if either provider throws, no use case is returned.
    return provideGetPeripheralInfoByDeviceTypeUseCase(module, rxBleClientProvider.get(), putDs4InPairingModeAndValidateUseCaseProvider.get());
  }

  public static VoxxBleDomainModule_ProvideGetPeripheralInfoByDeviceTypeUseCaseFactory create(
      VoxxBleDomainModule module, Provider<RxBleClient> rxBleClientProvider,
      Provider<IPutDs4InPairingModeAndValidateUseCase> putDs4InPairingModeAndValidateUseCaseProvider) {
    return new VoxxBleDomainModule_ProvideGetPeripheralInfoByDeviceTypeUseCaseFactory(module, rxBleClientProvider, putDs4InPairingModeAndValidateUseCaseProvider);
  }

  public static IGetPeripheralInfoByDeviceTypeUseCase provideGetPeripheralInfoByDeviceTypeUseCase(
      VoxxBleDomainModule instance, RxBleClient rxBleClient,
      IPutDs4InPairingModeAndValidateUseCase putDs4InPairingModeAndValidateUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetPeripheralInfoByDeviceTypeUseCase(rxBleClient, putDs4InPairingModeAndValidateUseCase));
  }
}
