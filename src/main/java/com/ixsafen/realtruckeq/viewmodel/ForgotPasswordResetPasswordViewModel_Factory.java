/*
 * Produces ForgotPasswordResetPasswordViewModel instances for Dagger, each built around the
 * reset-password use case that the stored provider returns when get is called.
 */
package com.ixsafen.realtruckeq.viewmodel;

import com.ixsafen.realtruckeq.domain.usecase.IResetPasswordUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgotPasswordResetPasswordViewModel_Factory implements Factory<ForgotPasswordResetPasswordViewModel> {
  private final Provider<IResetPasswordUseCase> resetPasswordUseCaseProvider;

  public ForgotPasswordResetPasswordViewModel_Factory(
      Provider<IResetPasswordUseCase> resetPasswordUseCaseProvider) {
    this.resetPasswordUseCaseProvider = resetPasswordUseCaseProvider;
  }

  @Override
  public ForgotPasswordResetPasswordViewModel get() {
    // The use case is resolved at call time rather than in the constructor, so the factory can
    // exist before that dependency is first requested.
    return newInstance(resetPasswordUseCaseProvider.get());
  }

  public static ForgotPasswordResetPasswordViewModel_Factory create(
      Provider<IResetPasswordUseCase> resetPasswordUseCaseProvider) {
    return new ForgotPasswordResetPasswordViewModel_Factory(resetPasswordUseCaseProvider);
  }

  public static ForgotPasswordResetPasswordViewModel newInstance(
      IResetPasswordUseCase resetPasswordUseCase) {
    return new ForgotPasswordResetPasswordViewModel(resetPasswordUseCase);
  }
}
