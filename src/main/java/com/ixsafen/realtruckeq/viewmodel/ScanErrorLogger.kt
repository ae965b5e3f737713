/*
 * Logs an error from CCM status scanning through Timber and returns Unit.
 */
package com.ixsafen.realtruckeq.viewmodel

import timber.log.Timber

internal object ScanErrorLogger : Function1<Throwable, Unit> {
    override operator fun invoke(ex: Throwable) {
        Timber.e(ex, "Error while scanning for CCM Status")
    }
}
