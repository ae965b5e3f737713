package com.ixsafen.voxxware.ble.commands.helpers

/**
 * Custom callback exception for command specific Exception
 */
class CustomExceptionCallBack(message: String) : Exception(message)
