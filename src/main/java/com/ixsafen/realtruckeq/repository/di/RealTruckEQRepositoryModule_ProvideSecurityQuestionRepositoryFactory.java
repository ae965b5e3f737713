/*
 * Supplies an ISecurityQuestionRepository by resolving a RealTruckEQDatabase provider on demand
 * and handing the database to the module's provideSecurityQuestionRepository. The instance get()
 * path and the static provideSecurityQuestionRepository share one null check, so both report a
 * null module result the same way.
 */
package com.ixsafen.realtruckeq.repository.di;

import com.ixsafen.realtruckeq.persistence.database.RealTruckEQDatabase;
import com.ixsafen.realtruckeq.repository.ISecurityQuestionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RealTruckEQRepositoryModule_ProvideSecurityQuestionRepositoryFactory implements Factory<ISecurityQuestionRepository> {
  private final RealTruckEQRepositoryModule module;

  private final Provider<RealTruckEQDatabase> databaseProvider;

  public RealTruckEQRepositoryModule_ProvideSecurityQuestionRepositoryFactory(
      RealTruckEQRepositoryModule module, Provider<RealTruckEQDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ISecurityQuestionRepository get() {
    return provideSecurityQuestionRepository(module, databaseProvider.get());
  }

  /**
   * Static alternative to the constructor. It keeps the provider unresolved, so building the
   * factory does not request the database.
   */
  public static RealTruckEQRepositoryModule_ProvideSecurityQuestionRepositoryFactory create(
      RealTruckEQRepositoryModule module, Provider<RealTruckEQDatabase> databaseProvider) {
    return new RealTruckEQRepositoryModule_ProvideSecurityQuestionRepositoryFactory(module, databaseProvider);
  }

  public static ISecurityQuestionRepository provideSecurityQuestionRepository(
      RealTruckEQRepositoryModule instance, RealTruckEQDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.provideSecurityQuestionRepository(database));
  }
}
