package com.ixsafen.voxxviewmodel

import com.ixsafen.voxxviewmodel.ViewModelEvent.NoDataEvent
import com.ixsafen.voxxviewmodel.ViewModelEvent.NoErrorEvent
import com.ixsafen.voxxviewmodel.ViewModelEvent.NoNavigationEvent
import com.ixsafen.voxxviewmodel.ViewModelEvent.NoValidationEvent
import javax.inject.Inject

/**
 * Wrapper for [BaseViewModel] class with optional event parameters set to [ViewModelEvent].
 *
 */
class EmptyViewModel @Inject constructor(): BaseViewModel<NoNavigationEvent, NoDataEvent, NoErrorEvent, NoValidationEvent, DefaultLoadingEvent>()
