/*
 * Provides ILoadStartupDataUseCase by passing the user and vehicle repositories to
 * RealTruckEQDomainModule.provideLoadStartupDataUseCase. Its inputs and resolution order match the
 * list-all-vehicles factory exactly: the user repository first, then the vehicle repository, both
 * taken from their Providers on every get().
 */
package com.ixsafen.realtruckeq.domain.di;

import com.ixsafen.realtruckeq.domain.usecase.ILoadStartupDataUseCase;
import com.ixsafen.realtruckeq.repository.IUserRepository;
import com.ixsafen.realtruckeq.repository.IVehicleRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RealTruckEQDomainModule_ProvideLoadStartupDataUseCaseFactory implements Factory<ILoadStartupDataUseCase> {
  private final RealTruckEQDomainModule module;

  /**
   * The constructor and create() only store this Provider; it is first called inside get().
   */
  private final Provider<IUserRepository> userRepositoryProvider;

  private final Provider<IVehicleRepository> vehicleRepositoryProvider;

  public RealTruckEQDomainModule_ProvideLoadStartupDataUseCaseFactory(
      RealTruckEQDomainModule module, Provider<IUserRepository> userRepositoryProvider,
      Provider<IVehicleRepository> vehicleRepositoryProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
  }

  @Override
  public ILoadStartupDataUseCase get() {
    // Two get() calls mean two module calls and two rounds of provider lookups; any reuse has to
    // come from scoping outside this factory.
    return provideLoadStartupDataUseCase(module, userRepositoryProvider.get(), vehicleRepositoryProvider.get());
  }

  public static RealTruckEQDomainModule_ProvideLoadStartupDataUseCaseFactory create(
      RealTruckEQDomainModule module, Provider<IUserRepository> userRepositoryProvider,
      Provider<IVehicleRepository> vehicleRepositoryProvider) {
    return new RealTruckEQDomainModule_ProvideLoadStartupDataUseCaseFactory(module, userRepositoryProvider, vehicleRepositoryProvider);
  }

  public static ILoadStartupDataUseCase provideLoadStartupDataUseCase(
      RealTruckEQDomainModule instance, IUserRepository userRepository,
      IVehicleRepository vehicleRepository) {
    // A null from the module throws a NullPointerException rather than being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideLoadStartupDataUseCase(userRepository, vehicleRepository));
  }
}
