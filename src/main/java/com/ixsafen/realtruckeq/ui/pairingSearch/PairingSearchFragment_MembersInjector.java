/*
 * Sets the view model and BLE client fields on an existing PairingSearchFragment. On each call,
 * injectMembers asks both stored providers for a value. The view model, typed here as
 * EmptyViewModel, is handed to the base fragment's injector, and the client is written by
 * injectRxBleClient.
 */
package com.ixsafen.realtruckeq.ui.pairingSearch;

import com.polidea.rxandroidble3.RxBleClient;
import com.ixsafen.voxxuishared.fragment.BaseViewModelFragment_MembersInjector;
import com.ixsafen.voxxviewmodel.EmptyViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PairingSearchFragment_MembersInjector implements MembersInjector<PairingSearchFragment> {
  private final Provider<EmptyViewModel> viewModelProvider;

  private final Provider<RxBleClient> rxBleClientProvider;

  public PairingSearchFragment_MembersInjector(Provider<EmptyViewModel> viewModelProvider,
      Provider<RxBleClient> rxBleClientProvider) {
    this.viewModelProvider = viewModelProvider;
    this.rxBleClientProvider = rxBleClientProvider;
  }

  public static MembersInjector<PairingSearchFragment> create(
      Provider<EmptyViewModel> viewModelProvider, Provider<RxBleClient> rxBleClientProvider) {
    return new PairingSearchFragment_MembersInjector(viewModelProvider, rxBleClientProvider);
  }

  @Override
  public void injectMembers(PairingSearchFragment instance) {
    BaseViewModelFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    injectRxBleClient(instance, rxBleClientProvider.get());
  }

  /**
   * Plain field write with no null check, so whatever the provider returned, null included, is
   * stored as is.
   */
  public static void injectRxBleClient(PairingSearchFragment instance, RxBleClient rxBleClient) {
    instance.rxBleClient = rxBleClient;
  }
}
