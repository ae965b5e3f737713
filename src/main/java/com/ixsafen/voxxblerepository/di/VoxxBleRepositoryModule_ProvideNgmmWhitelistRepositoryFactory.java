/*
 * Supplies an INgmmDeviceWhitelistRepository to Dagger from VoxxBleRepositoryModule, which takes
 * no arguments. The get method passes the module to the static method, which calls it and throws
 * NullPointerException on a null result.
 */
package com.ixsafen.voxxblerepository.di;

import com.ixsafen.voxxblerepository.INgmmDeviceWhitelistRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VoxxBleRepositoryModule_ProvideNgmmWhitelistRepositoryFactory implements Factory<INgmmDeviceWhitelistRepository> {
  private final VoxxBleRepositoryModule module;

  public VoxxBleRepositoryModule_ProvideNgmmWhitelistRepositoryFactory(
      VoxxBleRepositoryModule module) {
    this.module = module;
  }

  @Override
  public INgmmDeviceWhitelistRepository get() {
    // The module is asked again on every get, because no instance is kept here.
    return provideNgmmWhitelistRepository(module);
  }

  public static VoxxBleRepositoryModule_ProvideNgmmWhitelistRepositoryFactory create(
      VoxxBleRepositoryModule module) {
    return new VoxxBleRepositoryModule_ProvideNgmmWhitelistRepositoryFactory(module);
  }

  public static INgmmDeviceWhitelistRepository provideNgmmWhitelistRepository(
      VoxxBleRepositoryModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideNgmmWhitelistRepository());
  }
}
