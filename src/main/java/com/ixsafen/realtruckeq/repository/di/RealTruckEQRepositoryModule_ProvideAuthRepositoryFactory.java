/*
 * Builds an IAuthRepository for Dagger by passing a RealTruckEQDatabase, resolved from its
 * provider at each get(), into the module's provideAuthRepository. The static create and
 * provideAuthRepository methods let callers build the factory, or call the module directly with a
 * database they already hold.
 */
package com.ixsafen.realtruckeq.repository.di;

import com.ixsafen.realtruckeq.persistence.database.RealTruckEQDatabase;
import com.ixsafen.realtruckeq.repository.IAuthRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RealTruckEQRepositoryModule_ProvideAuthRepositoryFactory implements Factory<IAuthRepository> {
  private final RealTruckEQRepositoryModule module;

  private final Provider<RealTruckEQDatabase> databaseProvider;

  public RealTruckEQRepositoryModule_ProvideAuthRepositoryFactory(
      RealTruckEQRepositoryModule module, Provider<RealTruckEQDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  /**
   * The database provider is resolved here rather than in the constructor, so the database is only
   * requested when a repository is actually asked for.
   */
  @Override
  public IAuthRepository get() {
    return provideAuthRepository(module, databaseProvider.get());
  }

  public static RealTruckEQRepositoryModule_ProvideAuthRepositoryFactory create(
      RealTruckEQRepositoryModule module, Provider<RealTruckEQDatabase> databaseProvider) {
    return new RealTruckEQRepositoryModule_ProvideAuthRepositoryFactory(module, databaseProvider);
  }

  public static IAuthRepository provideAuthRepository(RealTruckEQRepositoryModule instance,
      RealTruckEQDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthRepository(database));
  }
}
