/*
 * Maps a BLE extended-status response into the repository's NgmmExtendedStatusModel, copying each
 * status flag across under the same name.
 */
package com.ixsafen.voxxblerepository.util.extension.ble

import com.ixsafen.voxxblerepository.model.NgmmExtendedStatusModel
import com.ixsafen.voxxware.ble.models.res.D2dExtendedStatusResModel

fun D2dExtendedStatusResModel.toModel(): NgmmExtendedStatusModel {
    // Named arguments pair each response field with the model field of the same name, so the order
    // of this list does not matter.
    return NgmmExtendedStatusModel(
        lock = lock,
        arm = arm,
        ignition = ignition,
        parkingLight = parkingLight,
        siren = siren,
        valetMode = valetMode,
        rsIsRunning = rsIsRunning,
        pagingCarFindOrPanic = pagingCarFindOrPanic,
        doorTrigger = doorTrigger,
        trunkTrigger = trunkTrigger,
        hoodTrigger = hoodTrigger,
        warnAway = warnAway,
        shockSensor = shockSensor,
        readyMode = readyMode,
        dtcCodePresent = dtcCodePresent,
        alertCondition = alertCondition,
        rsRunChange = rsRunChange,
        panicChange = panicChange,
        rsArm = rsArm,
        rsSiren = rsSiren,
        rsPanic = rsPanic,
        supportChange = supportChange
    )
}
