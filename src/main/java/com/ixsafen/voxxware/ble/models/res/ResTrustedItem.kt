/*
 * Describes one trusted-device entry by index, name, type, raw value and text form, plus an
 * optional phone id.
 */
package com.ixsafen.voxxware.ble.models.res

import com.ixsafen.voxxware.ble.security.PhoneId
import com.ixsafen.voxxware.ble.whitelist.TrustedDevice

open class ResTrustedItem : ResInterface {
    var index: Int? = null
    var name: String = ""
    var valueAsString: String? = null
    var value: ByteArray? = null
    var type: TrustedDevice.Type? = null

    var phoneId: PhoneId? = null

    /**
     * Leaves every field at its default. The second constructor sets every field except phoneId.
     */
    constructor()

    constructor(index: Int, name: String, valueAsString: String, type: TrustedDevice.Type, value: ByteArray?) {
        this.index = index
        this.name = name
        this.valueAsString = valueAsString
        this.type = type
        this.value = value
    }
}
