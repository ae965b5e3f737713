package com.ixsafen.voxxware.ble.models.res

/**
 * Response for Nvfs read request
 */
class NvfsReadResModel : ResPropertyItem()
