/*
 * Creates ForgotPasswordViewModel objects, each given the user registration repository that the
 * stored provider returns at the moment get runs.
 */
package com.ixsafen.realtruckeq.viewmodel;

import com.ixsafen.realtruckeq.repository.IUserRegistrationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgotPasswordViewModel_Factory implements Factory<ForgotPasswordViewModel> {
  private final Provider<IUserRegistrationRepository> userRegistrationRepositoryProvider;

  public ForgotPasswordViewModel_Factory(
      Provider<IUserRegistrationRepository> userRegistrationRepositoryProvider) {
    this.userRegistrationRepositoryProvider = userRegistrationRepositoryProvider;
  }

  @Override
  public ForgotPasswordViewModel get() {
    // This class does no caching: every call builds a new view model, and any sharing of the
    // repository is left to its provider.
    return newInstance(userRegistrationRepositoryProvider.get());
  }

  public static ForgotPasswordViewModel_Factory create(
      Provider<IUserRegistrationRepository> userRegistrationRepositoryProvider) {
    return new ForgotPasswordViewModel_Factory(userRegistrationRepositoryProvider);
  }

  public static ForgotPasswordViewModel newInstance(
      IUserRegistrationRepository userRegistrationRepository) {
    return new ForgotPasswordViewModel(userRegistrationRepository);
  }
}
