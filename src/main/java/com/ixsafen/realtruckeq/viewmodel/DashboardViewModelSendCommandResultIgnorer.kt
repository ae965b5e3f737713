/*
 * Discards each command and status result by mapping it to Unit, so a stream of send results ends
 * in a plain signal.
 */
package com.ixsafen.realtruckeq.viewmodel

import com.ixsafen.voxxbledomain.enumerators.VehicleCommandType
import com.ixsafen.voxxblerepository.model.NgmmExtendedStatusModel
import io.reactivex.rxjava3.functions.Function
import java.util.Optional

object DashboardViewModelSendCommandResultIgnorer : Function<Pair<VehicleCommandType, Optional<NgmmExtendedStatusModel>>, Unit> {
    override fun apply(it: Pair<VehicleCommandType, Optional<NgmmExtendedStatusModel>>) {}
}
