/*
 * Request model holding a directory path, formatted through Util.formatPath either in the
 * constructor or later through setDirectory.
 */
package com.ixsafen.voxxware.ble.models.req

import com.ixsafen.voxxware.ble.commands.helpers.Util

class GfsDirReqModel() : ReqInterface {
    var path = ""

    constructor(directory: String) : this() {
        path = Util.formatPath(directory)
    }

    fun setDirectory(directory: String) {
        path = Util.formatPath(directory)
    }
}
