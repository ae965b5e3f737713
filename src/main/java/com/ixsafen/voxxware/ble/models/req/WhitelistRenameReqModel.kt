/*
 * Request model pairing an index with a name; as a data class, it compares by value.
 */
package com.ixsafen.voxxware.ble.models.req

data class WhitelistRenameReqModel(
    val index: Int,
    val name: String
) : ReqInterface
