package com.ixsafen.voxxuishared.activity

import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.ixsafen.voxxviewmodel.IDataEvent
import com.ixsafen.voxxviewmodel.IErrorEvent
import com.ixsafen.voxxviewmodel.ILoadingEvent
import com.ixsafen.voxxviewmodel.INavigationEvent
import com.ixsafen.voxxviewmodel.IValidationEvent
import com.ixsafen.voxxviewmodel.IViewModel
import javax.inject.Inject

/**
 * An abstract activity whose view model is injected (see [BaseViewModelActivity_MembersInjector]).
 *
 * @param VB The type of the view binding class that this activity will use.
 * @param VM The type of the view model that extends [IViewModel].
 */
abstract class BaseViewModelActivity<VB : ViewBinding, VM, NE, DE, EE, VE, LE> : AppCompatActivity()
        where VM : IViewModel<NE, DE, EE, VE, LE>, NE : INavigationEvent, DE : IDataEvent, EE : IErrorEvent, VE : IValidationEvent, LE : ILoadingEvent {

    @Inject
    lateinit var viewModel: VM
}
