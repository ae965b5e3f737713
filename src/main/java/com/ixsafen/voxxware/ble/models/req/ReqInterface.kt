/*
 * Marker interface shared by the request models; it declares no members.
 */
package com.ixsafen.voxxware.ble.models.req

interface ReqInterface {
}
