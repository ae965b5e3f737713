/*
 * Produces IAddDummyVehiclesUseCase from an IVehicleRepository via
 * RealTruckEQDomainModule.provideAddDummyVehiclesUseCase. The demo-user factory consumes this
 * binding, so building that use case also runs this one.
 */
package com.ixsafen.realtruckeq.domain.di;

import com.ixsafen.realtruckeq.domain.usecase.IAddDummyVehiclesUseCase;
import com.ixsafen.realtruckeq.repository.IVehicleRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RealTruckEQDomainModule_ProvideAddDummyVehiclesUseCaseFactory implements Factory<IAddDummyVehiclesUseCase> {
  private final RealTruckEQDomainModule module;

  /**
   * Stored as a Provider, so the repository is resolved only when get() runs, and again on each
   * call.
   */
  private final Provider<IVehicleRepository> vehicleRepositoryProvider;

  public RealTruckEQDomainModule_ProvideAddDummyVehiclesUseCaseFactory(
      RealTruckEQDomainModule module, Provider<IVehicleRepository> vehicleRepositoryProvider) {
    this.module = module;
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
  }

  @Override
  public IAddDummyVehiclesUseCase get() {
    // Nothing is cached here: two get() calls make two module calls.
    return provideAddDummyVehiclesUseCase(module, vehicleRepositoryProvider.get());
  }

  public static RealTruckEQDomainModule_ProvideAddDummyVehiclesUseCaseFactory create(
      RealTruckEQDomainModule module, Provider<IVehicleRepository> vehicleRepositoryProvider) {
    return new RealTruckEQDomainModule_ProvideAddDummyVehiclesUseCaseFactory(module, vehicleRepositoryProvider);
  }

  public static IAddDummyVehiclesUseCase provideAddDummyVehiclesUseCase(
      RealTruckEQDomainModule instance, IVehicleRepository vehicleRepository) {
    // A null from the module is turned into a NullPointerException rather than passed on.
    return Preconditions.checkNotNullFromProvides(instance.provideAddDummyVehiclesUseCase(vehicleRepository));
  }
}
