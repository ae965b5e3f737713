/*
 * Request model carrying only a master name, empty by default.
 */
package com.ixsafen.voxxware.ble.models.req

class PairReqModel() : ReqInterface {
    var masterName: String = ""

    constructor(name: String) : this() {
        this.masterName = name
    }
}
