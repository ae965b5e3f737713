/*
 * Starts a flash execution and waits up to two minutes for the device to ask for more data. The
 * request is FLASH_EXECUTE followed by a flag byte that keeps the existing log. No acknowledgement
 * phase is used. The command completes with no parsed model when a FLASH_REQUEST_MORE_DATA packet
 * arrives.
 */
package com.ixsafen.voxxware.ble.commands.ds4

import com.ixsafen.voxxware.ble.commands.BluetoothCommandBase
import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.models.req.EmptyReqModel
import com.ixsafen.voxxware.ble.models.res.EmptyResModel
import com.ixsafen.voxxware.ble.packets.PacketDecoder
import com.ixsafen.voxxware.ble.packets.PacketEncoder
import com.ixsafen.voxxware.enumerators.CommandType
import java.util.concurrent.TimeUnit

class FlashExecuteCommand(connectionManager: BluetoothConnectionManager,
                          val keepExistingLog: Boolean = false) :
        BluetoothCommandBase<EmptyReqModel, EmptyResModel>(connectionManager) {

    /**
     * Fixed to false, with only this class able to change it, so the command does not expect an
     * acknowledgement step.
     */
    override var hasAcknowledge = false
        private set

    /**
     * The value 2 is read together with receivingTimeoutUnit, which gives a two-minute wait.
     */
    override val receivingTimeout: Long
        get() = 2  // 2 minutes timeout.

    override val receivingTimeoutUnit: TimeUnit
        get() = TimeUnit.MINUTES

    override val emptyResponse: EmptyResModel = EmptyResModel()

    override fun buildRequestData(reqModel: EmptyReqModel?) {

        addRequestData(PacketEncoder()
                .writeType(CommandType.FLASH_EXECUTE)
                .writeByte((if (keepExistingLog) 1.toByte() else 0.toByte()))
                .encode().payload)

    }

    override fun packetReceived(responseType: CommandType, decoder: PacketDecoder, originalData: ByteArray) {
        super.packetReceived(responseType, decoder, originalData)

        when (responseType) {
            // Every other packet type is ignored after the base class handles it.
            CommandType.FLASH_REQUEST_MORE_DATA -> {
                commandCompleted()
            }
            else -> {}
        }
    }

}
