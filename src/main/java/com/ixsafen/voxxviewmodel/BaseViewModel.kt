/*
 * Base view model holding one private PublishSubject per event kind, each exposed as a read-only
 * shared Observable and fed by a matching send method. Because PublishSubject keeps no history,
 * observers get only events sent after they subscribe. load() pushes a signal into loadSubject for
 * subclasses to react to.
 */
package com.ixsafen.voxxviewmodel

import androidx.lifecycle.ViewModel

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * A [ViewModel] extension which makes standard functions from the [IViewModel] interface available out of the box.
 *
 */
abstract class BaseViewModel<NE : INavigationEvent, DE : IDataEvent, EE : IErrorEvent, VE : IValidationEvent, LE : ILoadingEvent> : ViewModel(), IViewModel<NE, DE, EE, VE, LE> {

    /**
     * Never emits until a subclass assigns its own stream through the protected setter.
     */
    override var mainStream: Observable<Unit> = Observable.never<Unit>()
        protected set

    protected val loadSubject: PublishSubject<Unit> = PublishSubject.create()

    private val _navigationEventSubject: PublishSubject<NE> = PublishSubject.create()
    private val _dataEventSubject: PublishSubject<DE> = PublishSubject.create()
    private val _errorEventSubject: PublishSubject<EE> = PublishSubject.create()
    private val _validationEventSubject: PublishSubject<VE> = PublishSubject.create()
    private val _loadingEventSubject: PublishSubject<LE> = PublishSubject.create()

    /**
     * hide() keeps observers from casting back to the subject; share() lets all observers use one
     * upstream subscription.
     */
    override val navigationEvent: Observable<NE> = _navigationEventSubject.hide().share()
    override val dataEvent: Observable<DE> = _dataEventSubject.hide().share()
    override var errorEvent: Observable<EE> = _errorEventSubject.hide().share()
    override var validationEvent: Observable<VE> = _validationEventSubject.hide().share()
    /**
     * Repeated equal loading events are dropped, so Loading(true) sent twice in a row reaches
     * observers once.
     */
    override var loadingEvent: Observable<LE> = _loadingEventSubject.distinctUntilChanged().hide().share()

    open fun sendNavigationEvent(event: NE) = _navigationEventSubject.onNext(event)
    protected open fun sendDataEvent(event: DE) = _dataEventSubject.onNext(event)
    open fun sendErrorEvent(event: EE) = _errorEventSubject.onNext(event)
    open fun sendValidationEvent(event: VE) = _validationEventSubject.onNext(event)
    fun sendLoadingEvent(event: LE) = _loadingEventSubject.onNext(event)

    override fun load() {
        loadSubject.onNext(Unit)
    }
}
