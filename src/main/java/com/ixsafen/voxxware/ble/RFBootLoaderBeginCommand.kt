/*
 * Builds the request for the RF bootloader begin command. The packet holds only the
 * RF_BOOTLOADER_BEGIN type with no body, and it is handed to the base class through
 * addRequestData.
 */
package com.ixsafen.voxxware.ble

import com.ixsafen.voxxware.ble.commands.BluetoothCommandBase
import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.models.req.EmptyReqModel
import com.ixsafen.voxxware.ble.models.res.EmptyResModel
import com.ixsafen.voxxware.ble.packets.PacketEncoder
import com.ixsafen.voxxware.enumerators.CommandDirection
import com.ixsafen.voxxware.enumerators.CommandType

internal class RFBootLoaderBeginCommand(connectionManager: BluetoothConnectionManager) :
    BluetoothCommandBase<EmptyReqModel, EmptyResModel>(connectionManager) {

    /**
     * ONE_WAY, and with no packetReceived override this class parses no reply; emptyResponse is
     * the only result model it supplies.
     */
    override val mCommandDirection: CommandDirection = CommandDirection.ONE_WAY
    override val emptyResponse = EmptyResModel()

    override fun buildRequestData(reqModel: EmptyReqModel?) {
        val enc = PacketEncoder()
            .writeType(CommandType.RF_BOOTLOADER_BEGIN)
        addRequestData(enc.encode().payload)
    }
}
