package com.ixsafen.realtruckeq.viewmodel;

import com.ixsafen.realtruckeq.domain.usecase.IListAllVehiclesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Nothing is cached, so each get() creates a new VehiclesViewModel.
 */
public final class VehiclesViewModel_Factory implements Factory<VehiclesViewModel> {
  private final Provider<IListAllVehiclesUseCase> listAllVehiclesUseCaseProvider;

  public VehiclesViewModel_Factory(
      Provider<IListAllVehiclesUseCase> listAllVehiclesUseCaseProvider) {
    this.listAllVehiclesUseCaseProvider = listAllVehiclesUseCaseProvider;
  }

  @Override
  public VehiclesViewModel get() {
    return newInstance(listAllVehiclesUseCaseProvider.get());
  }

  public static VehiclesViewModel_Factory create(
      Provider<IListAllVehiclesUseCase> listAllVehiclesUseCaseProvider) {
    return new VehiclesViewModel_Factory(listAllVehiclesUseCaseProvider);
  }

  /**
   * This static entry point skips the provider, for callers that already hold the use case.
   */
  public static VehiclesViewModel newInstance(IListAllVehiclesUseCase listAllVehiclesUseCase) {
    return new VehiclesViewModel(listAllVehiclesUseCase);
  }
}
