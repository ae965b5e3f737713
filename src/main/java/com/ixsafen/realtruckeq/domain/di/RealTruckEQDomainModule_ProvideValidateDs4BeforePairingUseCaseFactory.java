/*
 * Supplies IValidateDs4BeforePairingUseCase to Dagger by combining the vehicle repository with a
 * whitelist-reading use case from the voxxbledomain package. get resolves the vehicle repository
 * and then the whitelist use case, and passes both to
 * RealTruckEQDomainModule.provideValidateDs4BeforePairingUseCase. A null result from the module is
 * rejected with NullPointerException.
 */
package com.ixsafen.realtruckeq.domain.di;

import com.ixsafen.realtruckeq.domain.usecase.IValidateDs4BeforePairingUseCase;
import com.ixsafen.realtruckeq.repository.IVehicleRepository;
import com.ixsafen.voxxbledomain.IReadWhitelistAndGetInfoByDeviceTypeUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RealTruckEQDomainModule_ProvideValidateDs4BeforePairingUseCaseFactory implements Factory<IValidateDs4BeforePairingUseCase> {
  private final RealTruckEQDomainModule module;

  private final Provider<IVehicleRepository> vehicleRepositoryProvider;

  // Provider of a use case from the voxxbledomain package; it is resolved only when get runs, so
  // building this factory does not construct that use case.
  private final Provider<IReadWhitelistAndGetInfoByDeviceTypeUseCase> readWhitelistAndGetInfoByDeviceTypeUseCaseProvider;

  public RealTruckEQDomainModule_ProvideValidateDs4BeforePairingUseCaseFactory(
      RealTruckEQDomainModule module, Provider<IVehicleRepository> vehicleRepositoryProvider,
      Provider<IReadWhitelistAndGetInfoByDeviceTypeUseCase> readWhitelistAndGetInfoByDeviceTypeUseCaseProvider) {
    this.module = module;
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    this.readWhitelistAndGetInfoByDeviceTypeUseCaseProvider = readWhitelistAndGetInfoByDeviceTypeUseCaseProvider;
  }

  // No instance is cached; the module method is invoked once per call, after both providers have
  // returned.
  @Override
  public IValidateDs4BeforePairingUseCase get() {
    return provideValidateDs4BeforePairingUseCase(module, vehicleRepositoryProvider.get(), readWhitelistAndGetInfoByDeviceTypeUseCaseProvider.get());
  }

  // Equivalent to the constructor; the arguments follow the same order as the fields.
  public static RealTruckEQDomainModule_ProvideValidateDs4BeforePairingUseCaseFactory create(
      RealTruckEQDomainModule module, Provider<IVehicleRepository> vehicleRepositoryProvider,
      Provider<IReadWhitelistAndGetInfoByDeviceTypeUseCase> readWhitelistAndGetInfoByDeviceTypeUseCaseProvider) {
    return new RealTruckEQDomainModule_ProvideValidateDs4BeforePairingUseCaseFactory(module, vehicleRepositoryProvider, readWhitelistAndGetInfoByDeviceTypeUseCaseProvider);
  }

  // Static path for callers that already hold both dependencies; its null check matches get.
  public static IValidateDs4BeforePairingUseCase provideValidateDs4BeforePairingUseCase(
      RealTruckEQDomainModule instance, IVehicleRepository vehicleRepository,
      IReadWhitelistAndGetInfoByDeviceTypeUseCase readWhitelistAndGetInfoByDeviceTypeUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.provideValidateDs4BeforePairingUseCase(vehicleRepository, readWhitelistAndGetInfoByDeviceTypeUseCase));
  }
}
