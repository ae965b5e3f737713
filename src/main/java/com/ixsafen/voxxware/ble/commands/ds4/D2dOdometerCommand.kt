/*
 * Requests the odometer reading over the D2D forward path and stores the decoded hex value
 * unscaled, together with the copied reply bytes.
 */
package com.ixsafen.voxxware.ble.commands.ds4

import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.models.res.D2dOdometerResModel
import com.ixsafen.voxxware.ble.packets.PacketDecoder
import com.ixsafen.voxxware.enumerators.D2dReqMessageType
import com.ixsafen.voxxware.enumerators.D2dResMessageType

class D2dOdometerCommand(connectionManager: BluetoothConnectionManager)
    : D2dBasicCommand<D2dOdometerResModel>(connectionManager) {

    override val d2dReqType = D2dReqMessageType.REQ_ODO
    override val d2dResType = D2dResMessageType.SET_ODO
    override val emptyResponse = D2dOdometerResModel()

    override fun processD2dPacket(decoder: PacketDecoder, clonedData: ByteArray, originalData: ByteArray): D2dOdometerResModel {
        val res = D2dOdometerResModel()

        // toInt keeps only the low 32 bits of the decoded long. No unit conversion is applied.
        res.odometer = decoder.readHexLong().toInt()
        res.originalData = clonedData
        return res
    }

}
