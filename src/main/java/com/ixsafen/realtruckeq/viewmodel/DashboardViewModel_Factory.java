/*
 * Creates DashboardViewModel instances wired to seven collaborators: vehicle and app-info
 * repositories, use cases for sending Ngmm commands, logging out, monitoring CCM status and
 * getting Ngmm extended status, and a CCM status repository. Each field holds the provider for one
 * constructor argument. get resolves all seven in a fixed order and hands them to newInstance, the
 * single place the constructor is invoked. The constructor and create take the providers in that
 * same order.
 */
package com.ixsafen.realtruckeq.viewmodel;

import com.ixsafen.realtruckeq.domain.usecase.ILogoutUseCase;
import com.ixsafen.realtruckeq.repository.IAppInfoRepository;
import com.ixsafen.realtruckeq.repository.IVehicleRepository;
import com.ixsafen.voxxbledomain.IGetNgmmExtendedStatusUseCase;
import com.ixsafen.voxxbledomain.ISendNgmmCommandUseCase;
import com.ixsafen.voxxbledomain.ccm.IMonitorCCMStatusUseCase;
import com.ixsafen.voxxblerepository.ICCMStatusRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DashboardViewModel_Factory implements Factory<DashboardViewModel> {
  private final Provider<IVehicleRepository> vehicleRepositoryProvider;

  private final Provider<IAppInfoRepository> appInfoRepositoryProvider;

  private final Provider<ISendNgmmCommandUseCase> sendCommandUseCaseProvider;

  private final Provider<ILogoutUseCase> logoutUseCaseProvider;

  private final Provider<IMonitorCCMStatusUseCase> monitorCCMStatusUseCaseProvider;

  private final Provider<IGetNgmmExtendedStatusUseCase> getNgmmExtendedStatusUseCaseProvider;

  private final Provider<ICCMStatusRepository> ccmStatusRepositoryProvider;

  public DashboardViewModel_Factory(Provider<IVehicleRepository> vehicleRepositoryProvider,
      Provider<IAppInfoRepository> appInfoRepositoryProvider,
      Provider<ISendNgmmCommandUseCase> sendCommandUseCaseProvider,
      Provider<ILogoutUseCase> logoutUseCaseProvider,
      Provider<IMonitorCCMStatusUseCase> monitorCCMStatusUseCaseProvider,
      Provider<IGetNgmmExtendedStatusUseCase> getNgmmExtendedStatusUseCaseProvider,
      Provider<ICCMStatusRepository> ccmStatusRepositoryProvider) {
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    this.appInfoRepositoryProvider = appInfoRepositoryProvider;
    this.sendCommandUseCaseProvider = sendCommandUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.monitorCCMStatusUseCaseProvider = monitorCCMStatusUseCaseProvider;
    this.getNgmmExtendedStatusUseCaseProvider = getNgmmExtendedStatusUseCaseProvider;
    this.ccmStatusRepositoryProvider = ccmStatusRepositoryProvider;
  }

  @Override
  public DashboardViewModel get() {
    // Java evaluates arguments left to right, so the providers are resolved in that order; if one
    // get call throws, the later providers are never asked and no view model is built.
    return newInstance(vehicleRepositoryProvider.get(), appInfoRepositoryProvider.get(), sendCommandUseCaseProvider.get(), logoutUseCaseProvider.get(), monitorCCMStatusUseCaseProvider.get(), getNgmmExtendedStatusUseCaseProvider.get(), ccmStatusRepositoryProvider.get());
  }

  /**
   * Every parameter has a distinct type, so a misordered call fails to compile instead of wiring
   * the wrong dependency.
   */
  public static DashboardViewModel_Factory create(
      Provider<IVehicleRepository> vehicleRepositoryProvider,
      Provider<IAppInfoRepository> appInfoRepositoryProvider,
      Provider<ISendNgmmCommandUseCase> sendCommandUseCaseProvider,
      Provider<ILogoutUseCase> logoutUseCaseProvider,
      Provider<IMonitorCCMStatusUseCase> monitorCCMStatusUseCaseProvider,
      Provider<IGetNgmmExtendedStatusUseCase> getNgmmExtendedStatusUseCaseProvider,
      Provider<ICCMStatusRepository> ccmStatusRepositoryProvider) {
    return new DashboardViewModel_Factory(vehicleRepositoryProvider, appInfoRepositoryProvider, sendCommandUseCaseProvider, logoutUseCaseProvider, monitorCCMStatusUseCaseProvider, getNgmmExtendedStatusUseCaseProvider, ccmStatusRepositoryProvider);
  }

  /**
   * Takes dependencies that are already resolved, so a test can build the view model with stubs
   * and no providers.
   */
  public static DashboardViewModel newInstance(IVehicleRepository vehicleRepository,
      IAppInfoRepository appInfoRepository, ISendNgmmCommandUseCase sendCommandUseCase,
      ILogoutUseCase logoutUseCase, IMonitorCCMStatusUseCase monitorCCMStatusUseCase,
      IGetNgmmExtendedStatusUseCase getNgmmExtendedStatusUseCase,
      ICCMStatusRepository ccmStatusRepository) {
    return new DashboardViewModel(vehicleRepository, appInfoRepository, sendCommandUseCase, logoutUseCase, monitorCCMStatusUseCase, getNgmmExtendedStatusUseCase, ccmStatusRepository);
  }
}
