/*
 * Requests the device's general information and parses the reply into a GeneralInfoResModel.
 * buildRequestData sends a bare GENERAL_INFO packet. packetReceived then handles two kinds of
 * packet: an acknowledgement, which only updates commandState, and a completion packet, whose byte
 * count picks one of two layouts. The completion branch reads fixed-width version fields, then a
 * type string that classifies the device as WSS_A, WSS or APS; that string may carry an alias, a
 * signal strength byte and a master name. Sizes that fit neither layout are reported through
 * notifyError instead of completing.
 */
package com.ixsafen.voxxware.ble.commands

import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.exceptions.InvalidResponseException
import com.ixsafen.voxxware.ble.models.req.EmptyReqModel
import com.ixsafen.voxxware.ble.models.res.GeneralInfoResModel
import com.ixsafen.voxxware.ble.packets.PacketDecoder
import com.ixsafen.voxxware.ble.packets.PacketEncoder
import com.ixsafen.voxxware.enumerators.BluetoothCommandState
import com.ixsafen.voxxware.enumerators.CommandType
import com.ixsafen.voxxware.enumerators.DeviceType

import java.util.Locale

import timber.log.Timber

internal class GeneralInfoCommand(connectionManager: BluetoothConnectionManager) : BluetoothCommandBase<EmptyReqModel, GeneralInfoResModel>(connectionManager) {
    override val emptyResponse = GeneralInfoResModel()

    override val receivingTimeout: Long = 2L

    /**
     * True, matching the GENERAL_INFO_AKN case handled in packetReceived, which moves commandState
     * to ACKNOWLEDGE_RECEIVED before any completion packet is parsed.
     */
    override val hasAcknowledge: Boolean = true

    override fun buildRequestData(reqModel: EmptyReqModel?) {

        val enc = PacketEncoder()
            .writeType(CommandType.GENERAL_INFO)

        val dPackets = enc.encode()

        addRequestData(dPackets.payload)
    }

    override fun packetReceived(
        responseType: CommandType,
        decoder: PacketDecoder,
        originalData: ByteArray
    ) {
        // Base handling runs first for every packet, before the type-specific parsing below;
        // response types other than AKN and COMPLETE fall through to the empty else branch.
        super.packetReceived(responseType, decoder, originalData)
        Timber.d("GENINFO Command PacketReceived %s", responseType.value)
        when (responseType) {
            CommandType.GENERAL_INFO_AKN -> {
                commandState = BluetoothCommandState.ACKNOWLEDGE_RECEIVED
            }
            CommandType.GENERAL_INFO_COMPLETE -> {
                val geninfo = GeneralInfoResModel()
                // Copies the full body into data before any read, so the raw bytes are kept
                // whichever layout is parsed.
                geninfo.data = decoder.cloneBytes()
                Timber.d("GENINFO Byte Size %s ", decoder.size)
                // Exact sizes 8, 9 and 32 use the short layout, which carries no release version,
                // so 1.0 is assumed. Because 32 is tested here first, it never reaches the >= 16
                // branch. In this layout, hardware major and minor are one byte each, the software
                // version is two bytes turned into decimal text, and the rest is read as a trimmed
                // string.
                if (decoder.size == 8L || decoder.size == 9L || decoder.size == 32L
                ) {
                    geninfo.releaseVersionMajor = 1
                    geninfo.releaseVersionMinor = 0
                    geninfo.hardwareVersionMajor = decoder.readHexLong(1).toInt()
                    geninfo.hardwareVersionMinor = decoder.readHexLong(1).toInt()
                    geninfo.softwareVersion = decoder.readHexLong(2).toString()
                    geninfo.type = decoder.readString(false, true, true).trimStart().trimEnd().toString()
                    commandCompleted(geninfo)
                } else if (decoder.size >= 16) {
                    geninfo.releaseVersionMajor = decoder.readHexLong(1).toInt()
                    geninfo.releaseVersionMinor = decoder.readHexLong(1).toInt()
                    // Skip the next six bytes
                    decoder.remove(6L)
                    geninfo.hardwareVersionMajor = decoder.readHexLong(1).toInt()
                    geninfo.hardwareVersionMinor = decoder.readHexLong(1).toInt()
                    geninfo.softwareVersion = decoder.readHexLong(2).toString()
                    Timber.d("GENINFO is 16L")
                    // A twelve-byte type field is read when at least twelve bytes are reported;
                    // otherwise the else branch reads whatever string is left.
                    if (decoder.size >= 12) {
                        val typeString = decoder.readBytesAsString(12, true, true).trimStart().trimEnd().toString()
                        var type = typeString.toUpperCase().removePrefix(DeviceType.APS.toProductName())
                        Timber.d("GENINFO Type ? %s", typeString)
                        // Order matters: WSS_A is tested before WSS, so a string containing both
                        // names is classified as WSS_A. The contains checks run on the trimmed
                        // string without uppercasing.
                        when {
                            typeString.contains(DeviceType.WSS_A.toProductName()) -> {
                                geninfo.type = DeviceType.WSS_A.toProductName()
                            }
                            typeString.contains(DeviceType.WSS.toProductName()) -> {
                                geninfo.type = DeviceType.WSS.toProductName()
                                // aliasName is the uppercased type string with the WSS name
                                // removed from its start. If the string does not start with that
                                // name, the whole uppercased string is kept.
                                type = typeString.toUpperCase(Locale.ROOT).removePrefix(DeviceType.WSS.toProductName())
                                geninfo.aliasName = type

                                // When bytes remain, the next byte is the master signal strength,
                                // and seven further bytes, when present, hold the master name.
                                if (decoder.size > 0 && decoder.size > 0) {
                                    geninfo.masterStrengthSignal = decoder.readByte().toInt()

                                    if(decoder.size >= 7) {
                                        val masterName = decoder.readBytesAsString(7, true, true)
                                        // An empty or null name stores null; otherwise the name
                                        // gets the DEI- prefix, unlike the DEIP- prefix used in
                                        // the APS branch.
                                        if(masterName.isNullOrEmpty()) {
                                            geninfo.masterName = null
                                        } else {
                                            geninfo.masterName = "DEI-$masterName"
                                        }
                                    }
                                }
                            }
                            // APS has no signal strength byte: the seven-byte master name follows
                            // the type string directly, and it is read only when at least seven
                            // bytes are reported.
                            typeString.contains(DeviceType.APS.toProductName()) -> {
                                geninfo.type = DeviceType.APS.toProductName()
                                type = typeString.toUpperCase(Locale.ROOT).removePrefix(DeviceType.APS.toProductName())
                                geninfo.aliasName = type

                                if (decoder.size >= 7) {
                                    val masterName = decoder.readBytesAsString(7, true, true)
                                    if(masterName.isNullOrEmpty()) {
                                        geninfo.masterName = null
                                    } else {
                                        geninfo.masterName = "DEIP-$masterName"
                                    }
                                }
                            }
                            else -> {
                                // Unrecognised names are kept verbatim as the type, with no alias
                                // or master fields set.
                                geninfo.type = typeString
                            }
                        }
                    } else {
                        geninfo.type = decoder.readString(false, true, true).trimStart().trimEnd().toString()
                    }

                    commandCompleted(geninfo)
                } else {
                    // Sizes below 16 other than 8 and 9 end here, and commandCompleted is not
                    // called.
                    notifyError(InvalidResponseException("Invalid GeneralInfoResponse"))
                }
            }
            else -> {
            }
        }
    }
}
