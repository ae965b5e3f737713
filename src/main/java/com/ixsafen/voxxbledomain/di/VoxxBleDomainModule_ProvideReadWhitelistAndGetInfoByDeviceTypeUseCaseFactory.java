/*
 * Supplies an IReadWhitelistAndGetInfoByDeviceTypeUseCase to Dagger by passing a whitelist
 * repository and a peripheral-info use case to the module's provider method. The instance get
 * method pulls both dependencies from their Providers, then hands them and the held module to the
 * static provide method. That method delegates to VoxxBleDomainModule and rejects a null result.
 * This class caches nothing, so every get call reaches the module again.
 */
package com.ixsafen.voxxbledomain.di;

import com.ixsafen.voxxbledomain.IGetPeripheralInfoByDeviceTypeUseCase;
import com.ixsafen.voxxbledomain.IReadWhitelistAndGetInfoByDeviceTypeUseCase;
import com.ixsafen.voxxblerepository.INgmmDeviceWhitelistRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VoxxBleDomainModule_ProvideReadWhitelistAndGetInfoByDeviceTypeUseCaseFactory implements Factory<IReadWhitelistAndGetInfoByDeviceTypeUseCase> {
  private final VoxxBleDomainModule module;

  /**
   * This provider is read only inside get, not in the constructor, so the repository is resolved
   * only when a use case is actually requested.
   */
  private final Provider<INgmmDeviceWhitelistRepository> ngmmWhitelistRepositoryProvider;

  private final Provider<IGetPeripheralInfoByDeviceTypeUseCase> getPeripheralInfoByDeviceTypeUseCaseProvider;

  public VoxxBleDomainModule_ProvideReadWhitelistAndGetInfoByDeviceTypeUseCaseFactory(
      VoxxBleDomainModule module,
      Provider<INgmmDeviceWhitelistRepository> ngmmWhitelistRepositoryProvider,
      Provider<IGetPeripheralInfoByDeviceTypeUseCase> getPeripheralInfoByDeviceTypeUseCaseProvider) {
    this.module = module;
    this.ngmmWhitelistRepositoryProvider = ngmmWhitelistRepositoryProvider;
    this.getPeripheralInfoByDeviceTypeUseCaseProvider = getPeripheralInfoByDeviceTypeUseCaseProvider;
  }

  @Override
  public IReadWhitelistAndGetInfoByDeviceTypeUseCase get() {
    // The repository is obtained before the peripheral-info use case, and if either provider
    // throws, the module method is never called.
    return provideReadWhitelistAndGetInfoByDeviceTypeUseCase(module, ngmmWhitelistRepositoryProvider.get(), getPeripheralInfoByDeviceTypeUseCaseProvider.get());
  }

  /**
   * Only stores the three arguments and resolves nothing, so building the factory has no side
   * effects on the providers.
   */
  public static VoxxBleDomainModule_ProvideReadWhitelistAndGetInfoByDeviceTypeUseCaseFactory create(
      VoxxBleDomainModule module,
      Provider<INgmmDeviceWhitelistRepository> ngmmWhitelistRepositoryProvider,
      Provider<IGetPeripheralInfoByDeviceTypeUseCase> getPeripheralInfoByDeviceTypeUseCaseProvider) {
    return new VoxxBleDomainModule_ProvideReadWhitelistAndGetInfoByDeviceTypeUseCaseFactory(module, ngmmWhitelistRepositoryProvider, getPeripheralInfoByDeviceTypeUseCaseProvider);
  }

  public static IReadWhitelistAndGetInfoByDeviceTypeUseCase provideReadWhitelistAndGetInfoByDeviceTypeUseCase(
      VoxxBleDomainModule instance, INgmmDeviceWhitelistRepository ngmmWhitelistRepository,
      IGetPeripheralInfoByDeviceTypeUseCase getPeripheralInfoByDeviceTypeUseCase) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // get never hands out null.
    return Preconditions.checkNotNullFromProvides(instance.provideReadWhitelistAndGetInfoByDeviceTypeUseCase(ngmmWhitelistRepository, getPeripheralInfoByDeviceTypeUseCase));
  }
}
