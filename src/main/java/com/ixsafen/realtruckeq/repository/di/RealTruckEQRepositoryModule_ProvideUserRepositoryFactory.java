/*
 * Provides an IUserRepository by resolving a RealTruckEQDatabase provider inside get() and passing
 * the database to the module's provideUserRepository, rejecting a null result.
 */
package com.ixsafen.realtruckeq.repository.di;

import com.ixsafen.realtruckeq.persistence.database.RealTruckEQDatabase;
import com.ixsafen.realtruckeq.repository.IUserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger's Factory extends Provider, so an instance of this class can serve as the
 * userRepositoryProvider taken by the vehicle and INgmmAuthDataProvider factories.
 */
public final class RealTruckEQRepositoryModule_ProvideUserRepositoryFactory implements Factory<IUserRepository> {
  private final RealTruckEQRepositoryModule module;

  private final Provider<RealTruckEQDatabase> databaseProvider;

  public RealTruckEQRepositoryModule_ProvideUserRepositoryFactory(
      RealTruckEQRepositoryModule module, Provider<RealTruckEQDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public IUserRepository get() {
    // No instance is cached here; every call reaches the module again.
    return provideUserRepository(module, databaseProvider.get());
  }

  public static RealTruckEQRepositoryModule_ProvideUserRepositoryFactory create(
      RealTruckEQRepositoryModule module, Provider<RealTruckEQDatabase> databaseProvider) {
    return new RealTruckEQRepositoryModule_ProvideUserRepositoryFactory(module, databaseProvider);
  }

  public static IUserRepository provideUserRepository(RealTruckEQRepositoryModule instance,
      RealTruckEQDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserRepository(database));
  }
}
