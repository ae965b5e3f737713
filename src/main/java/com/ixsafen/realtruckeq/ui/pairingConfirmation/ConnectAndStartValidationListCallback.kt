/*
 * Ignores the received string list and always calls connectAndStartValidation(true) on the
 * fragment.
 */
package com.ixsafen.realtruckeq.ui.pairingConfirmation

internal class ConnectAndStartValidationListCallback(
    private val fragment: PairingConfirmationFragment
) :
    (List<String>) -> Unit {
    override fun invoke(it: List<String>) {
        fragment.connectAndStartValidation(true)
    }
}
