/*
 * Builds AccountViewModel instances for Dagger from a user repository and an account-deletion use
 * case. The providers are captured once by the constructor or by create. Every get call resolves
 * both and passes them to newInstance, which holds the only constructor call, so code that already
 * has the dependencies can build the view model without providers.
 */
package com.ixsafen.realtruckeq.viewmodel;

import com.ixsafen.realtruckeq.domain.usecase.IDeleteMyAccountUseCase;
import com.ixsafen.realtruckeq.repository.IUserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountViewModel_Factory implements Factory<AccountViewModel> {
  private final Provider<IUserRepository> userRepositoryProvider;

  private final Provider<IDeleteMyAccountUseCase> deleteMyAccountUseCaseProvider;

  public AccountViewModel_Factory(Provider<IUserRepository> userRepositoryProvider,
      Provider<IDeleteMyAccountUseCase> deleteMyAccountUseCaseProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.deleteMyAccountUseCaseProvider = deleteMyAccountUseCaseProvider;
  }

  @Override
  public AccountViewModel get() {
    // Argument order must match AccountViewModel's constructor: the repository first, then the
    // deletion use case.
    return newInstance(userRepositoryProvider.get(), deleteMyAccountUseCaseProvider.get());
  }

  public static AccountViewModel_Factory create(Provider<IUserRepository> userRepositoryProvider,
      Provider<IDeleteMyAccountUseCase> deleteMyAccountUseCaseProvider) {
    return new AccountViewModel_Factory(userRepositoryProvider, deleteMyAccountUseCaseProvider);
  }

  public static AccountViewModel newInstance(IUserRepository userRepository,
      IDeleteMyAccountUseCase deleteMyAccountUseCase) {
    return new AccountViewModel(userRepository, deleteMyAccountUseCase);
  }
}
