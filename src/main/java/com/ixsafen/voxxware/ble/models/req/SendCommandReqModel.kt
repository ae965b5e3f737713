/*
 * Request model wrapping one D2DRequest, which stays null after the no-argument constructor.
 */
package com.ixsafen.voxxware.ble.models.req

import com.ixsafen.voxxware.ble.commands.ds4.D2DRequest

class SendCommandReqModel() : ReqInterface {
    var request: D2DRequest? = null

    constructor(d2DRequest: D2DRequest) : this() {
        request = d2DRequest
    }
}
