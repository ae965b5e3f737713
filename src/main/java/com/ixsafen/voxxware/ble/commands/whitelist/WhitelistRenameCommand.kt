/*
 * Sends a new name for one whitelist slot. The payload is the rename type, then the slot index as
 * a raw byte, then four zero attribute bytes, then the name as US-ASCII after maybeRestrictName
 * has cut it to at most 11 characters and trimmed it. The index is not range-checked here. An echo
 * of the rename type completes the command with no result model, and any other reply is only
 * logged.
 */
package com.ixsafen.voxxware.ble.commands.whitelist

import com.ixsafen.voxxware.ble.commands.BluetoothCommandBase
import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.models.req.WhitelistRenameReqModel
import com.ixsafen.voxxware.ble.models.res.EmptyResModel
import com.ixsafen.voxxware.ble.packets.PacketDecoder
import com.ixsafen.voxxware.ble.packets.PacketEncoder
import com.ixsafen.voxxware.enumerators.CommandType

import timber.log.Timber

class WhitelistRenameCommand(connectionManager: BluetoothConnectionManager) :
    BluetoothCommandBase<WhitelistRenameReqModel, EmptyResModel>(connectionManager) {

    companion object {
        private const val MAX_NAME_LENGTH = 11
        /**
         * The attribute bytes are always sent as zeros, whatever the slot currently holds.
         */
        private val DEFAULT_ATTRIBUTES = byteArrayOf(0, 0, 0, 0)
    }

    override val emptyResponse = EmptyResModel()

    override fun buildRequestData(reqModel: WhitelistRenameReqModel?) {
        val data = PacketEncoder()
            .writeType(CommandType.WHITELIST_NAME1)
            .writeRaw(reqModel!!.index.toByte())
            .writeBytes(DEFAULT_ATTRIBUTES)
            .writeBytes(maybeRestrictName(reqModel.name).toByteArray(Charsets.US_ASCII))
            .encode()
            .payload
        addRequestData(data)
    }

    /**
     * Truncation happens before trimming, so leading spaces count toward the 11. For example, "
     * LivingRoomTV" becomes "  LivingRoo" and then "LivingRoo".
     */
    private fun maybeRestrictName(n: String): String {
        return if (n.length > MAX_NAME_LENGTH) {
            Timber.d(
                    "The received name [%s] is bigger than maximum length of [%d], truncating it to fit maximum length.",
                n,
                MAX_NAME_LENGTH
            )
            n.substring(0, MAX_NAME_LENGTH).trim { it <= ' ' }
        } else {
            // Trimming drops spaces and control characters at both ends, since each is at or below
            // ' '.
            n.trim { it <= ' ' }
        }
    }


    override fun packetReceived(responseType: CommandType, decoder: PacketDecoder, originalData: ByteArray) {
        super.packetReceived(responseType, decoder, originalData)

        when (responseType) {
            CommandType.WHITELIST_NAME1 -> commandCompleted()
            else -> Timber.d("Process Write Name is Done with Error $responseType")
        }

    }
}
