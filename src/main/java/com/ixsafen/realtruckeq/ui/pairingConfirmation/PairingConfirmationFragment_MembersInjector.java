/*
 * Fills the injectable fields of a PairingConfirmationFragment that already exists, following
 * Dagger's MembersInjector contract. The constructor or create stores the two providers. Each
 * injectMembers call asks each provider for a value and writes it into the fragment. The view
 * model goes through the base fragment's shared injector, and the BLE client is set by this
 * class's own static helper.
 */
package com.ixsafen.realtruckeq.ui.pairingConfirmation;

import com.polidea.rxandroidble3.RxBleClient;
import com.ixsafen.realtruckeq.viewmodel.PairingConfirmationViewModel;
import com.ixsafen.voxxuishared.fragment.BaseViewModelFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PairingConfirmationFragment_MembersInjector implements MembersInjector<PairingConfirmationFragment> {
  private final Provider<PairingConfirmationViewModel> viewModelProvider;

  private final Provider<RxBleClient> rxBleClientProvider;

  public PairingConfirmationFragment_MembersInjector(
      Provider<PairingConfirmationViewModel> viewModelProvider,
      Provider<RxBleClient> rxBleClientProvider) {
    this.viewModelProvider = viewModelProvider;
    this.rxBleClientProvider = rxBleClientProvider;
  }

  public static MembersInjector<PairingConfirmationFragment> create(
      Provider<PairingConfirmationViewModel> viewModelProvider,
      Provider<RxBleClient> rxBleClientProvider) {
    return new PairingConfirmationFragment_MembersInjector(viewModelProvider, rxBleClientProvider);
  }

  /**
   * Calls get on each provider once per injection, so whether two fragments share a view model or
   * a client depends on how those providers are scoped.
   */
  @Override
  public void injectMembers(PairingConfirmationFragment instance) {
    BaseViewModelFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    injectRxBleClient(instance, rxBleClientProvider.get());
  }

  /**
   * Static so callers that already hold a client can set it without a provider; the direct field
   * write requires rxBleClient to be visible from this package.
   */
  public static void injectRxBleClient(PairingConfirmationFragment instance,
      RxBleClient rxBleClient) {
    instance.rxBleClient = rxBleClient;
  }
}
