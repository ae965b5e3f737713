/*
 * Produces an INgmmAuthDataProvider from a RealTruckEQDatabase and an IUserRepository. Each is
 * held as a Provider and resolved only inside get(). The resolved values flow through the static
 * provideNgmmAuthDataProvider into the module method, and the result is null-checked before it is
 * returned.
 */
package com.ixsafen.realtruckeq.repository.di;

import com.ixsafen.realtruckeq.persistence.database.RealTruckEQDatabase;
import com.ixsafen.realtruckeq.repository.IUserRepository;
import com.ixsafen.voxxware.ble.provider.INgmmAuthDataProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RealTruckEQRepositoryModule_ProvideNgmmAuthDataProviderFactory implements Factory<INgmmAuthDataProvider> {
  private final RealTruckEQRepositoryModule module;

  private final Provider<RealTruckEQDatabase> databaseProvider;

  private final Provider<IUserRepository> userRepositoryProvider;

  public RealTruckEQRepositoryModule_ProvideNgmmAuthDataProviderFactory(
      RealTruckEQRepositoryModule module, Provider<RealTruckEQDatabase> databaseProvider,
      Provider<IUserRepository> userRepositoryProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * Resolves the database provider before the user repository provider, following Java's
   * left-to-right argument evaluation. Nothing is cached here, so each call resolves both again
   * and reaches the module again.
   */
  @Override
  public INgmmAuthDataProvider get() {
    return provideNgmmAuthDataProvider(module, databaseProvider.get(), userRepositoryProvider.get());
  }

  public static RealTruckEQRepositoryModule_ProvideNgmmAuthDataProviderFactory create(
      RealTruckEQRepositoryModule module, Provider<RealTruckEQDatabase> databaseProvider,
      Provider<IUserRepository> userRepositoryProvider) {
    return new RealTruckEQRepositoryModule_ProvideNgmmAuthDataProviderFactory(module, databaseProvider, userRepositoryProvider);
  }

  public static INgmmAuthDataProvider provideNgmmAuthDataProvider(
      RealTruckEQRepositoryModule instance, RealTruckEQDatabase database,
      IUserRepository userRepository) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // never receive null from this path.
    return Preconditions.checkNotNullFromProvides(instance.provideNgmmAuthDataProvider(database, userRepository));
  }
}
