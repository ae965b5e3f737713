/*
 * Supplies an auth key and a session key for a given device name, each as an RxJava Maybe of
 * bytes.
 */
package com.ixsafen.voxxware.ble.provider

import io.reactivex.rxjava3.core.Maybe

interface INgmmAuthDataProvider {
    fun getAuthKey(deviceName: String): Maybe<ByteArray>
    fun getSessionKey(deviceName: String): Maybe<ByteArray>
}
