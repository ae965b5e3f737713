/*
 * Supplies an INgmmExtendedStatusRepository to Dagger from VoxxBleRepositoryModule, which needs no
 * other dependencies. The get method passes the held module to the static method, which calls it
 * and rejects a null result.
 */
package com.ixsafen.voxxblerepository.di;

import com.ixsafen.voxxblerepository.INgmmExtendedStatusRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VoxxBleRepositoryModule_ProvideNgmmExtendedStatusRepositoryFactory implements Factory<INgmmExtendedStatusRepository> {
  private final VoxxBleRepositoryModule module;

  public VoxxBleRepositoryModule_ProvideNgmmExtendedStatusRepositoryFactory(
      VoxxBleRepositoryModule module) {
    this.module = module;
  }

  @Override
  public INgmmExtendedStatusRepository get() {
    // Each call goes back to the module, since this class stores no repository.
    return provideNgmmExtendedStatusRepository(module);
  }

  public static VoxxBleRepositoryModule_ProvideNgmmExtendedStatusRepositoryFactory create(
      VoxxBleRepositoryModule module) {
    return new VoxxBleRepositoryModule_ProvideNgmmExtendedStatusRepositoryFactory(module);
  }

  public static INgmmExtendedStatusRepository provideNgmmExtendedStatusRepository(
      VoxxBleRepositoryModule instance) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideNgmmExtendedStatusRepository());
  }
}
