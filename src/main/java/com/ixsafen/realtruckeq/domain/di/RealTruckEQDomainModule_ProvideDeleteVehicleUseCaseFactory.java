/*
 * Creates IDeleteVehicleUseCase from an IVehicleRepository and an IUserRepository by calling
 * RealTruckEQDomainModule.provideDeleteVehicleUseCase. Both repositories are kept as Providers and
 * resolved on every get(), vehicle first, so each request gets whatever those bindings supply at
 * that moment.
 */
package com.ixsafen.realtruckeq.domain.di;

import com.ixsafen.realtruckeq.domain.usecase.IDeleteVehicleUseCase;
import com.ixsafen.realtruckeq.repository.IUserRepository;
import com.ixsafen.realtruckeq.repository.IVehicleRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RealTruckEQDomainModule_ProvideDeleteVehicleUseCaseFactory implements Factory<IDeleteVehicleUseCase> {
  private final RealTruckEQDomainModule module;

  private final Provider<IVehicleRepository> vehicleRepositoryProvider;

  private final Provider<IUserRepository> userRepositoryProvider;

  public RealTruckEQDomainModule_ProvideDeleteVehicleUseCaseFactory(
      RealTruckEQDomainModule module, Provider<IVehicleRepository> vehicleRepositoryProvider,
      Provider<IUserRepository> userRepositoryProvider) {
    this.module = module;
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public IDeleteVehicleUseCase get() {
    // The vehicle repository is resolved before the user repository, following the module method's
    // parameter order.
    return provideDeleteVehicleUseCase(module, vehicleRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static RealTruckEQDomainModule_ProvideDeleteVehicleUseCaseFactory create(
      RealTruckEQDomainModule module, Provider<IVehicleRepository> vehicleRepositoryProvider,
      Provider<IUserRepository> userRepositoryProvider) {
    // Stores the providers without calling them.
    return new RealTruckEQDomainModule_ProvideDeleteVehicleUseCaseFactory(module, vehicleRepositoryProvider, userRepositoryProvider);
  }

  /**
   * Static path for callers already holding both repositories; it skips the providers but keeps
   * the null check.
   */
  public static IDeleteVehicleUseCase provideDeleteVehicleUseCase(RealTruckEQDomainModule instance,
      IVehicleRepository vehicleRepository, IUserRepository userRepository) {
    // A null return becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDeleteVehicleUseCase(vehicleRepository, userRepository));
  }
}
