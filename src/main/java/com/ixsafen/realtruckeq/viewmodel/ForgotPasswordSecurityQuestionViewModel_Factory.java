/*
 * Builds ForgotPasswordSecurityQuestionViewModel instances from three dependencies: a use case
 * that verifies the user's security question, a user registration repository and a security
 * question repository. The constructor and create store one provider per dependency. get pulls one
 * value from each in declaration order, and newInstance makes the single constructor call. Any
 * change to the view model's constructor must therefore be mirrored in all four places.
 */
package com.ixsafen.realtruckeq.viewmodel;

import com.ixsafen.realtruckeq.domain.usecase.IVerifyUserSecurityQuestionUseCase;
import com.ixsafen.realtruckeq.repository.ISecurityQuestionRepository;
import com.ixsafen.realtruckeq.repository.IUserRegistrationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgotPasswordSecurityQuestionViewModel_Factory implements Factory<ForgotPasswordSecurityQuestionViewModel> {
  private final Provider<IVerifyUserSecurityQuestionUseCase> verifySecurityQuestionUseCaseProvider;

  /**
   * Provides an IUserRegistrationRepository, which becomes the second constructor argument,
   * between the verification use case and the security question repository.
   */
  private final Provider<IUserRegistrationRepository> userRepositoryModelProvider;

  private final Provider<ISecurityQuestionRepository> securityQuestionRepositoryProvider;

  public ForgotPasswordSecurityQuestionViewModel_Factory(
      Provider<IVerifyUserSecurityQuestionUseCase> verifySecurityQuestionUseCaseProvider,
      Provider<IUserRegistrationRepository> userRepositoryModelProvider,
      Provider<ISecurityQuestionRepository> securityQuestionRepositoryProvider) {
    this.verifySecurityQuestionUseCaseProvider = verifySecurityQuestionUseCaseProvider;
    this.userRepositoryModelProvider = userRepositoryModelProvider;
    this.securityQuestionRepositoryProvider = securityQuestionRepositoryProvider;
  }

  @Override
  public ForgotPasswordSecurityQuestionViewModel get() {
    // Argument order is verification use case, registration repository, then question repository;
    // each provider's get is called once per view model built.
    return newInstance(verifySecurityQuestionUseCaseProvider.get(), userRepositoryModelProvider.get(), securityQuestionRepositoryProvider.get());
  }

  public static ForgotPasswordSecurityQuestionViewModel_Factory create(
      Provider<IVerifyUserSecurityQuestionUseCase> verifySecurityQuestionUseCaseProvider,
      Provider<IUserRegistrationRepository> userRepositoryModelProvider,
      Provider<ISecurityQuestionRepository> securityQuestionRepositoryProvider) {
    return new ForgotPasswordSecurityQuestionViewModel_Factory(verifySecurityQuestionUseCaseProvider, userRepositoryModelProvider, securityQuestionRepositoryProvider);
  }

  public static ForgotPasswordSecurityQuestionViewModel newInstance(
      IVerifyUserSecurityQuestionUseCase verifySecurityQuestionUseCase,
      IUserRegistrationRepository userRepositoryModel,
      ISecurityQuestionRepository securityQuestionRepository) {
    return new ForgotPasswordSecurityQuestionViewModel(verifySecurityQuestionUseCase, userRepositoryModel, securityQuestionRepository);
  }
}
