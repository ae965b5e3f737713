package com.ixsafen.voxxware.ble.models.res

/**
 * Single property response item
 */
open class ResPropertyItem(
    var name: String = "",
    var valueAsString: String? = null,
    var value: ByteArray? = null,
) : ResInterface
