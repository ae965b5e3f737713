/*
 * Drives a vehicle pairing confirmation screen by turning four kinds of request into loading,
 * data, validation, error and navigation events: validating the system, putting a DS4 into pairing
 * mode, deleting a trusted device, and pairing and saving the vehicle. Each public method pushes
 * its arguments into a PublishSubject. In init, each subject is piped through an io-scheduler
 * chain that calls one use case and reports progress through the BaseViewModel send methods. The
 * five chains, including one fed by the inherited loadSubject, are merged into mainStream, so no
 * request is handled until that stream is subscribed. Pair-and-save input is checked locally
 * first, and only well-formed models reach the use case.
 */
package com.ixsafen.realtruckeq.viewmodel

import com.ixsafen.realtruckeq.domain.exception.DeviceAlreadyPairedException
import com.ixsafen.realtruckeq.domain.model.PairAndSaveVehicleInputModel
import com.ixsafen.realtruckeq.domain.usecase.IPairAndSaveVehicleUseCase
import com.ixsafen.realtruckeq.domain.usecase.IValidateDs4BeforePairingUseCase
import com.ixsafen.voxxbledomain.INgmmDeleteTrustedDeviceUseCase
import com.ixsafen.voxxbledomain.IPutDs4InPairingModeAndValidateUseCase
import com.ixsafen.voxxblerepository.model.NgmmTrustedDeviceModel
import com.ixsafen.voxxblerepository.model.NgmmWhitelistModel
import com.ixsafen.voxxblerepository.model.PeripheralInfoModel
import com.ixsafen.voxxcore.util.extension.RxExtension.catch
import com.ixsafen.voxxcore.util.extension.RxExtension.throttleFirstForUserClick
import com.ixsafen.voxxviewmodel.BaseViewModel
import com.ixsafen.voxxviewmodel.IDataEvent
import com.ixsafen.voxxviewmodel.IErrorEvent
import com.ixsafen.voxxviewmodel.ILoadingEvent
import com.ixsafen.voxxviewmodel.INavigationEvent
import com.ixsafen.voxxviewmodel.IValidationEvent
import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * The constructor parameters are not properties; only the lambdas built in init capture and use
 * them.
 */
