package com.ixsafen.voxxcore.util.extension

import java.util.concurrent.ExecutorService

/**
 * Shuts the executor down once its running task ends; safe to call from inside that task, as
 * shutdown does not wait for or interrupt it. New tasks are refused from then on.
 */
fun ExecutorService.autoShutdown() {
    if (!isShutdown) {
        shutdown()
    }
}
