/*
 * Supplies an ISendNgmmCommandUseCase to Dagger, built by the module from an execute use case and
 * an extended-status use case. The get method resolves both collaborators from their Providers at
 * call time and forwards them to the static provide method. That method calls VoxxBleDomainModule
 * and fails on a null result. No instance is kept, so each get call yields whatever the module
 * returns for that call.
 */
package com.ixsafen.voxxbledomain.di;

import com.ixsafen.voxxbledomain.IGetNgmmExtendedStatusUseCase;
import com.ixsafen.voxxbledomain.INgmmExecuteUseCase;
import com.ixsafen.voxxbledomain.ISendNgmmCommandUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VoxxBleDomainModule_ProvideSendNgmmCommandUseCaseFactory implements Factory<ISendNgmmCommandUseCase> {
  private final VoxxBleDomainModule module;

  /**
   * This provider and the extended-status provider are only stored here and are read at each get
   * call.
   */
  private final Provider<INgmmExecuteUseCase> ngmmExecuteUseCaseProvider;

  private final Provider<IGetNgmmExtendedStatusUseCase> getNgmmExtendedStatusUseCaseProvider;

  public VoxxBleDomainModule_ProvideSendNgmmCommandUseCaseFactory(
      VoxxBleDomainModule module, Provider<INgmmExecuteUseCase> ngmmExecuteUseCaseProvider,
      Provider<IGetNgmmExtendedStatusUseCase> getNgmmExtendedStatusUseCaseProvider) {
    this.module = module;
    this.ngmmExecuteUseCaseProvider = ngmmExecuteUseCaseProvider;
    this.getNgmmExtendedStatusUseCaseProvider = getNgmmExtendedStatusUseCaseProvider;
  }

  @Override
  public ISendNgmmCommandUseCase get() {
    // The execute use case is resolved first and the extended-status use case second, and both are
    // passed positionally in that order to the module.
    return provideSendNgmmCommandUseCase(module, ngmmExecuteUseCaseProvider.get(), getNgmmExtendedStatusUseCaseProvider.get());
  }

  public static VoxxBleDomainModule_ProvideSendNgmmCommandUseCaseFactory create(
      VoxxBleDomainModule module, Provider<INgmmExecuteUseCase> ngmmExecuteUseCaseProvider,
      Provider<IGetNgmmExtendedStatusUseCase> getNgmmExtendedStatusUseCaseProvider) {
    return new VoxxBleDomainModule_ProvideSendNgmmCommandUseCaseFactory(module, ngmmExecuteUseCaseProvider, getNgmmExtendedStatusUseCaseProvider);
  }

  public static ISendNgmmCommandUseCase provideSendNgmmCommandUseCase(VoxxBleDomainModule instance,
      INgmmExecuteUseCase ngmmExecute, IGetNgmmExtendedStatusUseCase getNgmmExtendedStatus) {
    // A null return from the module raises NullPointerException here instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.provideSendNgmmCommandUseCase(ngmmExecute, getNgmmExtendedStatus));
  }
}
