package com.ixsafen.voxxware.enumerators

/**
 * Used to define the endianness of a field
 * LITTLE - the contents of the field is little endian
 * BIG - the contents of the field is big endian
 */
enum class Endianness {
    LITTLE, BIG
}
