/*
 * Requests one NVFS entry by name and completes with its bytes in an NvfsReadResModel, adding a
 * trimmed text form when the bytes read as a string. In DS4 mode the name comes from the stored
 * request; otherwise it is read from the front of the reply. An error reply fails the command when
 * shouldFailOnError is set, or else completes with the empty response. buildRequestData must run
 * before NVFS_RD_COMPLETE arrives in DS4 mode, because requestModel is lateinit and is read then.
 */
package com.ixsafen.voxxware.ble.commands

import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.exceptions.BluetoothCommandErrorException
import com.ixsafen.voxxware.ble.exceptions.PacketException
import com.ixsafen.voxxware.ble.models.req.NvfsReadReqModel
import com.ixsafen.voxxware.ble.models.res.NvfsReadResModel
import com.ixsafen.voxxware.ble.packets.PacketDecoder
import com.ixsafen.voxxware.ble.packets.PacketEncoder
import com.ixsafen.voxxware.enumerators.BluetoothCommandState
import com.ixsafen.voxxware.enumerators.CommandType
import java.io.EOFException
import java.io.InvalidClassException

class NvfsReadCommand : BluetoothCommandBase<NvfsReadReqModel, NvfsReadResModel> {
    /**
     * Delegates to the one-argument constructor first, then replaces the defaults with the given
     * flags.
     */
    constructor(connectionManager: BluetoothConnectionManager, shouldFailOnError: Boolean, isDs4: Boolean) : this(connectionManager){
        this.shouldFailOnError = shouldFailOnError
        this.isDs4 = isDs4
    }

    override val hasAcknowledge: Boolean
        get() = true

    override val emptyResponse: NvfsReadResModel = NvfsReadResModel()

    private lateinit var requestModel: NvfsReadReqModel

    /**
     * The one-argument constructor leaves these at true and false.
     */
    var shouldFailOnError: Boolean = true
    var isDs4 = false

    constructor(connectionManager: BluetoothConnectionManager) : super(connectionManager) {
    }

    @Throws(InvalidClassException::class)
    override fun buildRequestData(reqModel: NvfsReadReqModel?) {
        // A null request is turned into an InvalidClassException before requestModel is set.
        if (reqModel == null) {
            throw InvalidClassException("reqModel should not be null")
        }

        requestModel = reqModel
        addRequestData(PacketEncoder().writeType(CommandType.NVFS_RD).writeString(reqModel.name).encode().payload)
    }

    @Throws(PacketException::class, EOFException::class)
    override fun packetReceived(responseType: CommandType, decoder: PacketDecoder, originalData: ByteArray) {
        super.packetReceived(responseType, decoder, originalData)

        when (responseType) {
            CommandType.NVFS_RD_AKN -> {
                commandState = BluetoothCommandState.ACKNOWLEDGE_RECEIVED
            }
            CommandType.NVFS_RD_COMPLETE -> {
                val nvfsReadResModel = NvfsReadResModel()
                if (isDs4){
                    nvfsReadResModel.name  = requestModel.name
                    nvfsReadResModel.value = decoder.cloneBytes()
                }
                else {
                    // The name is read first, so the value is cloned from what follows it.
                    nvfsReadResModel.name = decoder.readString()
                    nvfsReadResModel.value = decoder.cloneBytes()
                }

                // E.g. if the cloned bytes start with two zero bytes, offset stops at 2 and
                // readBytes(2) skips them before the text read.
                val bytes = decoder.cloneBytes()
                var offset = 0
                var valueAsString: String? = null
                // Any failure leaves valueAsString null, while the name and value are still
                // returned.
                try {
                    // skip leading zero bytes before reading the text value
                    while (offset < bytes.size && bytes[offset].toInt() == 0) {
                        offset++
                    }

                    if (offset > 0) {
                        decoder.readBytes(offset)
                    }
                    valueAsString = decoder.readDataAsStringWithNoLength().trimStart().trimEnd()
                } catch (e: Throwable) {
                    // value is not readable as a string
                }
                nvfsReadResModel.valueAsString = valueAsString
                commandCompleted(nvfsReadResModel)
            }
            CommandType.NVFS_RD_ERROR -> {
                // With shouldFailOnError false, an error reply completes the command with the
                // shared emptyResponse.
                if (shouldFailOnError) {
                    notifyError(BluetoothCommandErrorException(responseType, originalData))
                } else {
                    commandCompleted(emptyResponse)
                }
            }
            else -> {}
        }
    }
}