class PairingConfirmationViewModel @Inject constructor(
    pairAndSaveVehicleUseCase: IPairAndSaveVehicleUseCase,
    ngmmDeleteTrustedDeviceUseCase: INgmmDeleteTrustedDeviceUseCase,
    validateDs4BeforePairingUseCase: IValidateDs4BeforePairingUseCase,
    putDs4InPairingModeAndValidateUseCase: IPutDs4InPairingModeAndValidateUseCase
) : BaseViewModel<PairingConfirmationViewModel.NavigationEvent, PairingConfirmationViewModel.DataEvent, PairingConfirmationViewModel.ErrorEvent, PairingConfirmationViewModel.ValidationEvent, PairingConfirmationViewModel.LoadingEvent>() {

    sealed class NavigationEvent : INavigationEvent {
        object Dashboard : NavigationEvent()
    }

    sealed class DataEvent : IDataEvent {
        /**
         * Built from the validation use case result: the present optional value fills cmmData and
         * the result's other component fills whitelistModel.
         */
        class ValidationDone(val cmmData: PeripheralInfoModel, val whitelistModel: NgmmWhitelistModel) : DataEvent()
        class TrustedDeviceDeleted(val trustedDevice: NgmmTrustedDeviceModel) : DataEvent()
        class Ds4ReadyToPair(val isInPairingMode: Boolean) : DataEvent()
    }

    sealed class ErrorEvent : IErrorEvent {
        class Saving(val throwable: Throwable) : ErrorEvent()
        class Validating(val throwable: Throwable) : ErrorEvent()
        class DeletingFromWhitelist(val throwable: Throwable) : ErrorEvent()
        class PuttingDs4IntoPairingMode(val throwable: Throwable) : ErrorEvent()
    }

    sealed class ValidationEvent : IValidationEvent {
        data class InvalidDs4Info(val ds4Name: String, val ds4MacAddress: String) : ValidationEvent()
        data class InvalidCcmInfo(val ccmName: String, val ccmMacAddress: String) : ValidationEvent()
        object InvalidVehicleName : ValidationEvent()
        object UnableToValidateCcm : ValidationEvent()
        object CcmNotFound : ValidationEvent()
        object Ds4AlreadyPaired : ValidationEvent()
    }

    sealed class LoadingEvent : ILoadingEvent {
        data class Loading(val isLoading: Boolean) : LoadingEvent()
        data class Validating(val isLoading: Boolean) : LoadingEvent() {
            companion object {
                fun startLoading() = Validating(true)
                fun stopLoading() = Validating(false)
            }
        }
        data class PairingAndSaving(val isLoading: Boolean) : LoadingEvent() {
            companion object {
                fun startLoading() = PairingAndSaving(true)
                fun stopLoading() = PairingAndSaving(false)
            }
        }
        data class DeletingTrustedDevice(val isLoading: Boolean) : LoadingEvent() {
            companion object {
                fun startLoading() = DeletingTrustedDevice(true)
                fun stopLoading() = DeletingTrustedDevice(false)
            }
        }
        /**
         * Unlike the other progress events, this one has no start and stop factories; the stream
         * constructs it with true and false directly.
         */
        data class PutDeviceInPairingMode(val isLoading: Boolean) : LoadingEvent()
    }

    companion object {
        /**
         * Number of seconds a single pair-and-save call may take before the timeout fails it and
         * it is reported as ErrorEvent.Saving.
         */
        private const val PAIR_SAVE_TIMEOUT = 10L
    }

    /**
     * Each subject carries one public method's arguments into its chain in init; a PublishSubject
     * keeps no history, so values sent while nothing observes it are dropped.
     */
    private val pairAndSaveSubject: PublishSubject<Pair<BluetoothConnectionManager, PairAndSaveVehicleInputModel>> = PublishSubject.create()
    private val validateSubject: PublishSubject<BluetoothConnectionManager> = PublishSubject.create()
    private val deleteTrustedDeviceSubject: PublishSubject<Pair<BluetoothConnectionManager, NgmmTrustedDeviceModel>> = PublishSubject.create()
    private val setDs4InPairingModeSubject: PublishSubject<BluetoothConnectionManager> = PublishSubject.create()

    init {
        // Load requests only clear the generic loading flag; the trailing map reduces every chain
        // to Unit so that all five can be merged.
        val loadStream = loadSubject
                .observeOn(Schedulers.io())
                .doOnNext { sendLoadingEvent(LoadingEvent.Loading(false)) }
                .map { }

        // flatMap lets several pair-and-save calls run at once; here the throttle is applied after
        // the switch to the io scheduler, unlike the delete and pairing-mode chains.
        val pairAndSaveStream = pairAndSaveSubject
                .observeOn(Schedulers.io())
                .throttleFirstForUserClick()
                .doOnNext { sendLoadingEvent(LoadingEvent.PairingAndSaving.startLoading()) }
                .flatMap { (bluetooth, inputModel) ->
                    pairAndSaveVehicleUseCase.pairAndSave(bluetooth, inputModel)
                            .toSingleDefault(Unit)
                            .timeout(PAIR_SAVE_TIMEOUT, TimeUnit.SECONDS)
                            .catch {
                                // Any failure, including the timeout, is reported as a saving
                                // error, and the spinner is stopped here because the success
                                // doOnNext below runs only for emitted values.
                                sendErrorEvent(ErrorEvent.Saving(it))
                                sendLoadingEvent(LoadingEvent.PairingAndSaving.stopLoading())
                            }
                            .toObservable()
                }
                .doOnNext { _ ->
                    sendLoadingEvent(LoadingEvent.PairingAndSaving.stopLoading())
                    // Navigation to the dashboard is the only outcome of a successful
                    // pair-and-save, and it is sent right after the spinner stops.
                    sendNavigationEvent(NavigationEvent.Dashboard)
                }

        // switchMap disposes an earlier validation still in flight when a new one is requested, so
        // only the latest request reports a result.
        val validationStream = validateSubject
                .observeOn(Schedulers.io())
                .doOnNext { sendLoadingEvent(LoadingEvent.Validating.startLoading()) }
                .switchMap {
                    validateDs4BeforePairingUseCase.validate(it)
                            .toObservable()
                            .catch { throwable ->
                                sendLoadingEvent(LoadingEvent.Validating.stopLoading())
                                // An already-paired DS4 is reported as a validation outcome rather
                                // than an error; any other failure becomes ErrorEvent.Validating.
                                if (throwable is DeviceAlreadyPairedException)
                                    sendValidationEvent(ValidationEvent.Ds4AlreadyPaired)
                                else sendErrorEvent(ErrorEvent.Validating(throwable))
                            }
                }
                .doOnNext { (bluetooth, data) ->
                    sendLoadingEvent(LoadingEvent.Validating.stopLoading())
                    // The result is destructured in order: when the optional second component
                    // holds a value it becomes cmmData, and the first component becomes
                    // whitelistModel.
                    if(data.isPresent) sendDataEvent(DataEvent.ValidationDone(data.get(), bluetooth))
                    else {
                        // With no value, the first component's hasPeripherals decides the message:
                        // peripherals present gives UnableToValidateCcm, none gives CcmNotFound.
                        if(bluetooth.hasPeripherals())
                            sendValidationEvent(ValidationEvent.UnableToValidateCcm)
                        else sendValidationEvent(ValidationEvent.CcmNotFound)
                    }
                }
                .map { }

        // Throttling happens before the switch to io, on the thread that called onNext; share lets
        // extra subscribers reuse one subscription to the subject.
        val deleteTrustedDeviceStream = deleteTrustedDeviceSubject
                .throttleFirstForUserClick()
                .observeOn(Schedulers.io())
                .doOnNext { sendLoadingEvent(LoadingEvent.DeletingTrustedDevice.startLoading()) }
                .flatMap { (bluetooth, trustedDevice) ->
                    ngmmDeleteTrustedDeviceUseCase.delete(bluetooth, trustedDevice)
                            .toSingleDefault(Unit)
                            .catch {
                                // On failure the spinner stops before the error is sent, which is
                                // the reverse of the order the pair-and-save handler uses.
                                sendLoadingEvent(LoadingEvent.DeletingTrustedDevice.stopLoading())
                                sendErrorEvent(ErrorEvent.DeletingFromWhitelist(it))
                            }
                            .map { trustedDevice }
                            .toObservable()
                }
                .doOnNext {
                    sendLoadingEvent(LoadingEvent.DeletingTrustedDevice.stopLoading())
                    // The device comes from the inner map, which replaces the Unit from
                    // toSingleDefault with the device that was passed in, so the event names
                    // exactly the device requested.
                    sendDataEvent(DataEvent.TrustedDeviceDeleted(it))
                }
                .map { }
                .share()

        // Like validation, switchMap disposes an earlier pairing-mode attempt when a new one
        // arrives; the Boolean the use case emits is forwarded as Ds4ReadyToPair.isInPairingMode.
        val setDs4InPairingModeStream = setDs4InPairingModeSubject
                .throttleFirstForUserClick()
                .observeOn(Schedulers.io())
                .doOnNext { sendLoadingEvent(LoadingEvent.PutDeviceInPairingMode(true)) }
                .switchMap {
                    putDs4InPairingModeAndValidateUseCase.run(it)
                            .toObservable()
                            .catch { error ->
                                sendLoadingEvent(LoadingEvent.PutDeviceInPairingMode(false))
                                // The flag is passed literally because this event has no factory:
                                // true when the attempt starts, false on failure and on success.
                                sendErrorEvent(ErrorEvent.PuttingDs4IntoPairingMode(error))
                            }
                }
                .doOnNext {
                    sendLoadingEvent(LoadingEvent.PutDeviceInPairingMode(false))
                    sendDataEvent(DataEvent.Ds4ReadyToPair(it))
                }
                .map { }

        // mainStream is the single merged output, and a request moves through its chain only while
        // something subscribes to it.
        mainStream = (
                Observable.mergeArray(
                        loadStream,
                        pairAndSaveStream,
                        validationStream,
                        deleteTrustedDeviceStream,
                        setDs4InPairingModeStream
                )
        )
    }

    fun pairAndSave(bluetoothConnectionManager: BluetoothConnectionManager, inputModel: PairAndSaveVehicleInputModel) {
        // Local validation sends its own ValidationEvent on failure, so an invalid model never
        // reaches the subject, the throttle or the use case.
        val isModelValid = validateModel(inputModel)
        if(isModelValid) pairAndSaveSubject.onNext(Pair(bluetoothConnectionManager, inputModel))
    }

    /**
     * The outcome arrives as Ds4ReadyToPair, or as ErrorEvent.PuttingDs4IntoPairingMode on
     * failure.
     */
    fun setDs4InPairingModeForPairing(connectionManager: BluetoothConnectionManager) {
        setDs4InPairingModeSubject.onNext(connectionManager)
    }

    /**
     * Checks run in a fixed order and stop at the first failing group, so a model with a blank
     * ds4Name and a blank vehicleName yields only InvalidDs4Info. isBlank treats empty and
     * whitespace-only text alike, so "   " fails.
     */
    private fun validateModel(inputModel: PairAndSaveVehicleInputModel): Boolean {
        if(inputModel.ds4Name.isBlank() || inputModel.ds4MacAddress.isBlank()) {
            // Both fields are sent back, whichever of the two was blank.
            sendValidationEvent(ValidationEvent.InvalidDs4Info(inputModel.ds4Name, inputModel.ds4MacAddress))
            return false
        }
        if(inputModel.ccmName.isBlank() || inputModel.ccmMacAddress.isBlank()) {
            sendValidationEvent(ValidationEvent.InvalidCcmInfo(inputModel.ccmName, inputModel.ccmMacAddress))
            return false
        }
        if(inputModel.vehicleName.isBlank()) {
            sendValidationEvent(ValidationEvent.InvalidVehicleName)
            return false
        }
        return true
    }

    /**
     * The outcome arrives as ValidationDone, as a ValidationEvent, or as ErrorEvent.Validating.
     */
    fun validateSystem(bluetoothConnectionManager: BluetoothConnectionManager) {
        validateSubject.onNext(bluetoothConnectionManager)
    }

    /**
     * No local checks run here; a failure surfaces as ErrorEvent.DeletingFromWhitelist, and
     * success surfaces as TrustedDeviceDeleted.
     */
    fun deleteTrustedDevice(bluetoothConnectionManager: BluetoothConnectionManager, trustedDevice: NgmmTrustedDeviceModel) {
        deleteTrustedDeviceSubject.onNext(Pair(bluetoothConnectionManager, trustedDevice))
    }
}
