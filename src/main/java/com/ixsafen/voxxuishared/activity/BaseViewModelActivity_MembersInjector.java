/*
 * Dagger members injector that fills the viewModel field of a BaseViewModelActivity after the
 * activity already exists. create and the constructor both wrap a Provider of the view model type.
 * injectMembers asks that provider for a value and passes it to injectViewModel, which assigns the
 * field directly.
 */
package com.ixsafen.voxxuishared.activity;

import androidx.viewbinding.ViewBinding;

import com.ixsafen.voxxviewmodel.IDataEvent;
import com.ixsafen.voxxviewmodel.IErrorEvent;
import com.ixsafen.voxxviewmodel.ILoadingEvent;
import com.ixsafen.voxxviewmodel.INavigationEvent;
import com.ixsafen.voxxviewmodel.IValidationEvent;
import com.ixsafen.voxxviewmodel.IViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseViewModelActivity_MembersInjector<VB extends ViewBinding, VM extends IViewModel<NE, DE, EE, VE, LE>, NE extends INavigationEvent, DE extends IDataEvent, EE extends IErrorEvent, VE extends IValidationEvent, LE extends ILoadingEvent> implements MembersInjector<BaseViewModelActivity<VB, VM, NE, DE, EE, VE, LE>> {
  /**
   * This provider is queried on every injectMembers call, so each injected activity gets whatever
   * instance the provider returns at that moment.
   */
  private final Provider<VM> viewModelProvider;

  public BaseViewModelActivity_MembersInjector(Provider<VM> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  /**
   * This static factory has the same effect as the constructor. The seven type parameters only
   * restate the activity's generic bounds.
   */
  public static <VB extends ViewBinding, VM extends IViewModel<NE, DE, EE, VE, LE>, NE extends INavigationEvent, DE extends IDataEvent, EE extends IErrorEvent, VE extends IValidationEvent, LE extends ILoadingEvent> MembersInjector<BaseViewModelActivity<VB, VM, NE, DE, EE, VE, LE>> create(
      Provider<VM> viewModelProvider) {
    return new BaseViewModelActivity_MembersInjector<VB, VM, NE, DE, EE, VE, LE>(viewModelProvider);
  }

  @Override
  public void injectMembers(BaseViewModelActivity<VB, VM, NE, DE, EE, VE, LE> instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static <VB extends ViewBinding, VM extends IViewModel<NE, DE, EE, VE, LE>, NE extends INavigationEvent, DE extends IDataEvent, EE extends IErrorEvent, VE extends IValidationEvent, LE extends ILoadingEvent> void injectViewModel(
      BaseViewModelActivity<VB, VM, NE, DE, EE, VE, LE> instance, VM viewModel) {
    // This is a plain field write with no null check, so the field must be visible from this
    // package for it to compile.
    instance.viewModel = viewModel;
  }
}
