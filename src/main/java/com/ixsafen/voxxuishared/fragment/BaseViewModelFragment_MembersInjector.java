/*
 * Dagger members injector for BaseViewModelFragment, filling its viewModel field once the fragment
 * instance exists. The injector holds one Provider of the view model type. injectMembers pulls a
 * value from it and delegates to the static injectViewModel, which can also be called directly
 * with any view model.
 */
package com.ixsafen.voxxuishared.fragment;

import androidx.viewbinding.ViewBinding;

import com.ixsafen.voxxviewmodel.IDataEvent;
import com.ixsafen.voxxviewmodel.IErrorEvent;
import com.ixsafen.voxxviewmodel.ILoadingEvent;
import com.ixsafen.voxxviewmodel.INavigationEvent;
import com.ixsafen.voxxviewmodel.IValidationEvent;
import com.ixsafen.voxxviewmodel.IViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseViewModelFragment_MembersInjector<B extends ViewBinding, VM extends IViewModel<NE, DE, EE, VE, LE>, NE extends INavigationEvent, DE extends IDataEvent, EE extends IErrorEvent, VE extends IValidationEvent, LE extends ILoadingEvent> implements MembersInjector<BaseViewModelFragment<B, VM, NE, DE, EE, VE, LE>> {
  /**
   * Each injectMembers call asks this provider again, so two fragments get the same object only if
   * the provider returns the same one.
   */
  private final Provider<VM> viewModelProvider;

  public BaseViewModelFragment_MembersInjector(Provider<VM> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  /**
   * This factory mirrors the constructor; the generic bounds repeat those of the fragment class.
   */
  public static <B extends ViewBinding, VM extends IViewModel<NE, DE, EE, VE, LE>, NE extends INavigationEvent, DE extends IDataEvent, EE extends IErrorEvent, VE extends IValidationEvent, LE extends ILoadingEvent> MembersInjector<BaseViewModelFragment<B, VM, NE, DE, EE, VE, LE>> create(
      Provider<VM> viewModelProvider) {
    return new BaseViewModelFragment_MembersInjector<B, VM, NE, DE, EE, VE, LE>(viewModelProvider);
  }

  @Override
  public void injectMembers(BaseViewModelFragment<B, VM, NE, DE, EE, VE, LE> instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static <B extends ViewBinding, VM extends IViewModel<NE, DE, EE, VE, LE>, NE extends INavigationEvent, DE extends IDataEvent, EE extends IErrorEvent, VE extends IValidationEvent, LE extends ILoadingEvent> void injectViewModel(
      BaseViewModelFragment<B, VM, NE, DE, EE, VE, LE> instance, VM viewModel) {
    // The assignment is direct with no check, replacing any value the field already held.
    instance.viewModel = viewModel;
  }
}
