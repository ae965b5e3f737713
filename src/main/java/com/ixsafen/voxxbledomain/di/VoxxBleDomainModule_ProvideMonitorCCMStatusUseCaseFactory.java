/*
 * Yields an IMonitorCCMStatusUseCase by calling the VoxxBleDomainModule's provide method with a
 * CCM status repository taken from the stored provider. get() resolves the repository on every
 * call. The static provide method wraps the module's return value in a null check, so a null
 * result surfaces as a NullPointerException instead of being returned.
 */
package com.ixsafen.voxxbledomain.di;

import com.ixsafen.voxxbledomain.ccm.IMonitorCCMStatusUseCase;
import com.ixsafen.voxxblerepository.ICCMStatusRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VoxxBleDomainModule_ProvideMonitorCCMStatusUseCaseFactory implements Factory<IMonitorCCMStatusUseCase> {
  private final VoxxBleDomainModule module;

  private final Provider<ICCMStatusRepository> ccmStatusRepositoryProvider;

  public VoxxBleDomainModule_ProvideMonitorCCMStatusUseCaseFactory(VoxxBleDomainModule module,
      Provider<ICCMStatusRepository> ccmStatusRepositoryProvider) {
    this.module = module;
    this.ccmStatusRepositoryProvider = ccmStatusRepositoryProvider;
  }

  @Override
  public IMonitorCCMStatusUseCase get() {
    return provideMonitorCCMStatusUseCase(module, ccmStatusRepositoryProvider.get());
  }

  public static VoxxBleDomainModule_ProvideMonitorCCMStatusUseCaseFactory create(
      VoxxBleDomainModule module, Provider<ICCMStatusRepository> ccmStatusRepositoryProvider) {
    return new VoxxBleDomainModule_ProvideMonitorCCMStatusUseCaseFactory(module, ccmStatusRepositoryProvider);
  }

  /**
   * Public and static, so the module method can be called with an already resolved repository,
   * skipping the provider.
   */
  public static IMonitorCCMStatusUseCase provideMonitorCCMStatusUseCase(VoxxBleDomainModule instance,
      ICCMStatusRepository ccmStatusRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideMonitorCCMStatusUseCase(ccmStatusRepository));
  }
}
