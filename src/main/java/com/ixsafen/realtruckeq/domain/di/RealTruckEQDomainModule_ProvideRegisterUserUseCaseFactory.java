/*
 * Supplies IRegisterUserUseCase to Dagger by resolving the user registration, user and security
 * question repositories and passing them to RealTruckEQDomainModule.provideRegisterUserUseCase.
 * Each get call resolves all three providers, in that order, before the module is invoked. A null
 * result from the module is rejected with NullPointerException.
 */
package com.ixsafen.realtruckeq.domain.di;

import com.ixsafen.realtruckeq.domain.usecase.IRegisterUserUseCase;
import com.ixsafen.realtruckeq.repository.ISecurityQuestionRepository;
import com.ixsafen.realtruckeq.repository.IUserRegistrationRepository;
import com.ixsafen.realtruckeq.repository.IUserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RealTruckEQDomainModule_ProvideRegisterUserUseCaseFactory implements Factory<IRegisterUserUseCase> {
  private final RealTruckEQDomainModule module;

  // Provider of the user registration repository; create receives it as
  // userRegistrationRepositoryProvider and the constructor stores it under this shorter name.
  private final Provider<IUserRegistrationRepository> repositoryProvider;

  private final Provider<IUserRepository> userRepositoryProvider;

  private final Provider<ISecurityQuestionRepository> securityQuestionRepositoryProvider;

  public RealTruckEQDomainModule_ProvideRegisterUserUseCaseFactory(RealTruckEQDomainModule module,
      Provider<IUserRegistrationRepository> repositoryProvider,
      Provider<IUserRepository> userRepositoryProvider,
      Provider<ISecurityQuestionRepository> securityQuestionRepositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.securityQuestionRepositoryProvider = securityQuestionRepositoryProvider;
  }

  // No result is cached here, so the module method runs once for every call.
  @Override
  public IRegisterUserUseCase get() {
    return provideRegisterUserUseCase(module, repositoryProvider.get(), userRepositoryProvider.get(), securityQuestionRepositoryProvider.get());
  }

  // Equivalent to calling the constructor; both take the providers in the same order:
  // registration, user, security question.
  public static RealTruckEQDomainModule_ProvideRegisterUserUseCaseFactory create(
      RealTruckEQDomainModule module,
      Provider<IUserRegistrationRepository> userRegistrationRepositoryProvider,
      Provider<IUserRepository> userRepositoryProvider,
      Provider<ISecurityQuestionRepository> securityQuestionRepositoryProvider) {
    return new RealTruckEQDomainModule_ProvideRegisterUserUseCaseFactory(module, userRegistrationRepositoryProvider, userRepositoryProvider, securityQuestionRepositoryProvider);
  }

  // Used when the three repositories are already in hand; the registration repository comes first,
  // matching get.
  public static IRegisterUserUseCase provideRegisterUserUseCase(RealTruckEQDomainModule instance,
      IUserRegistrationRepository userRegistrationRepository, IUserRepository userRepository,
      ISecurityQuestionRepository securityQuestionRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideRegisterUserUseCase(userRegistrationRepository, userRepository, securityQuestionRepository));
  }
}
