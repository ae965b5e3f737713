/*
 * Supplies IListAllVehiclesUseCase, built by RealTruckEQDomainModule.provideListAllVehiclesUseCase
 * from the user and vehicle repositories. get() resolves the user repository before the vehicle
 * repository, the reverse of the delete-vehicle factory, because it follows this module method's
 * parameter order.
 */
package com.ixsafen.realtruckeq.domain.di;

import com.ixsafen.realtruckeq.domain.usecase.IListAllVehiclesUseCase;
import com.ixsafen.realtruckeq.repository.IUserRepository;
import com.ixsafen.realtruckeq.repository.IVehicleRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RealTruckEQDomainModule_ProvideListAllVehiclesUseCaseFactory implements Factory<IListAllVehiclesUseCase> {
  private final RealTruckEQDomainModule module;

  /**
   * Held as a Provider, so nothing is resolved at construction; each get() calls it again.
   */
  private final Provider<IUserRepository> userRepositoryProvider;

  private final Provider<IVehicleRepository> vehicleRepositoryProvider;

  public RealTruckEQDomainModule_ProvideListAllVehiclesUseCaseFactory(
      RealTruckEQDomainModule module, Provider<IUserRepository> userRepositoryProvider,
      Provider<IVehicleRepository> vehicleRepositoryProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
  }

  @Override
  public IListAllVehiclesUseCase get() {
    // An exception from the user provider stops the call before the vehicle repository is
    // requested.
    return provideListAllVehiclesUseCase(module, userRepositoryProvider.get(), vehicleRepositoryProvider.get());
  }

  public static RealTruckEQDomainModule_ProvideListAllVehiclesUseCaseFactory create(
      RealTruckEQDomainModule module, Provider<IUserRepository> userRepositoryProvider,
      Provider<IVehicleRepository> vehicleRepositoryProvider) {
    return new RealTruckEQDomainModule_ProvideListAllVehiclesUseCaseFactory(module, userRepositoryProvider, vehicleRepositoryProvider);
  }

  public static IListAllVehiclesUseCase provideListAllVehiclesUseCase(
      RealTruckEQDomainModule instance, IUserRepository userRepository,
      IVehicleRepository vehicleRepository) {
    // Only a null result is rejected, with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideListAllVehiclesUseCase(userRepository, vehicleRepository));
  }
}
