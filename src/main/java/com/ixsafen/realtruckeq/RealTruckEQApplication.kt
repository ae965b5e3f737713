/*
 * Builds the Dagger component once at process start and exposes it through the component property
 * that the base application class declares. It also starts a background subscription to the BLE
 * scan counter stream, which is kept in a composite so it can be disposed when the application
 * terminates.
 */
package com.ixsafen.realtruckeq

import com.ixsafen.realtruckeq.di.DaggerRetraxApplicationComponent
import com.ixsafen.realtruckeq.di.LocalImplModule
import com.ixsafen.realtruckeq.di.RetraxApplicationComponent
import com.ixsafen.voxxcore.util.extension.autoShutdown
import com.ixsafen.voxxuishared.VoxxApplication
import com.ixsafen.voxxware.ble.connection.BluetoothDeviceSearch
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.Executors

/**
 * RealTruckEQApplication
 * Application class creates and holds the Dagger application component.
 */
class RealTruckEQApplication : VoxxApplication<RetraxApplicationComponent>() {

    override lateinit var component: RetraxApplicationComponent

    private var disposables: CompositeDisposable = CompositeDisposable()

    override fun onCreate() {
        super.onCreate()

        // component is lateinit, so it must be assigned here before any fragment calls an inject
        // method, or reading it throws.
        component = DaggerRetraxApplicationComponent
            .builder()
            .localImplModule(LocalImplModule(applicationContext))
            .build()

        // The subscription is registered from a one-off single-thread executor, and autoShutdown
        // is invoked on that executor once subscribe has returned; the stream itself is subscribed
        // and observed on the io scheduler.
        Executors.newSingleThreadExecutor().also {
            it.execute {
                disposables.add(BluetoothDeviceSearch.autoReleaseScanCounterObservable
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe())
                it.autoShutdown()
            }
        }
    }

    override fun onTerminate() {
        super.onTerminate()

        // Android only calls onTerminate in emulated processes, so on real devices the
        // subscription ends with the process.
        disposables.dispose()
    }
}
