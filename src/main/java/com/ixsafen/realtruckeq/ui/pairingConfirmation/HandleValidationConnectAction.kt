package com.ixsafen.realtruckeq.ui.pairingConfirmation

/** Reconnects and restarts validation; the list argument is ignored. */
internal class HandleValidationConnectAction(private val fragment: PairingConfirmationFragment) : (List<String>) -> Unit {
    override fun invoke(it: List<String>) {
        // Always passes true, whatever the list holds, even when it is empty.
        fragment.connectAndStartValidation(true)
    }
}
