/*
 * Declares an empty class with no members, constructor parameters or behavior.
 */
package com.ixsafen.voxxware.ble.commands.ds4

class AddRowWhitelistCommand
