/*
 * Builds a FLASH_OPEN request with four fixed body bytes and treats the device's FLASH_OPEN_AKN
 * reply as completion. The class doc says this enables firmware upload to the DS4.
 */
package com.ixsafen.voxxware.ble.commands.ds4

import com.ixsafen.voxxware.ble.commands.BluetoothCommandBase
import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.models.req.EmptyReqModel
import com.ixsafen.voxxware.ble.models.res.EmptyResModel
import com.ixsafen.voxxware.ble.packets.PacketDecoder
import com.ixsafen.voxxware.ble.packets.PacketEncoder
import com.ixsafen.voxxware.enumerators.CommandType

/**
 * Enable firmware upload to DS4
 */
class FlashOpenCommand(bleConnectionManager: BluetoothConnectionManager) :
    BluetoothCommandBase<EmptyReqModel, EmptyResModel>(bleConnectionManager) {
    /**
     * Overridden to false: completion here comes only from the FLASH_OPEN_AKN reply handled in
     * packetReceived.
     */
    override var hasAcknowledge = false

    override fun buildRequestData(reqModel: EmptyReqModel?) {
        val bytes = ArrayList<Byte>()

        // These four constant bytes are the whole body after the command type; the request model
        // is not read.
        bytes.add(0x03)
        bytes.add(0xE8.toByte())
        bytes.add(0x01.toByte())
        bytes.add(0x01.toByte())

        val packet = PacketEncoder()
            .writeType(CommandType.FLASH_OPEN)
            .writeBytes(bytes.toByteArray()).encode()

        addRequestData(packet.payload)
    }

    override val emptyResponse = EmptyResModel()

    override fun packetReceived(responseType: CommandType, decoder: PacketDecoder, originalData: ByteArray) {
        super.packetReceived(responseType, decoder, originalData)
        // Base handling runs first; any reply type other than FLASH_OPEN_AKN is ignored, so the
        // command keeps waiting.
        when (responseType) {
            CommandType.FLASH_OPEN_AKN -> commandCompleted()
            else -> {}
        }
    }
}
