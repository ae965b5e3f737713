/*
 * Produces IPairAndSaveVehicleUseCase for Dagger by combining three repositories with two use
 * cases from the voxxbledomain package. get pulls the vehicle repository, the app info repository,
 * the device pairing use case, the phone name update use case and the user repository from their
 * providers, in that order. It then passes them to
 * RealTruckEQDomainModule.providePairAndSaveVehicleUseCase. The factory holds providers rather
 * than instances, so nothing is resolved until get runs. A null result from the module raises
 * NullPointerException instead of being returned to the caller.
 */
package com.ixsafen.realtruckeq.domain.di;

import com.ixsafen.realtruckeq.domain.usecase.IPairAndSaveVehicleUseCase;
import com.ixsafen.realtruckeq.repository.IAppInfoRepository;
import com.ixsafen.realtruckeq.repository.IUserRepository;
import com.ixsafen.realtruckeq.repository.IVehicleRepository;
import com.ixsafen.voxxbledomain.INgmmDevicePairingUseCase;
import com.ixsafen.voxxbledomain.IUpdatePhoneNameInDeviceUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RealTruckEQDomainModule_ProvidePairAndSaveVehicleUseCaseFactory implements Factory<IPairAndSaveVehicleUseCase> {
  // Module whose providePairAndSaveVehicleUseCase method builds the use case; this factory only
  // supplies its arguments.
  private final RealTruckEQDomainModule module;

  private final Provider<IVehicleRepository> vehicleRepositoryProvider;

  private final Provider<IAppInfoRepository> appInfoRepositoryProvider;

  // Provider of a use case from the voxxbledomain package, so resolving it can bring in that
  // package's pairing logic and its own dependencies.
  private final Provider<INgmmDevicePairingUseCase> ngmmDevicePairingUseCaseProvider;

  private final Provider<IUpdatePhoneNameInDeviceUseCase> updatePhoneNameInDeviceUseCaseProvider;

  private final Provider<IUserRepository> userRepositoryProvider;

  public RealTruckEQDomainModule_ProvidePairAndSaveVehicleUseCaseFactory(
      RealTruckEQDomainModule module, Provider<IVehicleRepository> vehicleRepositoryProvider,
      Provider<IAppInfoRepository> appInfoRepositoryProvider,
      Provider<INgmmDevicePairingUseCase> ngmmDevicePairingUseCaseProvider,
      Provider<IUpdatePhoneNameInDeviceUseCase> updatePhoneNameInDeviceUseCaseProvider,
      Provider<IUserRepository> userRepositoryProvider) {
    this.module = module;
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    this.appInfoRepositoryProvider = appInfoRepositoryProvider;
    this.ngmmDevicePairingUseCaseProvider = ngmmDevicePairingUseCaseProvider;
    this.updatePhoneNameInDeviceUseCaseProvider = updatePhoneNameInDeviceUseCaseProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  // Argument order must match the module method's parameter list; the parameters are distinct
  // interface types, so swapping two of them fails to compile rather than binding the wrong
  // dependency.
  @Override
  public IPairAndSaveVehicleUseCase get() {
    return providePairAndSaveVehicleUseCase(module, vehicleRepositoryProvider.get(), appInfoRepositoryProvider.get(), ngmmDevicePairingUseCaseProvider.get(), updatePhoneNameInDeviceUseCaseProvider.get(), userRepositoryProvider.get());
  }

  public static RealTruckEQDomainModule_ProvidePairAndSaveVehicleUseCaseFactory create(
      RealTruckEQDomainModule module, Provider<IVehicleRepository> vehicleRepositoryProvider,
      Provider<IAppInfoRepository> appInfoRepositoryProvider,
      Provider<INgmmDevicePairingUseCase> ngmmDevicePairingUseCaseProvider,
      Provider<IUpdatePhoneNameInDeviceUseCase> updatePhoneNameInDeviceUseCaseProvider,
      Provider<IUserRepository> userRepositoryProvider) {
    return new RealTruckEQDomainModule_ProvidePairAndSaveVehicleUseCaseFactory(module, vehicleRepositoryProvider, appInfoRepositoryProvider, ngmmDevicePairingUseCaseProvider, updatePhoneNameInDeviceUseCaseProvider, userRepositoryProvider);
  }

  // Lets other code build the use case from concrete instances without going through providers;
  // the same non-null rule applies.
  public static IPairAndSaveVehicleUseCase providePairAndSaveVehicleUseCase(
      RealTruckEQDomainModule instance, IVehicleRepository vehicleRepository,
      IAppInfoRepository appInfoRepository, INgmmDevicePairingUseCase ngmmDevicePairingUseCase,
      IUpdatePhoneNameInDeviceUseCase updatePhoneNameInDeviceUseCase, IUserRepository userRepository) {
    return Preconditions.checkNotNullFromProvides(instance.providePairAndSaveVehicleUseCase(vehicleRepository, appInfoRepository, ngmmDevicePairingUseCase, updatePhoneNameInDeviceUseCase, userRepository));
  }
}
