/*
 * Supplies IUpdatePasswordUseCase to Dagger, feeding it another use case,
 * IValidateUserAndPasswordUseCase, together with the user registration repository. get resolves
 * the validation use case first and the repository second. It then passes both to
 * RealTruckEQDomainModule.provideUpdatePasswordUseCase.
 */
package com.ixsafen.realtruckeq.domain.di;

import com.ixsafen.realtruckeq.domain.usecase.IUpdatePasswordUseCase;
import com.ixsafen.realtruckeq.domain.usecase.IValidateUserAndPasswordUseCase;
import com.ixsafen.realtruckeq.repository.IUserRegistrationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RealTruckEQDomainModule_ProvideUpdatePasswordUseCaseFactory implements Factory<IUpdatePasswordUseCase> {
  private final RealTruckEQDomainModule module;

  // This dependency is itself a use case, so resolving it can build its own dependencies before
  // the repository is fetched.
  private final Provider<IValidateUserAndPasswordUseCase> validateUserAndPasswordUseCaseProvider;

  private final Provider<IUserRegistrationRepository> userRegistrationRepositoryProvider;

  public RealTruckEQDomainModule_ProvideUpdatePasswordUseCaseFactory(
      RealTruckEQDomainModule module,
      Provider<IValidateUserAndPasswordUseCase> validateUserAndPasswordUseCaseProvider,
      Provider<IUserRegistrationRepository> userRegistrationRepositoryProvider) {
    this.module = module;
    this.validateUserAndPasswordUseCaseProvider = validateUserAndPasswordUseCaseProvider;
    this.userRegistrationRepositoryProvider = userRegistrationRepositoryProvider;
  }

  // Each call repeats the full resolution; the factory keeps no instance of its own.
  @Override
  public IUpdatePasswordUseCase get() {
    return provideUpdatePasswordUseCase(module, validateUserAndPasswordUseCaseProvider.get(), userRegistrationRepositoryProvider.get());
  }

  // Equivalent to the constructor; the validation provider comes before the registration provider.
  public static RealTruckEQDomainModule_ProvideUpdatePasswordUseCaseFactory create(
      RealTruckEQDomainModule module,
      Provider<IValidateUserAndPasswordUseCase> validateUserAndPasswordUseCaseProvider,
      Provider<IUserRegistrationRepository> userRegistrationRepositoryProvider) {
    return new RealTruckEQDomainModule_ProvideUpdatePasswordUseCaseFactory(module, validateUserAndPasswordUseCaseProvider, userRegistrationRepositoryProvider);
  }

  // Throws NullPointerException if the module returns null, so callers of get never receive a null
  // use case.
  public static IUpdatePasswordUseCase provideUpdatePasswordUseCase(RealTruckEQDomainModule instance,
      IValidateUserAndPasswordUseCase validateUserAndPasswordUseCase,
      IUserRegistrationRepository userRegistrationRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideUpdatePasswordUseCase(validateUserAndPasswordUseCase, userRegistrationRepository));
  }
}
