/*
 * Holds a progress message on a ViewModel, so it survives configuration changes.
 */
package com.ixsafen.voxxware.ble.connection

import androidx.lifecycle.ViewModel

class MasterViewModel : ViewModel() {
    var progressText: String = ""
}
