package com.ixsafen.voxxware.ble.commands.helpers

object Util {

    /**
     * Ensures correct format of file path, leading and trailing slashes
     */
    fun formatPath(directory: String): String {
        // An empty filename means the result always ends with a slash.
        return formatPath(directory, "")
    }

    /**
     * Ensures correct format of file path, leading and trailing slashes
     * @param directory supplied directory
     * @param filename supplied filename
     * @return properly formatted path
     */
    fun formatPath(directory: String, filename: String): String {
        val path: String
        // A blank directory, whitespace included, yields just "/". Only one slash is stripped from
        // each end, so "a/b/" becomes "/a/b/" and "//a//" stays "//a//".
        path = if (directory.isNotBlank()) {
            var temp = directory

            // remove leading slash
            if (temp.startsWith('/')) {
                temp = temp.removeRange(0, 1)
            }

            // remove trailing slash
            if (temp.endsWith('/')) {
                temp = temp.removeRange(temp.length - 1, temp.length)
            }

            "/$temp/"
        } else {
            "/"
        }

        // The filename is appended as given, with no slash handling. For example, ("a", "f.bin")
        // gives "/a/f.bin".
        return path + filename
    }

    //Convert [ByteArray] to [Long]
    fun bytesToHexLong(bytes: ByteArray): Long {
        val hexString = bytesToHexString(bytes)

        return if (hexString != "0".padEnd(bytes.size, '0'))
            // Parsed as signed base 16. [0x01, 0x2C] gives "012C", which is 300. Values above
            // 7FFFFFFFFFFFFFFF, such as 8 bytes with the top bit set, throw NumberFormatException.
            java.lang.Long.parseLong(hexString, 16) else 0
    }

    //Convert [ByteArray] to [String]
    fun bytesToHexString(bytes: ByteArray): String {
        var hexString = ""
        bytes.forEach{
            // Each byte becomes two uppercase digits, and negative bytes map to their unsigned
            // form (0xE8 gives "E8").
            hexString += String.format("%02X", it)
        }
        return hexString
    }
}
