/*
 * Sorts trusted-device models by displayName via compareValues; every element must be an
 * NgmmTrustedDeviceModel or the cast throws ClassCastException.
 */
package com.ixsafen.realtruckeq.ui.pairingConfirmation

import com.ixsafen.voxxblerepository.model.NgmmTrustedDeviceModel

class DisplayNameComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as NgmmTrustedDeviceModel).displayName, (o2 as NgmmTrustedDeviceModel).displayName)
    }
}
