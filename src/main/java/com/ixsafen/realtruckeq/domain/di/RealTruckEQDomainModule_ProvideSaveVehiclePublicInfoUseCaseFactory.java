/*
 * Supplies ISaveVehiclePublicInfoUseCase to Dagger by resolving the vehicle and user repositories
 * and passing both to RealTruckEQDomainModule.provideSaveVehiclePublicInfoUseCase. The factory
 * stores only providers, so the repositories are fetched on each get call, vehicle first. The
 * module's result must be non-null.
 */
package com.ixsafen.realtruckeq.domain.di;

import com.ixsafen.realtruckeq.domain.usecase.ISaveVehiclePublicInfoUseCase;
import com.ixsafen.realtruckeq.repository.IUserRepository;
import com.ixsafen.realtruckeq.repository.IVehicleRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RealTruckEQDomainModule_ProvideSaveVehiclePublicInfoUseCaseFactory implements Factory<ISaveVehiclePublicInfoUseCase> {
  private final RealTruckEQDomainModule module;

  private final Provider<IVehicleRepository> vehicleRepositoryProvider;

  private final Provider<IUserRepository> userRepositoryProvider;

  public RealTruckEQDomainModule_ProvideSaveVehiclePublicInfoUseCaseFactory(
      RealTruckEQDomainModule module,
      Provider<IVehicleRepository> vehicleRepositoryProvider,
      Provider<IUserRepository> userRepositoryProvider) {
    this.module = module;
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  // Nothing is cached here; each call fetches both repositories and invokes the module again, and
  // an exception from either provider stops the call before the module runs.
  @Override
  public ISaveVehiclePublicInfoUseCase get() {
    return provideSaveVehiclePublicInfoUseCase(module, vehicleRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static RealTruckEQDomainModule_ProvideSaveVehiclePublicInfoUseCaseFactory create(
      RealTruckEQDomainModule module, Provider<IVehicleRepository> vehicleRepositoryProvider,
      Provider<IUserRepository> userRepositoryProvider) {
    return new RealTruckEQDomainModule_ProvideSaveVehiclePublicInfoUseCaseFactory(module, vehicleRepositoryProvider, userRepositoryProvider);
  }

  // Static form for callers that already hold both repositories; a null from the module throws
  // NullPointerException.
  public static ISaveVehiclePublicInfoUseCase provideSaveVehiclePublicInfoUseCase(
      RealTruckEQDomainModule instance, IVehicleRepository vehicleRepository,
      IUserRepository userRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideSaveVehiclePublicInfoUseCase(vehicleRepository, userRepository));
  }
}
