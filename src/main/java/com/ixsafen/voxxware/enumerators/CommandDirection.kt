package com.ixsafen.voxxware.enumerators

/**
 * This is an indicator on the VoxxCommand to indicate if the command is one way -> executed, no response
 * or two ways -> executed, wait for response
 */
enum class CommandDirection{
   ONE_WAY,
   TWO_WAYS
}
