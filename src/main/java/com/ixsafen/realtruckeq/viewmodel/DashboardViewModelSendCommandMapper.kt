/*
 * Maps a possibly null command paired with a vehicle into a stream that connects to the vehicle's
 * address with its auth and session keys, sends the command and emits the command with its
 * optional extended status. On failure, the view model is told to stop that command's loading
 * state and is sent a sending error.
 */
package com.ixsafen.realtruckeq.viewmodel

import com.ixsafen.realtruckeq.repository.model.VehicleModel
import com.ixsafen.realtruckeq.viewmodel.DashboardViewModel.ErrorEvent
import com.ixsafen.realtruckeq.viewmodel.DashboardViewModel.LoadingEvent
import com.ixsafen.voxxbledomain.ISendNgmmCommandUseCase
import com.ixsafen.voxxbledomain.enumerators.VehicleCommandType
import com.ixsafen.voxxblerepository.model.NgmmExtendedStatusModel
import com.ixsafen.voxxcore.util.extension.RxExtension
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import java.util.Optional
import java.util.concurrent.TimeUnit

class DashboardViewModelSendCommandMapper(
    private val sendCommandUseCase: ISendNgmmCommandUseCase,
    private val viewModel: DashboardViewModel
) : Function<Pair<VehicleCommandType?, VehicleModel>, ObservableSource<out Pair<VehicleCommandType, Optional<NgmmExtendedStatusModel>>>> {
    override fun apply(pair: Pair<VehicleCommandType?, VehicleModel>): ObservableSource<out Pair<VehicleCommandType, Optional<NgmmExtendedStatusModel>>> {
        val (command, model) = pair
        // The 12-second timeout comes before the retry, so it bounds each attempt. The 14-second
        // timeout after it bounds the retried sequence as a whole.
        return with(RxExtension) {
            // The command must be non-null here or !! throws. The final flag is false only for
            // slide open and slide close.
            sendCommandUseCase.connectAndSend(
                model.ds4MacAddress,
                model.authKey,
                model.sessionKey,
                command!!,
                command != VehicleCommandType.TO_SLIDE_OPEN && command != VehicleCommandType.TO_SLIDE_CLOSE
            )
                .timeout(
                    12L,
                    TimeUnit.SECONDS
                )
                .retry(3, 1000L, TimeUnit.MILLISECONDS)
                .timeout(
                    14L,
                    TimeUnit.SECONDS
                )
                .catch {
                    viewModel.sendLoadingEvent(LoadingEvent.Command(command, false))
                    viewModel.sendErrorEvent(ErrorEvent.SendingCommand(command, it))
                }
                .map { Pair(command, it) }.toObservable()
        }
    }
}
