/*
 * Wraps RealTruckEQRepositoryModule as a Dagger Factory for IAcknowledgementsRepository. Unlike
 * the other repository factories it needs no providers, so get() just forwards the module to the
 * static provideAcknowledgementsRepository.
 */
package com.ixsafen.realtruckeq.repository.di;

import com.ixsafen.realtruckeq.repository.IAcknowledgementsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RealTruckEQRepositoryModule_ProvideAcknowledgementsRepositoryFactory implements Factory<IAcknowledgementsRepository> {
  private final RealTruckEQRepositoryModule module;

  public RealTruckEQRepositoryModule_ProvideAcknowledgementsRepositoryFactory(
      RealTruckEQRepositoryModule module) {
    this.module = module;
  }

  @Override
  public IAcknowledgementsRepository get() {
    return provideAcknowledgementsRepository(module);
  }

  public static RealTruckEQRepositoryModule_ProvideAcknowledgementsRepositoryFactory create(
      RealTruckEQRepositoryModule module) {
    return new RealTruckEQRepositoryModule_ProvideAcknowledgementsRepositoryFactory(module);
  }

  public static IAcknowledgementsRepository provideAcknowledgementsRepository(
      RealTruckEQRepositoryModule instance) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException
    // instead of handing null to the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideAcknowledgementsRepository());
  }
}
