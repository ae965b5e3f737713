/*
 * Supplies an INgmmDevicePairingUseCase from a VoxxBleDomainModule method that takes no arguments.
 * get() forwards the stored module to the static provide method, which calls the module and throws
 * NullPointerException rather than return a null result.
 */
package com.ixsafen.voxxbledomain.di;

import com.ixsafen.voxxbledomain.INgmmDevicePairingUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VoxxBleDomainModule_ProvideNgmmDevicePairingUseCaseFactory implements Factory<INgmmDevicePairingUseCase> {
  /**
   * The only field, since the module method has no parameters to resolve.
   */
  private final VoxxBleDomainModule module;

  public VoxxBleDomainModule_ProvideNgmmDevicePairingUseCaseFactory(VoxxBleDomainModule module) {
    this.module = module;
  }

  @Override
  public INgmmDevicePairingUseCase get() {
    return provideNgmmDevicePairingUseCase(module);
  }

  public static VoxxBleDomainModule_ProvideNgmmDevicePairingUseCaseFactory create(
      VoxxBleDomainModule module) {
    return new VoxxBleDomainModule_ProvideNgmmDevicePairingUseCaseFactory(module);
  }

  public static INgmmDevicePairingUseCase provideNgmmDevicePairingUseCase(
      VoxxBleDomainModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideNgmmDevicePairingUseCase());
  }
}
