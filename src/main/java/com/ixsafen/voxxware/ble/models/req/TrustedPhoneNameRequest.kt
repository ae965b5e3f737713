/*
 * Class with no members that, unlike the other request models, does not implement ReqInterface.
 */
package com.ixsafen.voxxware.ble.models.req

class TrustedPhoneNameRequest
