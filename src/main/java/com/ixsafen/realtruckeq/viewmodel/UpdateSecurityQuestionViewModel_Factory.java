/*
 * Creates UpdateSecurityQuestionViewModel objects from two providers, one for the update use case
 * and one for the security-question repository. Each get() asks both providers for a value and
 * passes them to newInstance, which calls the two-argument constructor and returns a new view
 * model per call. The fields are set once in the constructor and never reassigned.
 */
package com.ixsafen.realtruckeq.viewmodel;

import com.ixsafen.realtruckeq.domain.usecase.IUpdateSecurityQuestionUseCase;
import com.ixsafen.realtruckeq.repository.ISecurityQuestionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateSecurityQuestionViewModel_Factory implements Factory<UpdateSecurityQuestionViewModel> {
  private final Provider<IUpdateSecurityQuestionUseCase> updateSecurityQuestionUseCaseProvider;

  private final Provider<ISecurityQuestionRepository> securityQuestionRepositoryProvider;

  public UpdateSecurityQuestionViewModel_Factory(
      Provider<IUpdateSecurityQuestionUseCase> updateSecurityQuestionUseCaseProvider,
      Provider<ISecurityQuestionRepository> securityQuestionRepositoryProvider) {
    this.updateSecurityQuestionUseCaseProvider = updateSecurityQuestionUseCaseProvider;
    this.securityQuestionRepositoryProvider = securityQuestionRepositoryProvider;
  }

  @Override
  public UpdateSecurityQuestionViewModel get() {
    // Java evaluates arguments left to right, so the use-case provider is consulted before the
    // repository provider; if the first one throws, the second is never asked and no view model is
    // built.
    return newInstance(updateSecurityQuestionUseCaseProvider.get(), securityQuestionRepositoryProvider.get());
  }

  public static UpdateSecurityQuestionViewModel_Factory create(
      Provider<IUpdateSecurityQuestionUseCase> updateSecurityQuestionUseCaseProvider,
      Provider<ISecurityQuestionRepository> securityQuestionRepositoryProvider) {
    return new UpdateSecurityQuestionViewModel_Factory(updateSecurityQuestionUseCaseProvider, securityQuestionRepositoryProvider);
  }

  public static UpdateSecurityQuestionViewModel newInstance(
      IUpdateSecurityQuestionUseCase updateSecurityQuestionUseCase,
      ISecurityQuestionRepository securityQuestionRepository) {
    return new UpdateSecurityQuestionViewModel(updateSecurityQuestionUseCase, securityQuestionRepository);
  }
}
