/*
 * Opens a flash dump with a FLASH_OPEN packet and gathers the key/value entries streamed back
 * until a completion packet brings firmware details. Replies move the state to acknowledge and
 * then to receiving, and each FLASH_DUMP_PROGRESS adds one entry, read as raw data in DS4 mode or
 * with an optional text form otherwise. FLASH_DUMP_COMPLETE or FLASH_HARDWARE_ATTACHED reads four
 * strings, stores them on the response together with an NvfsDumpResult and completes;
 * NVFS_RD_ERROR reports a failure. responseModel and mValues are reused across runs and emptied in
 * buildRequestData.
 */
package com.ixsafen.voxxware.ble.commands

import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.exceptions.BluetoothCommandErrorException
import com.ixsafen.voxxware.ble.exceptions.PacketException
import com.ixsafen.voxxware.ble.models.req.EmptyReqModel
import com.ixsafen.voxxware.ble.models.res.NvfsDumpResModel
import com.ixsafen.voxxware.ble.models.res.ResPropertyItem
import com.ixsafen.voxxware.ble.nvfs.NvfsDumpResult
import com.ixsafen.voxxware.ble.packets.PacketDecoder
import com.ixsafen.voxxware.ble.packets.PacketEncoder
import com.ixsafen.voxxware.enumerators.BluetoothCommandState
import com.ixsafen.voxxware.enumerators.CommandType
import java.io.EOFException
import java.util.regex.Pattern

class NvfsDumpCommand(
    connectionManager: BluetoothConnectionManager,
    private val isDS4: Boolean = false
) :
    BluetoothCommandBase<EmptyReqModel, NvfsDumpResModel>(connectionManager) {


    /**
     * Firmware details from the last completion packet; they are only written in this class.
     */
    private var mOldModelFirmwareName:String? = null
    private var mOldModelFirmwareVersion:String? = null
    private var mOldModelBootVersion:String? = null
    private var mOldModelPlatform:String? = null

    override val hasAcknowledge: Boolean
        get() = true
    override val receivingTimeout: Long
        get() = 30
    override val emptyResponse: NvfsDumpResModel = NvfsDumpResModel()


    /**
     * One instance reused for every run instead of a new model per run.
     */
    private val responseModel = NvfsDumpResModel()
    /**
     * Filled only in DS4 mode and cleared by buildRequestData, so each run starts empty.
     */
    private val mValues = HashMap<String, ByteArray>()


    override fun buildRequestData(reqModel: EmptyReqModel?) {
        responseModel.data.clear()
        mValues.clear()

        // The FLASH_OPEN payload is these four fixed bytes, the same on every run.
        val data = mutableListOf<Byte>()
        data.add(0x03)
        data.add(0xE8.toByte())
        data.add(0x00)
        data.add(0x00)

        // FLASH_OPEN
        addRequestData(PacketEncoder().writeType(CommandType.FLASH_OPEN).writeBytes(data.toByteArray()).encode().payload)
    }


    /**
     * Matches any control character, so stripControlCharacters removes them all and leaves
     * printable text.
     */
    private val PATTERN_CONTROL_CHARACTERS = Pattern.compile("\\p{Cntrl}")
    private fun stripControlCharacters(input: String): String {
        return PATTERN_CONTROL_CHARACTERS.matcher(input).replaceAll("")
    }


    @Throws(PacketException::class, EOFException::class)
    override fun packetReceived(responseType: CommandType, decoder: PacketDecoder, originalData: ByteArray) {


        when (responseType) {

            CommandType.FLASH_OPEN_AKN   -> commandState = BluetoothCommandState.ACKNOWLEDGE_RECEIVED
            CommandType.FLASH_DUMP_BEGIN -> {
                commandState = BluetoothCommandState.RECEIVING_DATA
                // Clearing again drops entries if a second dump begins within the same run.
                responseModel.data.clear()
            }
            CommandType.FLASH_DUMP_PROGRESS -> {

                try {

                    // DS4 entries keep only raw data and are also kept by key, so a repeated key
                    // appears twice in the list but once in mValues with the later value.
                    if (isDS4) {
                        val key   = decoder.readString()
                        val value = decoder.readData()

                        responseModel.data.add(ResPropertyItem(key, null, value))
                        mValues[key] = value
                    } else {
                        val key = decoder.readString()
                        // Non-DS4 entries always get the cloned bytes; if the text read fails, the
                        // entry is still added with a null string.
                        val value = decoder.cloneBytes()
                        var stringValueWithNoLength: String? = null
                        try {
                            stringValueWithNoLength = decoder.readDataAsStringWithNoLength()
                        } catch (e: Throwable) {
                            // value is not readable as a string
                        }
                        val item = ResPropertyItem(key, stringValueWithNoLength, value)
                        responseModel.data.add(item)
                    }

                } catch (e: Throwable) {
                    // A decode failure is reported, but later packets are still handled by this
                    // method.
                    notifyError(e)
                }

            }
            CommandType.FLASH_DUMP_COMPLETE, CommandType.FLASH_HARDWARE_ATTACHED -> {
                // leading status byte is skipped
                decoder.readByte()
                // The four strings are read in order as name, version, boot version and platform,
                // each with control characters removed.
                val vFirmwareName = stripControlCharacters(decoder.readLegacyString())
                val vFirmwareVersion = stripControlCharacters(decoder.readLegacyString())
                val vFirmwareBootVersion = stripControlCharacters(decoder.readLegacyString())
                val vPlatform = stripControlCharacters(decoder.readLegacyString())
                mOldModelFirmwareName = vFirmwareName
                mOldModelFirmwareVersion = vFirmwareVersion
                mOldModelBootVersion = vFirmwareBootVersion
                mOldModelPlatform = vPlatform

                responseModel.mFirmwareName = vFirmwareName
                responseModel.mFirmwareVersion = vFirmwareVersion
                responseModel.mBootVersion = vFirmwareBootVersion
                responseModel.mPlatform = vPlatform
                // mValues is filled only in DS4 mode, so otherwise this result gets an empty map.
                responseModel.nvfsDump = NvfsDumpResult(mValues,vFirmwareName,vFirmwareVersion,vFirmwareBootVersion,vPlatform)

                commandCompleted(responseModel)
            }
            CommandType.NVFS_RD_ERROR ->
            {
                // The error carries the original packet bytes along with the response type.
                notifyError(BluetoothCommandErrorException(responseType, originalData))
            }
            else -> {}
        }
    }
}
