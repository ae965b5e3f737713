/*
 * Wraps an authentication signature in an XKL packet of type FLASH_NVFS_AUTHSIG, built once when
 * the object is constructed.
 */
package com.ixsafen.voxxware.ble.nvfs

import com.ixsafen.voxxware.ble.packets.XklPacket
import com.ixsafen.voxxware.ble.packets.XklPacketEncoder
import com.ixsafen.voxxware.ble.packets.XklPacketType

class NvfsAuthenticationSignatureRequest(authenticationSignature: ByteArray) {
    companion object {
        private const val AUTHENTICATION_SIGNATURE_EXPECTED_BYTE_COUNT = 40
    }

    /**
     * The signature is written as data with a ONE_BYTE length size, unlike NvfsWriteRequest, which
     * calls writeData without one.
     */
    val packet: XklPacket =
        XklPacket
            .encoder()
            .writeType(XklPacketType.FLASH_NVFS_AUTHSIG)
            .writeData(authenticationSignature, XklPacketEncoder.DataLengthSize.ONE_BYTE)
            .encode()
}
