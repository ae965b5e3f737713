/*
 * Returns the given CCMStatus unchanged, passing null through as null.
 */
package com.ixsafen.realtruckeq.viewmodel

import com.ixsafen.voxxblerepository.model.CCMStatus

internal object CcmStatusIdentity : Function1<CCMStatus?, CCMStatus?> {
    override operator fun invoke(status: CCMStatus?) = status
}
