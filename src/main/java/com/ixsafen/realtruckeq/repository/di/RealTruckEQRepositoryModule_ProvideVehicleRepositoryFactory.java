/*
 * Supplies an IVehicleRepository built from a RealTruckEQDatabase and an IUserRepository, both
 * held as providers and resolved only when get() runs. It follows the same shape as the
 * INgmmAuthDataProvider factory: the static provideVehicleRepository forwards both values to the
 * module and null-checks the result.
 */
package com.ixsafen.realtruckeq.repository.di;

import com.ixsafen.realtruckeq.persistence.database.RealTruckEQDatabase;
import com.ixsafen.realtruckeq.repository.IUserRepository;
import com.ixsafen.realtruckeq.repository.IVehicleRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RealTruckEQRepositoryModule_ProvideVehicleRepositoryFactory implements Factory<IVehicleRepository> {
  private final RealTruckEQRepositoryModule module;

  private final Provider<RealTruckEQDatabase> databaseProvider;

  private final Provider<IUserRepository> userRepositoryProvider;

  public RealTruckEQRepositoryModule_ProvideVehicleRepositoryFactory(
      RealTruckEQRepositoryModule module, Provider<RealTruckEQDatabase> databaseProvider,
      Provider<IUserRepository> userRepositoryProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * The database is resolved before the user repository because Java evaluates arguments left to
   * right. If either provider throws, the module method is never reached.
   */
  @Override
  public IVehicleRepository get() {
    return provideVehicleRepository(module, databaseProvider.get(), userRepositoryProvider.get());
  }

  public static RealTruckEQRepositoryModule_ProvideVehicleRepositoryFactory create(
      RealTruckEQRepositoryModule module, Provider<RealTruckEQDatabase> databaseProvider,
      Provider<IUserRepository> userRepositoryProvider) {
    return new RealTruckEQRepositoryModule_ProvideVehicleRepositoryFactory(module, databaseProvider, userRepositoryProvider);
  }

  public static IVehicleRepository provideVehicleRepository(RealTruckEQRepositoryModule instance,
      RealTruckEQDatabase database, IUserRepository userRepository) {
    // A null from the module surfaces here as a NullPointerException thrown by
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideVehicleRepository(database, userRepository));
  }
}
