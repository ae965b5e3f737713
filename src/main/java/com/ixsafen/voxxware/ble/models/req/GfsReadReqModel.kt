/*
 * Request model whose getPath joins the directory and the filename with slashes.
 */
package com.ixsafen.voxxware.ble.models.req

class GfsReadReqModel : ReqInterface {
    var filename = ""
    var directory = ""

    /**
     * Directory "a" with filename "f.bin" gives "/a/f.bin", and an empty directory gives "/f.bin".
     */
    fun getPath(): String {
        var directory = directory
        if (!directory.startsWith("/"))
            directory = "/$directory"
        if (!directory.endsWith("/"))
            directory = "$directory/"
        directory += filename
        return directory
    }
}
