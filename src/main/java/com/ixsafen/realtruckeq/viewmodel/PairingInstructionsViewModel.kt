/*
 * Screen model for the pairing instructions that declares no navigation, data, error or validation
 * events, only the default loading event.
 */
package com.ixsafen.realtruckeq.viewmodel

import com.ixsafen.voxxviewmodel.BaseViewModel
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent
import com.ixsafen.voxxviewmodel.ViewModelEvent
import javax.inject.Inject

class PairingInstructionsViewModel @Inject constructor() : BaseViewModel<
    ViewModelEvent.NoNavigationEvent,
    ViewModelEvent.NoDataEvent,
    ViewModelEvent.NoErrorEvent,
    ViewModelEvent.NoValidationEvent,
    DefaultLoadingEvent
>()
