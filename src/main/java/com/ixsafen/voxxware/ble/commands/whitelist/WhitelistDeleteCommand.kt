/*
 * Removes one whitelist slot on the device. buildRequestData checks that the index is from 1 to 4,
 * then encodes the command type followed by the index as a single raw byte and queues it with
 * addRequestData. packetReceived later reacts to replies. An echo of the delete type completes the
 * command with an empty result. A forward-ack packet only moves the state to ACKNOWLEDGE_RECEIVED.
 */
package com.ixsafen.voxxware.ble.commands.whitelist

import com.ixsafen.voxxware.ble.commands.BluetoothCommandBase
import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.models.req.WhiteListDeleteReqModel
import com.ixsafen.voxxware.ble.models.res.EmptyResModel
import com.ixsafen.voxxware.ble.packets.PacketDecoder
import com.ixsafen.voxxware.ble.packets.PacketEncoder
import com.ixsafen.voxxware.enumerators.BluetoothCommandState
import com.ixsafen.voxxware.enumerators.CommandType

import timber.log.Timber

class WhitelistDeleteCommand(connectionManager: BluetoothConnectionManager) :
    BluetoothCommandBase<WhiteListDeleteReqModel, EmptyResModel>(connectionManager) {

    private lateinit var requestModel: WhiteListDeleteReqModel
    override val hasAcknowledge: Boolean = true

    private val responseModel = EmptyResModel()

    override fun buildRequestData(reqModel: WhiteListDeleteReqModel?) {
        // The !! throws on a null request before the range check runs, and the stored model is
        // reused by nothing else here.
        requestModel = reqModel!!

        // An index of 0 or 5 throws here, so no request data is queued.
        if (requestModel.index < 1 || requestModel.index > 4) {
            throw Exception("Index must be between 1 and 4")
        }

        val data = PacketEncoder()
            .writeType(CommandType.WHITELIST_DELETE1)
            .writeRaw(requestModel.index.toByte())
            .encode()
            .payload

        addRequestData(data)
    }

    override val emptyResponse = EmptyResModel()

    override fun packetReceived(responseType: CommandType, decoder: PacketDecoder, originalData: ByteArray) {
        super.packetReceived(responseType, decoder, originalData)

        Timber.d("WL Delete response $responseType")

        // Any other reply type is only logged, so the command neither completes nor fails on it.
        when (responseType) {
            CommandType.WHITELIST_DELETE1 -> commandCompleted(responseModel)
            // An ack does not finish the command; completion still waits for the delete echo.
            CommandType.D2D_FORWARD_AKN -> commandState = BluetoothCommandState.ACKNOWLEDGE_RECEIVED
            else -> {
                Timber.d( "WHITELIST DEL   ERROR")
            }
        }
    }
}
