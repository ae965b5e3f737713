/*
 * Request model with no fields, implementing the empty ReqInterface.
 */
package com.ixsafen.voxxware.ble.models.req

class EmptyReqModel : ReqInterface {
}
