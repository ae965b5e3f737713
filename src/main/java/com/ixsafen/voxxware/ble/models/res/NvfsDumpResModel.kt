/*
 * Gathers NVFS dump results: property items, firmware, boot and platform strings, and the parsed
 * dump.
 */
package com.ixsafen.voxxware.ble.models.res

import com.ixsafen.voxxware.ble.nvfs.NvfsDumpResult

class NvfsDumpResModel : ResInterface {
    var data: MutableList<ResPropertyItem> = ArrayList()

    var mFirmwareVersion: String? = null
    var mBootVersion: String? = null
    var mPlatform: String? = null
    var mFirmwareName: String? = null

    var nvfsDump: NvfsDumpResult? = null
}
