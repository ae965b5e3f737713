/*
 * Request model holding one path, which Util.formatPath builds from a directory and a filename.
 */
package com.ixsafen.voxxware.ble.models.req

import com.ixsafen.voxxware.ble.commands.helpers.Util

class GfsDelReqModel() : ReqInterface {
    var path = ""

    constructor(directory: String, filename: String) : this() {
        path = Util.formatPath(directory, filename)
    }
}
