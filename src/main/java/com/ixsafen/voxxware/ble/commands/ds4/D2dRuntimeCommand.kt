/*
 * Requests the runtime counter over the D2D forward path and stores the decoded hex value as
 * minutes, together with the copied reply bytes.
 */
package com.ixsafen.voxxware.ble.commands.ds4

import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.models.res.D2dRuntimeResModel
import com.ixsafen.voxxware.ble.packets.PacketDecoder
import com.ixsafen.voxxware.enumerators.D2dReqMessageType
import com.ixsafen.voxxware.enumerators.D2dResMessageType

class D2dRuntimeCommand(connectionManager: BluetoothConnectionManager)
    : D2dBasicCommand<D2dRuntimeResModel>(connectionManager) {

    override val d2dReqType = D2dReqMessageType.REQ_RUNTIME
    override val d2dResType = D2dResMessageType.SET_RUNTIME
    override val emptyResponse = D2dRuntimeResModel()

    override fun processD2dPacket(decoder: PacketDecoder, clonedData: ByteArray, originalData: ByteArray): D2dRuntimeResModel {
        val res = D2dRuntimeResModel()

        // The value is stored as decoded, with no scaling. toInt keeps only the low 32 bits of the
        // long.
        res.runtimeInMinutes = decoder.readHexLong().toInt()
        res.originalData = clonedData
        return res
    }

}
