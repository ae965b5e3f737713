package com.ixsafen.voxxuishared.fragment

import androidx.viewbinding.ViewBinding
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent
import com.ixsafen.voxxviewmodel.EmptyViewModel
import com.ixsafen.voxxviewmodel.ViewModelEvent.NoDataEvent
import com.ixsafen.voxxviewmodel.ViewModelEvent.NoErrorEvent
import com.ixsafen.voxxviewmodel.ViewModelEvent.NoNavigationEvent
import com.ixsafen.voxxviewmodel.ViewModelEvent.NoValidationEvent

/**
 * A [BaseViewModelFragment] for screens without a view model of their own. The [EmptyViewModel]
 * is created here, so no component injection is needed.
 *
 * @param B The type of the view binding class that this fragment will use.
 */
abstract class BaseEmptyViewModelFragment<B : ViewBinding> :
    BaseViewModelFragment<B, EmptyViewModel, NoNavigationEvent, NoDataEvent, NoErrorEvent, NoValidationEvent, DefaultLoadingEvent>() {

    override fun inject() {
        viewModel = EmptyViewModel()
    }
}
