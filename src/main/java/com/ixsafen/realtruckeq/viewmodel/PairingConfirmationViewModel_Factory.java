/*
 * Creates PairingConfirmationViewModel instances wired to four use cases: pairing and saving a
 * vehicle, deleting an Ngmm trusted device, validating a Ds4 before pairing, and putting a Ds4
 * into pairing mode and validating it. The fields hold one provider each. get resolves them in
 * that order, and newInstance makes the one constructor call with the same order. The product type
 * matches what PairingConfirmationFragment_MembersInjector requests from its view model provider.
 */
package com.ixsafen.realtruckeq.viewmodel;

import com.ixsafen.realtruckeq.domain.usecase.IPairAndSaveVehicleUseCase;
import com.ixsafen.realtruckeq.domain.usecase.IValidateDs4BeforePairingUseCase;
import com.ixsafen.voxxbledomain.INgmmDeleteTrustedDeviceUseCase;
import com.ixsafen.voxxbledomain.IPutDs4InPairingModeAndValidateUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PairingConfirmationViewModel_Factory implements Factory<PairingConfirmationViewModel> {
  private final Provider<IPairAndSaveVehicleUseCase> pairAndSaveVehicleUseCaseProvider;

  private final Provider<INgmmDeleteTrustedDeviceUseCase> ngmmDeleteTrustedDeviceUseCaseProvider;

  private final Provider<IValidateDs4BeforePairingUseCase> validateDs4BeforePairingUseCaseProvider;

  private final Provider<IPutDs4InPairingModeAndValidateUseCase> putDs4InPairingModeAndValidateUseCaseProvider;

  public PairingConfirmationViewModel_Factory(
      Provider<IPairAndSaveVehicleUseCase> pairAndSaveVehicleUseCaseProvider,
      Provider<INgmmDeleteTrustedDeviceUseCase> ngmmDeleteTrustedDeviceUseCaseProvider,
      Provider<IValidateDs4BeforePairingUseCase> validateDs4BeforePairingUseCaseProvider,
      Provider<IPutDs4InPairingModeAndValidateUseCase> putDs4InPairingModeAndValidateUseCaseProvider) {
    this.pairAndSaveVehicleUseCaseProvider = pairAndSaveVehicleUseCaseProvider;
    this.ngmmDeleteTrustedDeviceUseCaseProvider = ngmmDeleteTrustedDeviceUseCaseProvider;
    this.validateDs4BeforePairingUseCaseProvider = validateDs4BeforePairingUseCaseProvider;
    this.putDs4InPairingModeAndValidateUseCaseProvider = putDs4InPairingModeAndValidateUseCaseProvider;
  }

  @Override
  public PairingConfirmationViewModel get() {
    // Each use case is fetched once per view model; the four get calls run left to right, so if
    // one fails, the later ones are not made and nothing is constructed.
    return newInstance(pairAndSaveVehicleUseCaseProvider.get(), ngmmDeleteTrustedDeviceUseCaseProvider.get(), validateDs4BeforePairingUseCaseProvider.get(), putDs4InPairingModeAndValidateUseCaseProvider.get());
  }

  public static PairingConfirmationViewModel_Factory create(
      Provider<IPairAndSaveVehicleUseCase> pairAndSaveVehicleUseCaseProvider,
      Provider<INgmmDeleteTrustedDeviceUseCase> ngmmDeleteTrustedDeviceUseCaseProvider,
      Provider<IValidateDs4BeforePairingUseCase> validateDs4BeforePairingUseCaseProvider,
      Provider<IPutDs4InPairingModeAndValidateUseCase> putDs4InPairingModeAndValidateUseCaseProvider) {
    return new PairingConfirmationViewModel_Factory(pairAndSaveVehicleUseCaseProvider, ngmmDeleteTrustedDeviceUseCaseProvider, validateDs4BeforePairingUseCaseProvider, putDs4InPairingModeAndValidateUseCaseProvider);
  }

  /**
   * Lets callers that hold concrete use cases, such as tests, build the view model without
   * providers; all parameter types are distinct, so a misordered call fails to compile.
   */
  public static PairingConfirmationViewModel newInstance(
      IPairAndSaveVehicleUseCase pairAndSaveVehicleUseCase,
      INgmmDeleteTrustedDeviceUseCase ngmmDeleteTrustedDeviceUseCase,
      IValidateDs4BeforePairingUseCase validateDs4BeforePairingUseCase,
      IPutDs4InPairingModeAndValidateUseCase putDs4InPairingModeAndValidateUseCase) {
    return new PairingConfirmationViewModel(pairAndSaveVehicleUseCase, ngmmDeleteTrustedDeviceUseCase, validateDs4BeforePairingUseCase, putDs4InPairingModeAndValidateUseCase);
  }
}
