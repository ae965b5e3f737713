/*
 * Produces VehicleDetailViewModel instances from three providers: the vehicle repository, the
 * delete-vehicle use case and the save-public-info use case. get() pulls one value from each and
 * forwards them to newInstance, which calls the constructor with the arguments in the same order;
 * create() is a static shortcut for the constructor. Each get() builds a new view model, while the
 * providers decide whether the dependencies are new or shared.
 */
package com.ixsafen.realtruckeq.viewmodel;

import com.ixsafen.realtruckeq.domain.usecase.IDeleteVehicleUseCase;
import com.ixsafen.realtruckeq.domain.usecase.ISaveVehiclePublicInfoUseCase;
import com.ixsafen.realtruckeq.repository.IVehicleRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VehicleDetailViewModel_Factory implements Factory<VehicleDetailViewModel> {
  private final Provider<IVehicleRepository> vehicleRepositoryProvider;

  private final Provider<IDeleteVehicleUseCase> deleteVehicleUseCaseProvider;

  private final Provider<ISaveVehiclePublicInfoUseCase> saveVehiclePublicInfoUseCaseProvider;

  public VehicleDetailViewModel_Factory(Provider<IVehicleRepository> vehicleRepositoryProvider,
      Provider<IDeleteVehicleUseCase> deleteVehicleUseCaseProvider,
      Provider<ISaveVehiclePublicInfoUseCase> saveVehiclePublicInfoUseCaseProvider) {
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    this.deleteVehicleUseCaseProvider = deleteVehicleUseCaseProvider;
    this.saveVehiclePublicInfoUseCaseProvider = saveVehiclePublicInfoUseCaseProvider;
  }

  @Override
  public VehicleDetailViewModel get() {
    // Providers are read in argument order, repository first, so an exception from an earlier
    // provider stops the later ones from being called.
    return newInstance(vehicleRepositoryProvider.get(), deleteVehicleUseCaseProvider.get(), saveVehiclePublicInfoUseCaseProvider.get());
  }

  public static VehicleDetailViewModel_Factory create(
      Provider<IVehicleRepository> vehicleRepositoryProvider,
      Provider<IDeleteVehicleUseCase> deleteVehicleUseCaseProvider,
      Provider<ISaveVehiclePublicInfoUseCase> saveVehiclePublicInfoUseCaseProvider) {
    return new VehicleDetailViewModel_Factory(vehicleRepositoryProvider, deleteVehicleUseCaseProvider, saveVehiclePublicInfoUseCaseProvider);
  }

  public static VehicleDetailViewModel newInstance(IVehicleRepository vehicleRepository,
      IDeleteVehicleUseCase deleteVehicleUseCase,
      ISaveVehiclePublicInfoUseCase saveVehiclePublicInfoUseCase) {
    return new VehicleDetailViewModel(vehicleRepository, deleteVehicleUseCase, saveVehiclePublicInfoUseCase);
  }
}
