/*
 * Request model carrying a single position, which defaults to 1.
 */
package com.ixsafen.voxxware.ble.models.req

class PlaySoundReqModel: ReqInterface {
    var position = 1
}
