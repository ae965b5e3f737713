/*
 * Supplies an IUpdatePhoneNameInDeviceUseCase to Dagger by giving the module an
 * INgmmAuthDataProvider. The get method resolves the auth data source from its Provider on each
 * call and passes it to the static method. That static method delegates to VoxxBleDomainModule and
 * refuses a null result.
 */
package com.ixsafen.voxxbledomain.di;

import com.ixsafen.voxxbledomain.IUpdatePhoneNameInDeviceUseCase;
import com.ixsafen.voxxware.ble.provider.INgmmAuthDataProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VoxxBleDomainModule_UpdatePhoneNameInDeviceUseCaseFactory implements Factory<IUpdatePhoneNameInDeviceUseCase> {
  private final VoxxBleDomainModule module;

  private final Provider<INgmmAuthDataProvider> authDataProvider;

  public VoxxBleDomainModule_UpdatePhoneNameInDeviceUseCaseFactory(VoxxBleDomainModule module,
      Provider<INgmmAuthDataProvider> authDataProvider) {
    this.module = module;
    this.authDataProvider = authDataProvider;
  }

  @Override
  public IUpdatePhoneNameInDeviceUseCase get() {
    // The auth data provider is fetched fresh on every get, so any change in how it is bound is
    // picked up per request.
    return updatePhoneNameInDeviceUseCase(module, authDataProvider.get());
  }

  public static VoxxBleDomainModule_UpdatePhoneNameInDeviceUseCaseFactory create(
      VoxxBleDomainModule module, Provider<INgmmAuthDataProvider> authDataProvider) {
    return new VoxxBleDomainModule_UpdatePhoneNameInDeviceUseCaseFactory(module, authDataProvider);
  }

  public static IUpdatePhoneNameInDeviceUseCase updatePhoneNameInDeviceUseCase(
      VoxxBleDomainModule instance, INgmmAuthDataProvider authDataProvider) {
    // Throws NullPointerException if the module's method yields null.
    return Preconditions.checkNotNullFromProvides(instance.updatePhoneNameInDeviceUseCase(authDataProvider));
  }
}
