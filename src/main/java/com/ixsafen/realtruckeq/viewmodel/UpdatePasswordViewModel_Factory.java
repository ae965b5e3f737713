/*
 * Supplies UpdatePasswordViewModel instances by pairing a stored provider of the password-update
 * use case with a plain constructor call. Each get() fetches one use case and hands it to
 * newInstance, which does the construction.
 */
package com.ixsafen.realtruckeq.viewmodel;

import com.ixsafen.realtruckeq.domain.usecase.IUpdatePasswordUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdatePasswordViewModel_Factory implements Factory<UpdatePasswordViewModel> {
  private final Provider<IUpdatePasswordUseCase> updatePasswordUseCaseProvider;

  public UpdatePasswordViewModel_Factory(
      Provider<IUpdatePasswordUseCase> updatePasswordUseCaseProvider) {
    this.updatePasswordUseCaseProvider = updatePasswordUseCaseProvider;
  }

  @Override
  public UpdatePasswordViewModel get() {
    return newInstance(updatePasswordUseCaseProvider.get());
  }

  public static UpdatePasswordViewModel_Factory create(
      Provider<IUpdatePasswordUseCase> updatePasswordUseCaseProvider) {
    return new UpdatePasswordViewModel_Factory(updatePasswordUseCaseProvider);
  }

  /**
   * Lets a caller that already holds a use case build the view model directly, without a provider
   * or a factory object.
   */
  public static UpdatePasswordViewModel newInstance(
      IUpdatePasswordUseCase updatePasswordUseCase) {
    return new UpdatePasswordViewModel(updatePasswordUseCase);
  }
}
