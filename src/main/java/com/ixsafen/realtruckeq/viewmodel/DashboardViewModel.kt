/*
 * Drives a dashboard screen by turning user actions into RxJava streams whose results reach the UI
 * as LiveData values and as navigation, data, error and loading events. Each public method pushes
 * into a PublishSubject. In init, each subject becomes a stream that raises a loading flag, calls
 * a repository or use case off the main thread, then posts state or sends an event. The
 * loaded-vehicle stream is shared, so commands, CCM monitoring and both status fetches all reuse
 * the latest vehicle. All streams are merged into mainStream, and PublishSubject drops any value
 * emitted while nothing is subscribed. The command stream and the monitor stream share
 * currentCcmMonitoringOperation, which decides whether a slide command starts a new monitor.
 */
package com.ixsafen.realtruckeq.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import com.ixsafen.realtruckeq.domain.usecase.ILogoutUseCase
import com.ixsafen.realtruckeq.repository.IAppInfoRepository
import com.ixsafen.realtruckeq.repository.IVehicleRepository
import com.ixsafen.realtruckeq.repository.model.AppInfoModel
import com.ixsafen.realtruckeq.repository.model.VehicleModel
import com.ixsafen.voxxbledomain.IGetNgmmExtendedStatusUseCase
import com.ixsafen.voxxbledomain.ISendNgmmCommandUseCase
import com.ixsafen.voxxbledomain.ccm.IMonitorCCMStatusUseCase
import com.ixsafen.voxxbledomain.enumerators.VehicleCommandType
import com.ixsafen.voxxblerepository.ICCMStatusRepository
import com.ixsafen.voxxblerepository.model.CCMStatus
import com.ixsafen.voxxblerepository.model.NgmmExtendedStatusModel
import com.ixsafen.voxxcore.util.extension.RxExtension.throttleFirstForUserClick
import kotlin.jvm.optionals.getOrNull
import com.ixsafen.voxxviewmodel.BaseViewModel
import com.ixsafen.voxxviewmodel.IDataEvent
import com.ixsafen.voxxviewmodel.IErrorEvent
import com.ixsafen.voxxviewmodel.ILoadingEvent
import com.ixsafen.voxxviewmodel.INavigationEvent
import com.ixsafen.voxxviewmodel.ViewModelEvent
import com.ixsafen.voxxware.ble.enumerators.CCMOperation
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.Optional
import javax.inject.Inject

/**
 * The constructor parameters are not stored as properties; they are only captured by the stream
 * pieces built in init.
 */
