/*
 * Gives feature fragments a base that injects a view model off the main thread and routes its five
 * typed event streams to overridable handler hooks on the main thread. Two LiveData gates order
 * the work. On the first attach a background executor runs inject() and then posts
 * finishedInjecting. onViewCreated waits on that gate to bind LiveData. onStart waits on it to
 * subscribe the streams, and posts finishedBindingViewModelEvents when done. Subscribing the main
 * stream triggers onViewModelBindCompleted and loadViewModel once per attach. onDetach drops every
 * subscription and resets the per-attach flags so the next attach binds and loads again.
 */
package com.ixsafen.voxxuishared.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.view.allViews
import androidx.lifecycle.MutableLiveData
import androidx.viewbinding.ViewBinding
import com.ixsafen.voxxcore.util.extension.RxExtension.catch
import com.ixsafen.voxxcore.util.extension.RxExtension.doAfterSubscribed
import com.ixsafen.voxxcore.util.extension.autoShutdown
import com.ixsafen.voxxcore.util.extension.filter
import com.ixsafen.voxxcore.util.extension.observeOnce
import com.ixsafen.voxxuishared.enumerator.UnhandledExceptionSource
import com.ixsafen.voxxuishared.util.extension.viewVisibleOrGone
import com.ixsafen.voxxuishared.widget.FullPageLoadingView
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent
import com.ixsafen.voxxviewmodel.IDataEvent
import com.ixsafen.voxxviewmodel.IErrorEvent
import com.ixsafen.voxxviewmodel.ILoadingEvent
import com.ixsafen.voxxviewmodel.INavigationEvent
import com.ixsafen.voxxviewmodel.IValidationEvent
import com.ixsafen.voxxviewmodel.IViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.schedulers.Schedulers
import java.lang.ref.WeakReference
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import timber.log.Timber

/**
 * The base Fragment that should be extended from every Fragment in the application.
 *
 * Provides a lifecycle convenient structure to enable lifecycle events to be handled.
 */
