/*
 * Requests cabin temperature over the D2D forward path and returns it in degrees with an offset of
 * 40, or null when no sensor reports.
 */
package com.ixsafen.voxxware.ble.commands.ds4

import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.models.res.D2dCabinTempResModel
import com.ixsafen.voxxware.ble.packets.PacketDecoder
import com.ixsafen.voxxware.enumerators.D2dReqMessageType
import com.ixsafen.voxxware.enumerators.D2dResMessageType

class D2dCabinTempCommand(connectionManager: BluetoothConnectionManager)
    : D2dBasicCommand<D2dCabinTempResModel>(connectionManager) {

    override val d2dReqType = D2dReqMessageType.REQ_SENS_TEMP
    override val d2dResType = D2dResMessageType.SET_SENS_TEMP
    override val emptyResponse = D2dCabinTempResModel()

    override fun processD2dPacket(decoder: PacketDecoder, clonedData: ByteArray, originalData: ByteArray): D2dCabinTempResModel {
        val res = D2dCabinTempResModel()

        // Index 1 of the copy is checked without consuming the decoder. A value of 0xFF marks an
        // absent sensor.
        val sensorPresentByte = clonedData[1]
        if (sensorPresentByte != 0xff.toByte()) {
            // A decoded value of 100 gives 60.0, and 0 gives -40.0.
            res.temp = decoder.readHexLong().toInt() - 40.0
        } else {
            res.temp = null
        }
        res.originalData = clonedData
        return res
    }
}
