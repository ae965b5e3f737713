/*
 * Assembles a WelcomeViewModel from four dependencies: the logout use case, the user repository,
 * the IAddDummyVehiclesUseCase and the app-info repository. Each sits behind its own provider and
 * is resolved only when get() runs. get() then hands all four to newInstance, which passes them on
 * to the constructor, so every get() returns a new view model. create() and the public constructor
 * do the same job, one static and one not.
 */
package com.ixsafen.realtruckeq.viewmodel;

import com.ixsafen.realtruckeq.domain.usecase.IAddDummyVehiclesUseCase;
import com.ixsafen.realtruckeq.domain.usecase.ILogoutUseCase;
import com.ixsafen.realtruckeq.repository.IAppInfoRepository;
import com.ixsafen.realtruckeq.repository.IUserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WelcomeViewModel_Factory implements Factory<WelcomeViewModel> {
  private final Provider<ILogoutUseCase> logoutUseCaseProvider;

  private final Provider<IUserRepository> userRepositoryProvider;

  private final Provider<IAddDummyVehiclesUseCase> addDummyVehiclesUseCaseProvider;

  private final Provider<IAppInfoRepository> appInfoRepositoryProvider;

  public WelcomeViewModel_Factory(Provider<ILogoutUseCase> logoutUseCaseProvider,
      Provider<IUserRepository> userRepositoryProvider,
      Provider<IAddDummyVehiclesUseCase> addDummyVehiclesUseCaseProvider,
      Provider<IAppInfoRepository> appInfoRepositoryProvider) {
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.addDummyVehiclesUseCaseProvider = addDummyVehiclesUseCaseProvider;
    this.appInfoRepositoryProvider = appInfoRepositoryProvider;
  }

  @Override
  public WelcomeViewModel get() {
    // The four providers are called left to right in this order; if one throws, the ones after it
    // are never asked and no view model is built.
    return newInstance(logoutUseCaseProvider.get(), userRepositoryProvider.get(), addDummyVehiclesUseCaseProvider.get(), appInfoRepositoryProvider.get());
  }

  public static WelcomeViewModel_Factory create(Provider<ILogoutUseCase> logoutUseCaseProvider,
      Provider<IUserRepository> userRepositoryProvider,
      Provider<IAddDummyVehiclesUseCase> addDummyVehiclesUseCaseProvider,
      Provider<IAppInfoRepository> appInfoRepositoryProvider) {
    return new WelcomeViewModel_Factory(logoutUseCaseProvider, userRepositoryProvider, addDummyVehiclesUseCaseProvider, appInfoRepositoryProvider);
  }

  public static WelcomeViewModel newInstance(ILogoutUseCase logoutUseCase,
      IUserRepository userRepository, IAddDummyVehiclesUseCase addDummyVehiclesUseCase,
      IAppInfoRepository appInfoRepository) {
    return new WelcomeViewModel(logoutUseCase, userRepository, addDummyVehiclesUseCase, appInfoRepository);
  }
}
