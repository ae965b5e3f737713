/*
 * Builds a StartupViewModel for the injector. The factory holds a provider of the startup-data use
 * case; on each get() it asks that provider for a use case and passes it to the view model
 * constructor, so every call returns a new view model.
 */
package com.ixsafen.realtruckeq.viewmodel;

import com.ixsafen.realtruckeq.domain.usecase.ILoadStartupDataUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StartupViewModel_Factory implements Factory<StartupViewModel> {
  /**
   * Nothing is fetched from this provider until get() runs, so the use case is resolved per
   * request rather than when the factory is built.
   */
  private final Provider<ILoadStartupDataUseCase> loadStartupDataUseCaseProvider;

  public StartupViewModel_Factory(
      Provider<ILoadStartupDataUseCase> loadStartupDataUseCaseProvider) {
    this.loadStartupDataUseCaseProvider = loadStartupDataUseCaseProvider;
  }

  @Override
  public StartupViewModel get() {
    return newInstance(loadStartupDataUseCaseProvider.get());
  }

  public static StartupViewModel_Factory create(
      Provider<ILoadStartupDataUseCase> loadStartupDataUseCaseProvider) {
    return new StartupViewModel_Factory(loadStartupDataUseCaseProvider);
  }

  public static StartupViewModel newInstance(ILoadStartupDataUseCase loadStartupDataUseCase) {
    return new StartupViewModel(loadStartupDataUseCase);
  }
}
