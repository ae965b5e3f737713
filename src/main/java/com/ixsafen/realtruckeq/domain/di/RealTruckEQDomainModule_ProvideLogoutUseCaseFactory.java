/*
 * Supplies ILogoutUseCase to Dagger by resolving the user repository from its provider and passing
 * it to RealTruckEQDomainModule.provideLogoutUseCase, failing fast if the module returns null.
 */
package com.ixsafen.realtruckeq.domain.di;

import com.ixsafen.realtruckeq.domain.usecase.ILogoutUseCase;
import com.ixsafen.realtruckeq.repository.IUserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RealTruckEQDomainModule_ProvideLogoutUseCaseFactory implements Factory<ILogoutUseCase> {
  private final RealTruckEQDomainModule module;

  private final Provider<IUserRepository> userRepositoryProvider;

  public RealTruckEQDomainModule_ProvideLogoutUseCaseFactory(RealTruckEQDomainModule module,
      Provider<IUserRepository> userRepositoryProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  // Resolves the repository on each call rather than at construction, so the provider's own
  // behaviour decides whether the same repository is reused.
  @Override
  public ILogoutUseCase get() {
    return provideLogoutUseCase(module, userRepositoryProvider.get());
  }

  public static RealTruckEQDomainModule_ProvideLogoutUseCaseFactory create(
      RealTruckEQDomainModule module, Provider<IUserRepository> userRepositoryProvider) {
    return new RealTruckEQDomainModule_ProvideLogoutUseCaseFactory(module, userRepositoryProvider);
  }

  // Static entry point for callers that already hold a repository; it applies the same null check
  // as get.
  public static ILogoutUseCase provideLogoutUseCase(RealTruckEQDomainModule instance,
      IUserRepository userRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideLogoutUseCase(userRepository));
  }
}
