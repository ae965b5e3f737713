/*
 * Provides an IGetNgmmExtendedStatusUseCase by delegating to the matching method on a
 * VoxxBleDomainModule instance. get() first resolves the execute use case and the extended-status
 * repository from their providers, then passes both, with the module, to the static provide
 * method. That method calls the module and rejects a null result before returning, so get() never
 * hands back null.
 */
package com.ixsafen.voxxbledomain.di;

import com.ixsafen.voxxbledomain.IGetNgmmExtendedStatusUseCase;
import com.ixsafen.voxxbledomain.INgmmExecuteUseCase;
import com.ixsafen.voxxblerepository.INgmmExtendedStatusRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VoxxBleDomainModule_ProvideGetNgmmExtendedStatusUseCaseFactory implements Factory<IGetNgmmExtendedStatusUseCase> {
  /**
   * Held as a plain object rather than a provider, because the use case comes from calling an
   * instance method on this module.
   */
  private final VoxxBleDomainModule module;

  private final Provider<INgmmExecuteUseCase> ngmmExecuteUseCaseProvider;

  private final Provider<INgmmExtendedStatusRepository> repositoryProvider;

  public VoxxBleDomainModule_ProvideGetNgmmExtendedStatusUseCaseFactory(VoxxBleDomainModule module,
      Provider<INgmmExecuteUseCase> ngmmExecuteUseCaseProvider,
      Provider<INgmmExtendedStatusRepository> repositoryProvider) {
    this.module = module;
    this.ngmmExecuteUseCaseProvider = ngmmExecuteUseCaseProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IGetNgmmExtendedStatusUseCase get() {
    return provideGetNgmmExtendedStatusUseCase(module, ngmmExecuteUseCaseProvider.get(), repositoryProvider.get());
  }

  public static VoxxBleDomainModule_ProvideGetNgmmExtendedStatusUseCaseFactory create(
      VoxxBleDomainModule module, Provider<INgmmExecuteUseCase> ngmmExecuteUseCaseProvider,
      Provider<INgmmExtendedStatusRepository> repositoryProvider) {
    return new VoxxBleDomainModule_ProvideGetNgmmExtendedStatusUseCaseFactory(module, ngmmExecuteUseCaseProvider, repositoryProvider);
  }

  public static IGetNgmmExtendedStatusUseCase provideGetNgmmExtendedStatusUseCase(
      VoxxBleDomainModule instance, INgmmExecuteUseCase ngmmExecuteUseCase,
      INgmmExtendedStatusRepository repository) {
    // A null from the module becomes a NullPointerException here, instead of surfacing later
    // wherever the use case is first used.
    return Preconditions.checkNotNullFromProvides(instance.provideGetNgmmExtendedStatusUseCase(ngmmExecuteUseCase, repository));
  }
}