class DashboardViewModel @Inject constructor(
    vehicleRepository: IVehicleRepository,
    appInfoRepository: IAppInfoRepository,
    sendCommandUseCase: ISendNgmmCommandUseCase,
    logoutUseCase: ILogoutUseCase,
    monitorCCMStatusUseCase: IMonitorCCMStatusUseCase,
    getNgmmExtendedStatusUseCase: IGetNgmmExtendedStatusUseCase,
    ccmStatusRepository: ICCMStatusRepository,
) : BaseViewModel<
        DashboardViewModel.NavigationEvent,
        DashboardViewModel.DataEvent,
        DashboardViewModel.ErrorEvent,
        ViewModelEvent.NoValidationEvent,
        DashboardViewModel.LoadingEvent,
    >() {

    companion object {
        private const val SEND_COMMAND_MAX_TIMEOUT_S = 14L
        private const val SEND_COMMAND_RETRY_INTERVAL_MS = 1000L
        private const val SEND_COMMAND_ATTEMPT_TIMEOUT_S = 12L
        private const val SEND_COMMAND_MAX_RETRIES = 3 // 3 Retries
        private const val MONITOR_SCAN_RETRY_DELAY = 1L
        private const val LOGOUT_TIMEOUT_S = 5L
    }

    private val privacyPolicySubject: PublishSubject<Unit> = PublishSubject.create()
    private val termsOfUseSubject: PublishSubject<Unit> = PublishSubject.create()
    private val sendCommandSubject: PublishSubject<VehicleCommandType> = PublishSubject.create()
    private val logoutSubject: PublishSubject<Unit> = PublishSubject.create()
    /**
     * Carries the operation to monitor, or an empty Optional to monitor without recording one.
     * Only the command stream emits here, after a slide command succeeds.
     */
    internal val monitorCCMStatusOperationSubject: PublishSubject<Optional<CCMOperation>> = PublishSubject.create()
    private val refreshCcmStatusSubject: PublishSubject<Unit> = PublishSubject.create()
    private val refreshDeviceStatusSubject: PublishSubject<Unit> = PublishSubject.create()
    /**
     * Values are passed through distinctUntilChanged downstream, so calling startMonitoring twice
     * in a row has the same effect as calling it once.
     */
    private var _startStopMonitoringSubject = PublishSubject.create<Boolean>()

    private val _vehicle = MutableLiveData<VehicleModel?>()
    /**
     * The map only exposes a read-only view; values are written with postValue because every
     * writer runs on an Rx background scheduler.
     */
    val vehicle: LiveData<VehicleModel?> = _vehicle.map { it }

    private val _deviceStatus = MutableLiveData<NgmmExtendedStatusModel?>()
    val deviceStatus: LiveData<NgmmExtendedStatusModel?> = _deviceStatus.map { it }

    private val _ccmStatus = MutableLiveData<CCMStatus?>()
    /**
     * distinctUntilChanged drops a status equal to the previous one, so the initial fetch and the
     * monitor reporting the same state notify observers once.
     */
    val ccmStatus: LiveData<CCMStatus?> = _ccmStatus.map { it }.distinctUntilChanged()

    internal val _appInfo = MutableLiveData<AppInfoModel?>()
    val appInfo: LiveData<AppInfoModel?> = _appInfo.map { it }

    /**
     * Volatile because the monitor stream writes it on computation threads while the command
     * stream reads it on an io thread. Null means no slide operation is currently being tracked.
     */
    @Volatile
    private var currentCcmMonitoringOperation: CCMOperation? = null

    init {
        // The stream pieces swallow errors (RxExtension.catch), so the subject chain keeps serving
        // later requests. Each error path stops its loading indicator before sending the error
        // event.
        val privacyPolicyStream =
            privacyPolicySubject
                .observeOn(Schedulers.io())
                .doOnNext { sendLoadingEvent(LoadingEvent.Default.startLoading()) }
                .flatMap(PrivacyPolicyFunction(appInfoRepository, this))
                .doOnNext {
                    // On success the spinner is cleared before navigating, so the destination
                    // screen never opens with a loading indicator still showing.
                    sendLoadingEvent(LoadingEvent.Default.stopLoading())
                    sendNavigationEvent(NavigationEvent.PrivacyPolicy(it))
                }.map(PrivacyPolicyIgnorer)

        val termsOfUseStream = termsOfUseSubject
            .observeOn(Schedulers.io())
            .doOnNext { sendLoadingEvent(LoadingEvent.Default.startLoading()) }
            .flatMap(DashboardViewModelTermsOfUseMapper(appInfoRepository, this))
            .doOnNext {
                sendLoadingEvent(LoadingEvent.Default.stopLoading())
                // The emitted URL is passed straight into the navigation event.
                sendNavigationEvent(NavigationEvent.TermsOfUse(it))
            }.map(DashboardViewModelTermsOfUseIgnorer)

        // Shared because the command, monitoring and status streams all subscribe to it. As a hot
        // stream, each subscriber only sees vehicles loaded after it subscribed. Repeated clicks
        // are throttled before any loading starts. The vehicle is only fetched after app info has
        // loaded; a failure there ends this click without fetching the vehicle.
        val loadVehicleStream =
            loadSubject.throttleFirstForUserClick()
                .observeOn(Schedulers.io())
                .doOnNext { sendLoadingEvent(LoadingEvent.Default.startLoading()) }
                .flatMap(LoadAppInfoFunction(appInfoRepository, this))
                .flatMap(LoadVehicleFunction(vehicleRepository, this))
                .doOnNext {
                    // The vehicle is posted only after loading stops. Downstream subscribers of
                    // the shared stream receive the same value.
                    sendLoadingEvent(LoadingEvent.Default.stopLoading())
                    _vehicle.postValue(it)
                }.share()

        val sendCommandStream =
            sendCommandSubject
                .throttleFirstForUserClick()
                .observeOn(Schedulers.io())
                .withLatestFrom(loadVehicleStream) { command, vehicle ->
                    sendLoadingEvent(LoadingEvent.Command(command, true))
                    // withLatestFrom drops any command sent before a vehicle has been loaded.
                    // Because the command loading event is raised inside this combiner, a dropped
                    // command never shows a spinner.
                    VehicleCommandPairer.apply(command, vehicle)
                }
                .flatMap(DashboardViewModelSendCommandMapper(sendCommandUseCase, this))
                .doOnNext { (commandType, deviceStatus) ->
                    val isMonitoringOperationActive = currentCcmMonitoringOperation != null
                    // Slide commands ask for monitoring only when no operation is recorded.
                    // Example: TO_SLIDE_OPEN while the field is null sends OPEN, which the monitor
                    // records. A following TO_SLIDE_CLOSE while OPEN is still recorded sends
                    // empty, which clears the field and restarts monitoring with a null operation.
                    when (commandType) {
                        VehicleCommandType.TO_SLIDE_OPEN -> {
                            monitorCCMStatusOperationSubject.onNext(if (!isMonitoringOperationActive) Optional.of(CCMOperation.OPEN) else Optional.empty())
                        }

                        VehicleCommandType.TO_SLIDE_CLOSE -> {
                            monitorCCMStatusOperationSubject.onNext(if (!isMonitoringOperationActive) Optional.of(CCMOperation.CLOSE) else Optional.empty())
                        }

                        else -> {
                            // Any other command posts the status returned with the command result;
                            // an empty result posts null, which clears the shown device status.
                            _deviceStatus.postValue(deviceStatus.getOrNull())
                        }
                    }

                    // Loading stops and the executed event is sent only after state has been
                    // posted, and for every command type.
                    sendLoadingEvent(LoadingEvent.Command(commandType, false))
                    sendDataEvent(DataEvent.CommandExecuted(commandType))
                }.map(DashboardViewModelSendCommandResultIgnorer)

        // The logout completion becomes a single Unit, which drives the navigation.
        val logoutStream =
            logoutSubject
                .observeOn(Schedulers.io())
                .doOnNext { sendLoadingEvent(LoadingEvent.Default.startLoading()) }
                .flatMap(LogoutFunction(logoutUseCase, this))
                .doOnNext {
                    sendLoadingEvent(LoadingEvent.Default.stopLoading())
                    // Logout always leads to the login screen once the use case completes.
                    sendNavigationEvent(NavigationEvent.Login)
                }.map(LogoutCompletionIgnorer)

        // A loaded vehicle starts monitoring; later start/stop requests toggle it. switchMap
        // disposes the previous scan before starting the new one, and a stop request yields a
        // source that never emits. Shared, so the initial status and the monitor read one scan.
        val ccmMonitoringObservable =
            Observable
                .merge(
                    loadVehicleStream.map(VehicleWithTrueFlag),
                    _startStopMonitoringSubject
                        .distinctUntilChanged()
                        .withLatestFrom(loadVehicleStream, VehicleWithFlag),
                ).switchMap(CcmMonitoringMapper(ccmStatusRepository))
                .share()

        // This runs on each load, and on each refresh once a vehicle has been loaded. The status
        // is read from the monitoring scan.
        val ccmInitialStatusStream =
            Observable
                .merge(loadVehicleStream, refreshCcmStatusSubject.withLatestFrom(loadVehicleStream, CcmInitialVehicleCombiner))
                .doOnNext { sendLoadingEvent(LoadingEvent.InitialCcmStatus(true)) }
                .flatMap(CcmInitialStatusMapper(ccmStatusRepository, ccmMonitoringObservable, this))
                .doOnNext {
                    // Stop the CCM spinner before posting, so observers see the fresh status with
                    // loading already cleared.
                    sendLoadingEvent(LoadingEvent.InitialCcmStatus(false))
                    _ccmStatus.postValue(it)
                }.map(IgnoreCcmStatusFunction)

        // The requested operation is recorded before switchMap replaces the previous monitor, so a
        // slide command arriving meanwhile already sees it as active. An empty request clears it
        // and monitors with a null operation.
        val monitorCCMStatusStream =
            monitorCCMStatusOperationSubject
                .observeOn(Schedulers.computation())
                .doOnNext { currentCcmMonitoringOperation = it.getOrNull() }
                .switchMap(MonitorCcmStatusFunction(monitorCCMStatusUseCase, ccmMonitoringObservable, this))
                .observeOn(Schedulers.computation())
                .doOnNext {
                    // A terminal status (fully opened, fully closed, missing calibration or
                    // partial) clears the recorded operation, so the next slide command starts a
                    // fresh monitor. A Progress status records the operation it reports. Any other
                    // status leaves the field unchanged.
                    when (it.first) {
                        is CCMStatus.FullyOpened,
                        is CCMStatus.FullyClosed,
                        is CCMStatus.MissingCalibration,
                        is CCMStatus.Partial,
                        -> currentCcmMonitoringOperation = null

                        is CCMStatus.Progress -> currentCcmMonitoringOperation = (it.first as CCMStatus.Progress).operation

                        else -> Unit
                    }

                    // Progress is reposted with its operation replaced by the pair's second value.
                    // When that value is empty, the posted operation becomes null.
                    if (it.first is CCMStatus.Progress) {
                        _ccmStatus.postValue((it.first as CCMStatus.Progress).copy(operation = it.second.getOrNull()))
                    } else {
                        _ccmStatus.postValue(it.first)
                    }
                }.map(CcmPairIgnorer)

        // Follows the same load-or-refresh pattern as the CCM status fetch.
        val deviceInitialStatusStream =
            Observable
                .merge(loadVehicleStream, refreshDeviceStatusSubject.withLatestFrom(loadVehicleStream, DeviceInitialVehicleCombiner))
                .doOnNext { sendLoadingEvent(LoadingEvent.InitialDeviceStatus(true)) }
                .flatMap(DeviceInitialStatusMapper(getNgmmExtendedStatusUseCase, this))
                .doOnNext {
                    sendLoadingEvent(LoadingEvent.InitialDeviceStatus(false))
                    // Posted after loading stops; a null result clears the shown device status.
                    _deviceStatus.postValue(it)
                }.map(IgnoreNgmmStatusFunction)

        // Every stream above is merged here, and none of them runs until this is subscribed.
        // ccmMonitoringObservable is included so monitoring keeps running even when nothing else
        // is listening.
        mainStream =
            Observable
                .mergeArray(
                    loadVehicleStream.map(NoOpVehicleFunction),
                    privacyPolicyStream,
                    termsOfUseStream,
                    sendCommandStream,
                    logoutStream,
                    ccmInitialStatusStream,
                    monitorCCMStatusStream,
                    deviceInitialStatusStream,
                    ccmMonitoringObservable
                        .flatMap(NeverCcmStatusFunction)
                        .map(IgnoreAnyFunction),
                )
    }

    /**
     * Throttled against repeated clicks; ignored until a vehicle has been loaded.
     */
    fun sendCommand(commandType: VehicleCommandType) = sendCommandSubject.onNext(commandType)

    fun navigateToTermsOfUse() = termsOfUseSubject.onNext(Unit)

    fun navigateToPrivacyPolicy() = privacyPolicySubject.onNext(Unit)

    /**
     * Ignored until a vehicle has been loaded, because the refresh is paired with the latest
     * vehicle through withLatestFrom.
     */
    fun refreshCcmStatus() = refreshCcmStatusSubject.onNext(Unit)

    /**
     * Like refreshCcmStatus, this has no effect before the first vehicle load.
     */
    fun refreshDeviceStatus() = refreshDeviceStatusSubject.onNext(Unit)

    fun logout() = logoutSubject.onNext(Unit)

    /**
     * distinctUntilChanged runs before the vehicle is paired in. So a stop sent before any vehicle
     * has loaded is dropped, and a repeated stop sent after a vehicle loads is also filtered out
     * as a duplicate.
     */
    fun stopMonitoring() = _startStopMonitoringSubject.onNext(false)

    /**
     * Restarts the scan for the latest vehicle. switchMap disposes the idle source that the stop
     * created.
     */
    fun startMonitoring() = _startStopMonitoringSubject.onNext(true)

    /**
     * Targets the UI can be sent to. The two URL events carry the address that was loaded from app
     * info.
     */
    sealed class NavigationEvent : INavigationEvent {
        data class PrivacyPolicy(
            val url: String,
        ) : NavigationEvent()

        data class TermsOfUse(
            val url: String,
        ) : NavigationEvent()

        data object Login : NavigationEvent()

        data object AddVehicle : NavigationEvent()
    }

    /**
     * CommandExecuted is sent once per successful command, after the loading flag for that command
     * is cleared.
     */
    sealed class DataEvent : IDataEvent {
        class CommandExecuted(
            val commandType: VehicleCommandType,
        ) : DataEvent()

        data object CCMStatusStopping : DataEvent()
    }

    /**
     * Each failing flow gets its own type, holding the throwable. The CCM and device variants also
     * separate an out-of-range device from other failures.
     */
    sealed class ErrorEvent : IErrorEvent {
        class Logout(
            val throwable: Throwable,
        ) : ErrorEvent()

        class Loading(
            val throwable: Throwable,
        ) : ErrorEvent()

        class TermsOfUse(
            val throwable: Throwable,
        ) : ErrorEvent()

        class PrivacyPolicy(
            val throwable: Throwable,
        ) : ErrorEvent()

        class SendingCommand(
            val commandType: VehicleCommandType,
            val throwable: Throwable,
        ) : ErrorEvent()

        /**
         * Nested separately so the UI can handle CCM failures apart from device-status failures.
         */
        sealed class CCMStatus : ErrorEvent() {
            data object DeviceOutOfRange : CCMStatus()

            class Generic(
                val throwable: Throwable,
            ) : CCMStatus()
        }

        sealed class DeviceStatus : ErrorEvent() {
            data object DeviceOutOfRange : DeviceStatus()

            class Generic(
                val throwable: Throwable,
            ) : DeviceStatus()
        }
    }

    /**
     * Default is used by the privacy policy, terms of use, vehicle load and logout streams. The
     * other types limit the flag to the CCM fetch, the device fetch, or a single command type.
     */
    sealed class LoadingEvent : ILoadingEvent {
        class Default(
            val isLoading: Boolean,
        ) : LoadingEvent() {
            companion object {
                fun startLoading() = Default(true)

                fun stopLoading() = Default(false)
            }
        }

        class InitialCcmStatus(
            val isLoading: Boolean,
        ) : LoadingEvent()

        class InitialDeviceStatus(
            val isLoading: Boolean,
        ) : LoadingEvent()

        /**
         * Carries the command type so that only the control for that command shows progress. The
         * command stream sends true before the command and false after it succeeds.
         */
        class Command(
            val commandType: VehicleCommandType,
            val isLoading: Boolean,
        ) : LoadingEvent()
    }
}
