/*
 * Singleton zero-argument action; invoking it has no effect.
 */
package com.ixsafen.realtruckeq.ui.pairingConfirmation

/** No-op action. */
internal object PairAndSaveVehicleEmptyAction : () -> Unit {
    override fun invoke() {
        //noop
    }
}
