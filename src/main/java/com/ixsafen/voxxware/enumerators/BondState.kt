/*
 * Maps Android bond state codes to constants.
 */
package com.ixsafen.voxxware.enumerators

enum class BondState(val deviceType: Int) {
    NONE(10), // Same as BluetoothDevice.BOND_NONE,
    BONDING(11), // Same as BluetoothDevice.BOND_BONDING,
    BONDED(12); // Same as BluetoothDevice.BOND_BONDED,

    companion object {

        /**
         * Only 11 and 12 are matched; every other code, 10 or any unrecognized number, becomes
         * NONE.
         */
        fun from(intValue: Int): BondState {
            return when (intValue) {
                11 -> BONDING
                12 -> BONDED
                else -> {
                    NONE
                }
            }
        }
    }
}
