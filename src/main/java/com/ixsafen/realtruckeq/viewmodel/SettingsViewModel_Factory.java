/*
 * Produces SettingsViewModel instances from an app-info repository, resolved through the stored
 * provider on each get call.
 */
package com.ixsafen.realtruckeq.viewmodel;

import com.ixsafen.realtruckeq.repository.IAppInfoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<IAppInfoRepository> appInfoRepositoryProvider;

  public SettingsViewModel_Factory(Provider<IAppInfoRepository> appInfoRepositoryProvider) {
    this.appInfoRepositoryProvider = appInfoRepositoryProvider;
  }

  @Override
  public SettingsViewModel get() {
    // A new view model is built each time; whether the repository is shared across them depends on
    // its provider.
    return newInstance(appInfoRepositoryProvider.get());
  }

  public static SettingsViewModel_Factory create(
      Provider<IAppInfoRepository> appInfoRepositoryProvider) {
    return new SettingsViewModel_Factory(appInfoRepositoryProvider);
  }

  public static SettingsViewModel newInstance(IAppInfoRepository appInfoRepository) {
    return new SettingsViewModel(appInfoRepository);
  }
}
