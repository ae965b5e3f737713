/*
 * Supplies LoginViewModel instances built from a login use case and an app-info repository. Both
 * are resolved from the stored providers each time get is called and passed to newInstance in that
 * order.
 */
package com.ixsafen.realtruckeq.viewmodel;

import com.ixsafen.realtruckeq.domain.usecase.ILoginUseCase;
import com.ixsafen.realtruckeq.repository.IAppInfoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<ILoginUseCase> loginUseCaseProvider;

  private final Provider<IAppInfoRepository> appInfoRepositoryProvider;

  public LoginViewModel_Factory(Provider<ILoginUseCase> loginUseCaseProvider,
      Provider<IAppInfoRepository> appInfoRepositoryProvider) {
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.appInfoRepositoryProvider = appInfoRepositoryProvider;
  }

  @Override
  public LoginViewModel get() {
    return newInstance(loginUseCaseProvider.get(), appInfoRepositoryProvider.get());
  }

  /**
   * Equivalent to calling the constructor, so a new factory is returned on every call, unlike
   * PairingInstructionsViewModel_Factory, which reuses one instance.
   */
  public static LoginViewModel_Factory create(Provider<ILoginUseCase> loginUseCaseProvider,
      Provider<IAppInfoRepository> appInfoRepositoryProvider) {
    return new LoginViewModel_Factory(loginUseCaseProvider, appInfoRepositoryProvider);
  }

  public static LoginViewModel newInstance(ILoginUseCase loginUseCase,
      IAppInfoRepository appInfoRepository) {
    return new LoginViewModel(loginUseCase, appInfoRepository);
  }
}
