/*
 * Request model holding just a master name, empty by default.
 */
package com.ixsafen.voxxware.ble.models.req

class UnPairDS4Model(): ReqInterface {
    var masterName: String = ""

    constructor(name: String) : this() {
        this.masterName = name
    }
}
