/*
 * Holds the bytes of a file read over GFS, with its directory and name.
 */
package com.ixsafen.voxxware.ble.models.res

class GfsReadResModel : ResInterface {
    var filename: String = ""
    var directory: String = ""
    var data: List<Byte> = ArrayList()

    /**
     * Adds a leading or trailing slash only when it is missing, so both logs and /logs/ become
     * /logs/ before the filename.
     */
    fun getPath(): String {
        var fullPath = "/$directory"
        if (directory.startsWith("/")) {
            fullPath = directory
        }
        if (!directory.endsWith("/")) {
            fullPath += "/"
        }
        return fullPath + filename
    }
}
