/*
 * Lists directory entries, each with a name and a size that may be unknown.
 */
package com.ixsafen.voxxware.ble.models.res

class GfsDirResModel : ResInterface {
    var dirItems: MutableList<DirItem> = ArrayList()

    class DirItem {
        var name: String = ""
        var size: Long? = null
    }

}
