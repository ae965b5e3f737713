/*
 * Request model carrying a target path, the bytes of a file and, optionally, the bytes of a
 * signature file, all read through the Android ContentResolver. The path is set either by setPath
 * through Util.formatPath or, when decodeDirFromFileData is true, from a zero-terminated ASCII
 * prefix of the file content, which is then removed from fileData. Each loadFile call replaces
 * fileData.
 */
package com.ixsafen.voxxware.ble.models.req

import android.content.Context
import android.net.Uri
import com.ixsafen.voxxware.ble.commands.helpers.Util
import java.io.InputStream

class GfsWriteReqModel() : ReqInterface {
    /**
     * Contain file directory and file name
     */
    var path: String = ""

    /**
     * Contain data from file
     */
    var fileData = mutableListOf<Byte>()

    /**
     * Contain data from signature file
     */
    var signatureData = mutableListOf<Byte>()

    constructor(directory: String, filename: String) : this() {
        setPath(directory, filename)
    }

    constructor(
        context: Context,
        fileUri: Uri,
        decodeDirFromFileData: Boolean = false,
    ) : this() {
        this.loadFile(context, fileUri, null, decodeDirFromFileData)
    }

    constructor(
        context: Context,
        fileUri: Uri,
        fileSignatureUri: Uri?,
        decodeDirFromFileData: Boolean = false,
    ) : this() {
        this.loadFile(context, fileUri, fileSignatureUri, decodeDirFromFileData)
    }

    fun setPath(directory: String, filename: String) {
        path = Util.formatPath(directory, filename)
    }

    /**
     *
     * @param decodeDirFromFileData true if need decode directory name from [fileUri]
     */
    fun loadFile(
        context: Context,
        fileUri: Uri,
        fileSignatureUri: Uri?,
        decodeDirFromFileData: Boolean,
    ) {
        val fileData: ByteArray = convertFileToByteArray(context, fileUri)
        val dataByteList: MutableList<Byte> = fileData.toMutableList()

        // Bytes 'd','i','r',0,7,8 give path "dir" and fileData [7,8]. If there is no zero byte,
        // the whole content becomes the path and fileData ends up empty.
        if (decodeDirFromFileData) {
            val dirName = mutableListOf<Byte>()

            // Find directory name
            while (dataByteList.size > 0) {
                val nextByte = dataByteList[0]
                dataByteList.removeAt(0)
                // The zero terminator is consumed but not added to the name.
                if (nextByte == 0.toByte()) {
                    break
                }

                dirName.add(nextByte)
            }

            // Convert dirName in String
            this.path = String(dirName.toByteArray(), Charsets.US_ASCII)
        }

        this.fileData.clear()
        this.fileData.addAll(dataByteList)
        // A null signature Uri leaves any earlier signatureData unchanged.
        fileSignatureUri?.let {
            this.signatureData.clear()
            val fileSignatureData = convertFileToByteArray(context, it)
            this.signatureData.addAll(fileSignatureData.toList())
        }
    }

    /**
     * Convert file from [fileUri] to byte array
     */
    private fun convertFileToByteArray(context: Context, fileUri: Uri): ByteArray {
        // A null stream from the resolver gives an empty array instead of an error, and use closes
        // the stream after reading.
        val file: InputStream = context.contentResolver.openInputStream(fileUri) ?: return byteArrayOf()

        return file.use { it.readBytes() }
    }
}
