/*
 * Supplies IUpdateSecurityQuestionUseCase to Dagger from one use case and two repositories. get
 * resolves the validate-user-and-password use case, then the user registration repository, then
 * the security question repository. It passes them in that order to
 * RealTruckEQDomainModule.provideUpdateSecurityQuestionUseCase. Only providers are stored, so
 * nothing is resolved until get runs. A null result from the module raises NullPointerException.
 */
package com.ixsafen.realtruckeq.domain.di;

import com.ixsafen.realtruckeq.domain.usecase.IUpdateSecurityQuestionUseCase;
import com.ixsafen.realtruckeq.domain.usecase.IValidateUserAndPasswordUseCase;
import com.ixsafen.realtruckeq.repository.ISecurityQuestionRepository;
import com.ixsafen.realtruckeq.repository.IUserRegistrationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RealTruckEQDomainModule_ProvideUpdateSecurityQuestionUseCaseFactory implements Factory<IUpdateSecurityQuestionUseCase> {
  private final RealTruckEQDomainModule module;

  // A use case rather than a repository; its provider can build further dependencies when get
  // resolves it.
  private final Provider<IValidateUserAndPasswordUseCase> validateUserAndPasswordUseCaseProvider;

  private final Provider<IUserRegistrationRepository> userRegistrationRepositoryProvider;

  // Security question repository, the one dependency this factory needs beyond those taken by the
  // update password factory.
  private final Provider<ISecurityQuestionRepository> securityQuestionRepositoryProvider;

  public RealTruckEQDomainModule_ProvideUpdateSecurityQuestionUseCaseFactory(
      RealTruckEQDomainModule module,
      Provider<IValidateUserAndPasswordUseCase> validateUserAndPasswordUseCaseProvider,
      Provider<IUserRegistrationRepository> userRegistrationRepositoryProvider,
      Provider<ISecurityQuestionRepository> securityQuestionRepositoryProvider) {
    this.module = module;
    this.validateUserAndPasswordUseCaseProvider = validateUserAndPasswordUseCaseProvider;
    this.userRegistrationRepositoryProvider = userRegistrationRepositoryProvider;
    this.securityQuestionRepositoryProvider = securityQuestionRepositoryProvider;
  }

  // Every call resolves all three providers and invokes the module again, since this class holds
  // no instance.
  @Override
  public IUpdateSecurityQuestionUseCase get() {
    return provideUpdateSecurityQuestionUseCase(module, validateUserAndPasswordUseCaseProvider.get(), userRegistrationRepositoryProvider.get(), securityQuestionRepositoryProvider.get());
  }

  public static RealTruckEQDomainModule_ProvideUpdateSecurityQuestionUseCaseFactory create(
      RealTruckEQDomainModule module,
      Provider<IValidateUserAndPasswordUseCase> validateUserAndPasswordUseCaseProvider,
      Provider<IUserRegistrationRepository> userRegistrationRepositoryProvider,
      Provider<ISecurityQuestionRepository> securityQuestionRepositoryProvider) {
    return new RealTruckEQDomainModule_ProvideUpdateSecurityQuestionUseCaseFactory(module, validateUserAndPasswordUseCaseProvider, userRegistrationRepositoryProvider, securityQuestionRepositoryProvider);
  }

  // Static path for dependencies that are already resolved, with the same argument order and null
  // check as get.
  public static IUpdateSecurityQuestionUseCase provideUpdateSecurityQuestionUseCase(
      RealTruckEQDomainModule instance,
      IValidateUserAndPasswordUseCase validateUserAndPasswordUseCase,
      IUserRegistrationRepository userRegistrationRepository,
      ISecurityQuestionRepository securityQuestionRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateSecurityQuestionUseCase(validateUserAndPasswordUseCase, userRegistrationRepository, securityQuestionRepository));
  }
}
