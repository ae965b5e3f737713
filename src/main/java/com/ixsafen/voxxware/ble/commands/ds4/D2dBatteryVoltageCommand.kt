/*
 * Requests battery voltage over the D2D forward path. The reply value is read as a hex long and
 * stored both raw and scaled.
 */
package com.ixsafen.voxxware.ble.commands.ds4

import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.models.res.D2dBatteryVoltageResModel
import com.ixsafen.voxxware.ble.packets.PacketDecoder
import com.ixsafen.voxxware.enumerators.D2dReqMessageType
import com.ixsafen.voxxware.enumerators.D2dResMessageType

class D2dBatteryVoltageCommand(connectionManager: BluetoothConnectionManager)
    : D2dBasicCommand<D2dBatteryVoltageResModel>(connectionManager) {

    override val d2dReqType = D2dReqMessageType.REQ_BAT_VOLT
    override val d2dResType = D2dResMessageType.SET_BAT_VOLT
    override val emptyResponse = D2dBatteryVoltageResModel()

    override fun processD2dPacket(decoder: PacketDecoder, clonedData: ByteArray, originalData: ByteArray): D2dBatteryVoltageResModel {
        val res = D2dBatteryVoltageResModel()

        // toInt keeps only the low 32 bits of the decoded long.
        res.rawVoltage = decoder.readHexLong().toInt()
        // Raw values of zero or below leave voltage at the model's default. Otherwise the value is
        // scaled by 1/16, so raw 200 gives 12.5.
        if (res.rawVoltage > 0) {
            res.voltage = res.rawVoltage / 16.0
        }
        res.originalData = clonedData
        return res
    }

}
