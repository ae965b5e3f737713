/*
 * Reads the whole phone whitelist from the device. The request is just the read type. The reply is
 * a row-data packet that holds fixed-size rows back to back. Each row is 26 bytes: an index byte,
 * a 6-byte phone id plus one skipped byte, 4 attribute bytes, a 13-byte padded name and a trailing
 * byte. The rows are decoded until the decoder is empty and added to a single response model, and
 * then the command completes. A forward-ack packet only sets ACKNOWLEDGE_RECEIVED.
 */
package com.ixsafen.voxxware.ble.commands.whitelist

import com.ixsafen.voxxware.ble.commands.BluetoothCommandBase
import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.models.req.EmptyReqModel
import com.ixsafen.voxxware.ble.models.res.D2DWhitelistResModel
import com.ixsafen.voxxware.ble.packets.PacketDecoder
import com.ixsafen.voxxware.ble.packets.PacketEncoder
import com.ixsafen.voxxware.ble.security.PhoneId
import com.ixsafen.voxxware.ble.whitelist.TrustedDevice
import com.ixsafen.voxxware.enumerators.BluetoothCommandState
import com.ixsafen.voxxware.enumerators.CommandType

import timber.log.Timber

class WhitelistReadCommand(connectionManager: BluetoothConnectionManager) :
    BluetoothCommandBase<EmptyReqModel, D2DWhitelistResModel>(connectionManager) {
    
    override val hasAcknowledge: Boolean = true
    /**
     * This is built by decoding the single byte 0xFF as US-ASCII. Removing padding from names
     * works only if readBytesAsString turns padding bytes into this same text.
     */
    private val NAME_CHARACTER_PADDING = String(byteArrayOf(0xFF.toByte()), Charsets.US_ASCII)
    /**
     * The model is a field and its list is never cleared, so rows from repeated row-data packets
     * pile up in it.
     */
    private val responseModel = D2DWhitelistResModel()


    override fun buildRequestData(reqModel: EmptyReqModel?) {

        val data = PacketEncoder()
            .writeType(CommandType.WHITELIST_READS)
            .encode()
            .payload

        addRequestData(data)
    }

    override val emptyResponse = D2DWhitelistResModel()

    override fun packetReceived(responseType: CommandType, decoder: PacketDecoder, originalData: ByteArray) {
        super.packetReceived(responseType, decoder, originalData)

        when (responseType) {
            CommandType.WHITELIST_ROWDATAS -> {
                // The loop reads whole 26-byte rows, so the packet is expected to hold a multiple
                // of that size.
                while (!decoder.isEmpty) {
                    val device = decodeTrustedDevice(decoder)
                    Timber.d("WHITELIST ROW DATA Adding trusted device [%s] to list.", device)

                    // This is overwritten for every row, so the model keeps the attributes of the
                    // last row decoded.
                    responseModel.attributes = device.attributes

                    responseModel.trustedDeviceList.add(
                        TrustedDevice(
                            device.index,
                            TrustedDevice.Type.PHONE,
                            device.phoneId,
                            device.name,
                            device.attributes,
                        )
                    )
                    Timber.d(
                        "WHITELIST ROW DATA READ phone " + device.phoneId + " -> " + device.getDisplayName() + " index " + device.index + " name ->" + device.name
                    )
                }
                // The command completes after the first row-data packet, so all rows must arrive
                // in that one packet.
                commandCompleted(responseModel)
            }
            CommandType.D2D_FORWARD_AKN -> commandState = BluetoothCommandState.ACKNOWLEDGE_RECEIVED
            else -> {
                Timber.d("WHITELIST ROW DATA  ERROR")
            }
        }

    }

    /**
     * Consumes 7 bytes: 6 for the id and one separator byte that is dropped.
     */
    private fun decodePhoneId(decoder: PacketDecoder): PhoneId {
        val id: PhoneId = PhoneId.from(decoder.readBytes(6))
        decoder.readByte()
        return id
    }

    private fun decodeName(decoder: PacketDecoder): String {
        // The name field is always 13 bytes; a name of "Bob" arrives padded and comes back as
        // "Bob" after the padding is removed.
        val tempName = decoder.readBytesAsString(13)

        Timber.d("WL decoded name $tempName".replace(NAME_CHARACTER_PADDING, ""))

        return tempName.replace(NAME_CHARACTER_PADDING, "")
    }

    private fun decodeTrustedDevice(decoder: PacketDecoder): TrustedDevice {
        // Masking gives an unsigned value, so a raw byte of -1 becomes 255.
        val index = decoder.readByte().toInt() and 0xFF
        val phoneId = decodePhoneId(decoder)
        val attributes = decoder.readBytes(4)
        val name = decodeName(decoder)

        // skip the trailing byte
        decoder.readByte()

        return TrustedDevice(index, TrustedDevice.Type.PHONE, phoneId, name, attributes)
    }

}
