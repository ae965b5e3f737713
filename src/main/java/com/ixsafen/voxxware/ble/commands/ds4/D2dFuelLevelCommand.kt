/*
 * Requests fuel level over the D2D forward path and returns the decoded hex value divided by 100,
 * together with the copied reply bytes.
 */
package com.ixsafen.voxxware.ble.commands.ds4

import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.models.res.D2dFuelLevelResModel
import com.ixsafen.voxxware.ble.packets.PacketDecoder
import com.ixsafen.voxxware.enumerators.D2dReqMessageType
import com.ixsafen.voxxware.enumerators.D2dResMessageType

class D2dFuelLevelCommand(connectionManager: BluetoothConnectionManager)
    : D2dBasicCommand<D2dFuelLevelResModel>(connectionManager) {

    override val d2dReqType = D2dReqMessageType.REQ_FUEL_LEVEL
    override val d2dResType = D2dResMessageType.SET_FUEL_LEVEL
    override val emptyResponse = D2dFuelLevelResModel()

    override fun processD2dPacket(decoder: PacketDecoder, clonedData: ByteArray, originalData: ByteArray): D2dFuelLevelResModel {
        val res = D2dFuelLevelResModel()

        // A decoded value of 4550 gives 45.5. toInt keeps only the low 32 bits before the
        // division.
        res.fuelLevel = decoder.readHexLong().toInt() / 100.0
        res.originalData = clonedData
        return res
    }
}