abstract class BaseViewModelFragment<B : ViewBinding, VM, NE, DE, EE, VE, LE> : BaseFragment<B>()
        where VM : IViewModel<NE, DE, EE, VE, LE>, NE : INavigationEvent, DE : IDataEvent, EE : IErrorEvent, VE : IValidationEvent, LE : ILoadingEvent {

    /**
     * Filled by inject() on a background thread, so it should be read only after finishedInjecting
     * has turned true.
     */
    @Inject
    lateinit var viewModel: VM
    /**
     * Never reset in onDetach, so each fragment instance runs injection at most once, even across
     * a detach and reattach.
     */
    private val didInject = AtomicBoolean(false)
    /**
     * Set in onStart and cleared in onDetach. onViewCreated also reads it to decide whether to
     * show the default loading view.
     */
    protected var didBindViewModel = AtomicBoolean(false)
    /**
     * Guards onViewModelBindCompleted and loadViewModel so they run once per attach, even if the
     * main stream is subscribed again.
     */
    protected var didLoadViewModel = AtomicBoolean(false)
    /**
     * Holds every stream subscription. onDetach calls clear rather than dispose, so the container
     * stays usable for the next attach.
     */
    private val disposables = CompositeDisposable()
    /**
     * Posted from the injection thread through postValue and never set back to false, because
     * injection happens only once.
     */
    private val finishedInjecting = MutableLiveData(false)
    /**
     * Reset to false in onDetach, so the observer registered in the next onStart waits for a fresh
     * post from bindViewModelEvents.
     */
    private val finishedBindingViewModelEvents = MutableLiveData(false)
    /**
     * Weak, so the loading view is not kept alive past its view hierarchy. onDestroyView clears
     * it, and handleLoadingEvent then returns early.
     */
    private var defaultLoadingView = WeakReference<FullPageLoadingView>(null)

    /**
     * The first part of the component injection.
     */
    abstract fun inject()

    /**
     * When you override this method, please call clear/reset or set to null the view bindings.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches any toolbar from the host activity so the activity does not keep a reference
        // into the destroyed view.
        getAppCompatActivity()?.setSupportActionBar(null)
        defaultLoadingView.clear()
    }


    /**
     * When you override this method, please call super.onDetach().
     */
    override fun onDetach() {
        super.onDetach()
        // Clearing stops every event subscription and resets the flags so the next attach binds
        // again.
        disposables.clear()
        // Together with the two flags below, this makes the next onStart subscribe the streams
        // again and makes the next main-stream subscription reload data.
        finishedBindingViewModelEvents.value = false
        didBindViewModel.set(false)
        didLoadViewModel.set(false)
    }

    /**
     * When you override this method, please call super.onAttach(context: Context).
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The background task holds only a weak reference, so a fragment that is gone before the
        // task runs is not kept alive by it.
        val weakReferenceFragment = WeakReference(this)
        // Only the first attach schedules injection, so a reattach reuses the view model that is
        // already injected.
        if (didInject.compareAndSet(false, true)) {
            val executorService = Executors.newSingleThreadExecutor()
            executorService.execute {
                val voxxViewModelFragment = weakReferenceFragment.get()
                // The fragment was collected before the task ran, so the task skips injection and
                // stops the executor.
                if (voxxViewModelFragment == null) {
                    executorService.shutdown()
                    return@execute
                }
                // The order matters: inject, then the hook, then the post. Main-thread observers
                // of finishedInjecting therefore never run before onInjectCompleted has finished.
                voxxViewModelFragment.inject()
                voxxViewModelFragment.onInjectCompleted()
                voxxViewModelFragment.finishedInjecting.postValue(true)
                executorService.autoShutdown()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is tied to the fragment itself, not to its view lifecycle, and the filter
        // lets only a true value through.
        finishedInjecting.filter { it }.observeOnce(this) {
            bindViewModelLiveData()
        }
        // The first FullPageLoadingView found in the view tree becomes the default loading view.
        // If the layout has none, loading events change nothing.
        this.view?.allViews?.filterIsInstance<FullPageLoadingView>()?.firstOrNull()?.let {
            defaultLoadingView = WeakReference(it)
        }
        // The loading view is forced visible only while events are not yet bound in this attach.
        // If the view is recreated while still attached, the flag is already true and the view
        // keeps the visibility set by its layout.
        if (!didBindViewModel.get()) {
            defaultLoadingView.get()?.visibility = View.VISIBLE
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart runs on every start, but this compareAndSet lets only the first start after each
        // attach bind the streams.
        if (didBindViewModel.compareAndSet(false, true)) {
            // Registered before the binding begins, so onBindViewModelEvents runs on the main
            // thread only after bindViewModelEvents posts true.
            finishedBindingViewModelEvents.filter { it }.observeOnce(this) {
                onBindViewModelEvents()
            }
            finishedInjecting.filter { it }.observeOnce(this) {
                bindViewModelEvents()
            }
        }
    }

    /**
     * Hook called once the injection has finished, still on the background thread.
     */
    open fun onInjectCompleted() {}

    /**
     * Hook to bind any MutableLiveData of the provided ViewModel to any view inside the Fragment view.
     */
    open fun onBindViewModelLiveData() {}

    /**
     * Hook to bind any listener used by a view inside the Fragment view.
     * This hook is called once the main stream is subscribed, right before [loadViewModel].
     */
    open fun onViewModelBindCompleted() {}

    /**
     * Hook to bind any event of the provided ViewModel.
     */
    open fun onBindViewModelEvents() {}

    /**
     * Hook to load data from your service, database or any other data source.
     */
    open fun loadViewModel() {
        // Called on the UI thread from the main-stream binding, right after
        // onViewModelBindCompleted.
        viewModel.load()
    }

    /**
     * Hook to handle the navigation event triggered from the ViewModel.
     */
    open fun handleNavigationEvent(event: NE) {}

    /**
     * Hook to handle the data event triggered from the ViewModel
     */
    open fun handleDataEvent(event: DE) {}

    /**
     * Hook to handle the error event triggered from the ViewModel.
     */
    open fun handleErrorEvent(event: EE) {}

    /**
     * Hook to handle the validation event triggered from the ViewModel.
     */
    open fun handleValidationEvent(event: VE) {}

    /**
     * Hook to handle the loading event triggered from the ViewModel.
     */
    open fun handleLoadingEvent(event: LE) {
        // Only DefaultLoadingEvent is handled. A Loading event sets the loading view to visible or
        // gone, and other loading event types are ignored unless a subclass overrides this method.
        if (event is DefaultLoadingEvent) {
            val localView = defaultLoadingView.get() ?: return
            when (event) {
                is DefaultLoadingEvent.Loading -> localView.visibility = event.value.viewVisibleOrGone()
            }
        }
    }

    /**
     * Hook for if an unhandled exception was thrown.
     */
    protected open fun onUnhandledException(throwable: Throwable, source: UnhandledExceptionSource) {
        // Default handling only logs the error together with its stack trace.
        Timber.e(throwable, "onUnhandledException")
    }

    /**
     * Runs on the main thread once finishedInjecting is true, after onViewCreated has registered
     * its observer.
     */
    private fun bindViewModelLiveData() {
        onBindViewModelLiveData()
    }

    /**
     * This method binds all the ViewModel data/UI events to the corresponding Fragment methods.
     */
    private fun bindViewModelEvents() {
        // A new single-thread executor is created for each call, so all subscriptions are built
        // off the main thread.
        val executorService = Executors.newSingleThreadExecutor()
        val weakReferenceFragment = WeakReference(this)
        executorService.execute {
            val voxxViewModelFragment = weakReferenceFragment.get()
            if (voxxViewModelFragment == null) {
                executorService.shutdown()
                return@execute
            }
            // Each of the five event streams is wired the same way. It subscribes on the io
            // scheduler, drops items while the view is missing, and moves to the main thread.
            // Errors go to onUnhandledException, tagged with the stream's source, and each item
            // goes to its handler through the weak reference.
            voxxViewModelFragment.viewModel.navigationEvent
                .subscribeOn(Schedulers.io())
                .filter {
                    // Events that arrive while viewBinding is null, or after the fragment is
                    // collected, are dropped rather than queued for later.
                    weakReferenceFragment.get()?.viewBinding != null
                }
                .observeOn(AndroidSchedulers.mainThread())
                .catch {
                    val localFragment = weakReferenceFragment.get()
                    localFragment?.run {
                        // The error handler explicitly hops to the UI thread, so
                        // onUnhandledException always runs there whatever thread the error arrives
                        // on.
                        requireActivity().runOnUiThread {
                            onUnhandledException(it, UnhandledExceptionSource.NAVIGATION_EVENT)
                        }
                    }
                }
                .subscribe {
                    weakReferenceFragment.get()?.handleNavigationEvent(it)
                }
                .addTo(voxxViewModelFragment.disposables)
            voxxViewModelFragment.viewModel.dataEvent
                .subscribeOn(Schedulers.io())
                .filter {
                    weakReferenceFragment.get()?.viewBinding != null
                }
                .observeOn(AndroidSchedulers.mainThread())
                .catch {
                    val localFragment = weakReferenceFragment.get()
                    localFragment?.run {
                        requireActivity().runOnUiThread {
                            onUnhandledException(it, UnhandledExceptionSource.DATA_EVENT)
                        }
                    }
                }
                .subscribe {
                    weakReferenceFragment.get()?.handleDataEvent(it)
                }
                .addTo(voxxViewModelFragment.disposables)
            voxxViewModelFragment.viewModel.errorEvent
                .subscribeOn(Schedulers.io())
                .filter {
                    weakReferenceFragment.get()?.viewBinding != null
                }
                .observeOn(AndroidSchedulers.mainThread())
                .catch {
                    val localFragment = weakReferenceFragment.get()
                    localFragment?.run {
                        requireActivity().runOnUiThread {
                            onUnhandledException(it, UnhandledExceptionSource.ERROR_EVENT)
                        }
                    }
                }
                .subscribe {
                    weakReferenceFragment.get()?.handleErrorEvent(it)
                }
                .addTo(voxxViewModelFragment.disposables)
            voxxViewModelFragment.viewModel.validationEvent
                .subscribeOn(Schedulers.io())
                .filter {
                    weakReferenceFragment.get()?.viewBinding != null
                }
                .observeOn(AndroidSchedulers.mainThread())
                .catch {
                    val localFragment = weakReferenceFragment.get()
                    localFragment?.run {
                        requireActivity().runOnUiThread {
                            onUnhandledException(it, UnhandledExceptionSource.VALIDATION_EVENT)
                        }
                    }
                }
                .subscribe {
                    weakReferenceFragment.get()?.handleValidationEvent(it)
                }
                .addTo(voxxViewModelFragment.disposables)
            voxxViewModelFragment.viewModel.loadingEvent
                .subscribeOn(Schedulers.io())
                .filter {
                    weakReferenceFragment.get()?.viewBinding != null
                }
                .observeOn(AndroidSchedulers.mainThread())
                .catch {
                    val localFragment = weakReferenceFragment.get()
                    localFragment?.run {
                        requireActivity().runOnUiThread {
                            onUnhandledException(it, UnhandledExceptionSource.LOADING_EVENT)
                        }
                    }
                }
                .subscribe {
                    weakReferenceFragment.get()?.handleLoadingEvent(it)
                }
                .addTo(voxxViewModelFragment.disposables)
            // The main stream is observed on io, and its items reach no handler. Each item maps to
            // an Observable that never emits. The subscription's purpose is the doAfterSubscribed
            // step, which starts loading once the stream is subscribed.
            voxxViewModelFragment.viewModel.mainStream
                .subscribeOn(Schedulers.io())
                .filter {
                    weakReferenceFragment.get()?.viewBinding != null
                }
                .observeOn(Schedulers.io())
                .doAfterSubscribed {
                    val localFragment = weakReferenceFragment.get()
                    localFragment?.run {
                        // This compareAndSet makes only the first main-stream subscription after
                        // an attach trigger loading. onDetach resets the flag so a reattach
                        // reloads.
                        if (localFragment.didLoadViewModel.compareAndSet(false, true)) {
                            // The hook and the load run together on the UI thread, with the hook
                            // first, so listeners are bound before any data arrives.
                            localFragment.requireActivity().runOnUiThread {
                                localFragment.onViewModelBindCompleted()
                                localFragment.loadViewModel()
                            }
                        }
                    }
                }
                .catch {
                    val localFragment = weakReferenceFragment.get()
                    localFragment?.run {
                        requireActivity().runOnUiThread {
                            onUnhandledException(it, UnhandledExceptionSource.MAIN_STREAM)
                        }
                    }
                }
                .switchMap {
                    Observable.never<Any>()
                }
                .subscribe()
                .addTo(voxxViewModelFragment.disposables)
            // Posted only after all six subscriptions have been added, so onBindViewModelEvents
            // never runs against unbound streams.
            voxxViewModelFragment.finishedBindingViewModelEvents.postValue(true)
            executorService.autoShutdown()
        }
    }

}
