/*
 * Tags each CCM status with the operation this instance was built with, so later steps can see
 * which operation the status belongs to.
 */
package com.ixsafen.realtruckeq.viewmodel

import com.ixsafen.voxxblerepository.model.CCMStatus
import com.ixsafen.voxxware.ble.enumerators.CCMOperation

import io.reactivex.rxjava3.functions.Function

import java.util.Optional

internal class CcmStatusWithOperation(private val operation: Optional<CCMOperation>) :
    Function<CCMStatus, Pair<CCMStatus, Optional<CCMOperation>>> {
    /**
     * Every status gets the same Optional, and an empty one is passed on unchanged.
     */
    override fun apply(status: CCMStatus) = status to operation
}
