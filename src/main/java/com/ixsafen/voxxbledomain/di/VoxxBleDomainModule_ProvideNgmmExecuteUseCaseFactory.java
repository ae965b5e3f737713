/*
 * Provides an INgmmExecuteUseCase from the VoxxBleDomainModule, fed with an RxBleClient taken from
 * the stored provider each time get() runs. The static provide method does the work: it calls the
 * module with the client and passes the result through a null check, throwing NullPointerException
 * rather than returning null.
 */
package com.ixsafen.voxxbledomain.di;

import com.polidea.rxandroidble3.RxBleClient;
import com.ixsafen.voxxbledomain.INgmmExecuteUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VoxxBleDomainModule_ProvideNgmmExecuteUseCaseFactory implements Factory<INgmmExecuteUseCase> {
  private final VoxxBleDomainModule module;

  /**
   * Kept as a provider, so the client is resolved on each get() call rather than once when the
   * factory is built.
   */
  private final Provider<RxBleClient> rxBleClientProvider;

  public VoxxBleDomainModule_ProvideNgmmExecuteUseCaseFactory(VoxxBleDomainModule module,
      Provider<RxBleClient> rxBleClientProvider) {
    this.module = module;
    this.rxBleClientProvider = rxBleClientProvider;
  }

  @Override
  public INgmmExecuteUseCase get() {
    return provideNgmmExecuteUseCase(module, rxBleClientProvider.get());
  }

  public static VoxxBleDomainModule_ProvideNgmmExecuteUseCaseFactory create(
      VoxxBleDomainModule module, Provider<RxBleClient> rxBleClientProvider) {
    return new VoxxBleDomainModule_ProvideNgmmExecuteUseCaseFactory(module, rxBleClientProvider);
  }

  public static INgmmExecuteUseCase provideNgmmExecuteUseCase(VoxxBleDomainModule instance,
      RxBleClient rxBleClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideNgmmExecuteUseCase(rxBleClient));
  }
}
