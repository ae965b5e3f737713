/*
 * Builds NewAccountViewModel instances from a user-registration use case and a security question
 * repository. get asks both providers for values and passes them to newInstance, the sole caller
 * of the view model's constructor.
 */
package com.ixsafen.realtruckeq.viewmodel;

import com.ixsafen.realtruckeq.domain.usecase.IRegisterUserUseCase;
import com.ixsafen.realtruckeq.repository.ISecurityQuestionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewAccountViewModel_Factory implements Factory<NewAccountViewModel> {
  /**
   * Holds an IRegisterUserUseCase provider; its value becomes the view model's first constructor
   * argument.
   */
  private final Provider<IRegisterUserUseCase> createAccountUseCaseProvider;

  private final Provider<ISecurityQuestionRepository> securityQuestionRepositoryProvider;

  public NewAccountViewModel_Factory(
      Provider<IRegisterUserUseCase> createAccountUseCaseProvider,
      Provider<ISecurityQuestionRepository> securityQuestionRepositoryProvider) {
    this.createAccountUseCaseProvider = createAccountUseCaseProvider;
    this.securityQuestionRepositoryProvider = securityQuestionRepositoryProvider;
  }

  @Override
  public NewAccountViewModel get() {
    // The registration use case is resolved before the repository; if either provider throws, no
    // view model is created.
    return newInstance(createAccountUseCaseProvider.get(), securityQuestionRepositoryProvider.get());
  }

  public static NewAccountViewModel_Factory create(
      Provider<IRegisterUserUseCase> createAccountUseCaseProvider,
      Provider<ISecurityQuestionRepository> securityQuestionRepositoryProvider) {
    return new NewAccountViewModel_Factory(createAccountUseCaseProvider, securityQuestionRepositoryProvider);
  }

  public static NewAccountViewModel newInstance(IRegisterUserUseCase createAccountUseCase,
      ISecurityQuestionRepository securityQuestionRepository) {
    return new NewAccountViewModel(createAccountUseCase, securityQuestionRepository);
  }
}
