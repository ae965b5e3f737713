/*
 * Supplies an IVerifyUserSecurityQuestionUseCase by passing one user-registration repository to
 * the module's provider method. The repository comes from its provider on every get(), and the
 * module is asked again each time. The static helper makes a null result from the module fail fast
 * instead of being injected.
 */
package com.ixsafen.realtruckeq.domain.di;

import com.ixsafen.realtruckeq.domain.usecase.IVerifyUserSecurityQuestionUseCase;
import com.ixsafen.realtruckeq.repository.IUserRegistrationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RealTruckEQDomainModule_ProvideVerifyUserSecurityQuestionUseCaseFactory implements Factory<IVerifyUserSecurityQuestionUseCase> {
  private final RealTruckEQDomainModule module;

  private final Provider<IUserRegistrationRepository> repositoryProvider;

  public RealTruckEQDomainModule_ProvideVerifyUserSecurityQuestionUseCaseFactory(
      RealTruckEQDomainModule module,
      Provider<IUserRegistrationRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IVerifyUserSecurityQuestionUseCase get() {
    // The repository provider is resolved anew on each call; whether that yields a shared or a new
    // repository depends on how that provider is bound.
    return provideVerifyUserSecurityQuestionUseCase(module, repositoryProvider.get());
  }

  public static RealTruckEQDomainModule_ProvideVerifyUserSecurityQuestionUseCaseFactory create(
      RealTruckEQDomainModule module,
      Provider<IUserRegistrationRepository> repositoryProvider) {
    return new RealTruckEQDomainModule_ProvideVerifyUserSecurityQuestionUseCaseFactory(module, repositoryProvider);
  }

  public static IVerifyUserSecurityQuestionUseCase provideVerifyUserSecurityQuestionUseCase(
      RealTruckEQDomainModule instance, IUserRegistrationRepository repository) {
    // If the module returns null, checkNotNullFromProvides throws here instead of returning it.
    return Preconditions.checkNotNullFromProvides(instance.provideVerifyUserSecurityQuestionUseCase(repository));
  }
}
