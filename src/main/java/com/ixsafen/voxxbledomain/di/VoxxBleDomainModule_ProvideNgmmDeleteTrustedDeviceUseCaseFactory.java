/*
 * Hands out an INgmmDeleteTrustedDeviceUseCase that the VoxxBleDomainModule builds from an
 * INgmmDeviceWhitelistRepository. The repository provider is read each time get() runs. Its value
 * goes, with the module, to the static provide method, which calls the module and throws
 * NullPointerException if it gets null back.
 */
package com.ixsafen.voxxbledomain.di;

import com.ixsafen.voxxbledomain.INgmmDeleteTrustedDeviceUseCase;
import com.ixsafen.voxxblerepository.INgmmDeviceWhitelistRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VoxxBleDomainModule_ProvideNgmmDeleteTrustedDeviceUseCaseFactory implements Factory<INgmmDeleteTrustedDeviceUseCase> {
  private final VoxxBleDomainModule module;

  /**
   * Read only inside get(), so resolving the repository waits until a use case is requested.
   */
  private final Provider<INgmmDeviceWhitelistRepository> repositoryProvider;

  public VoxxBleDomainModule_ProvideNgmmDeleteTrustedDeviceUseCaseFactory(
      VoxxBleDomainModule module,
      Provider<INgmmDeviceWhitelistRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public INgmmDeleteTrustedDeviceUseCase get() {
    return provideNgmmDeleteTrustedDeviceUseCase(module, repositoryProvider.get());
  }

  public static VoxxBleDomainModule_ProvideNgmmDeleteTrustedDeviceUseCaseFactory create(
      VoxxBleDomainModule module, Provider<INgmmDeviceWhitelistRepository> repositoryProvider) {
    return new VoxxBleDomainModule_ProvideNgmmDeleteTrustedDeviceUseCaseFactory(module, repositoryProvider);
  }

  /**
   * A static entry point that needs no factory object, only a module and a resolved repository.
   */
  public static INgmmDeleteTrustedDeviceUseCase provideNgmmDeleteTrustedDeviceUseCase(
      VoxxBleDomainModule instance, INgmmDeviceWhitelistRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.provideNgmmDeleteTrustedDeviceUseCase(repository));
  }
}
