package com.ixsafen.voxxcore.util.extension

import java.util.UUID

object UUIDExt {

    /**
     * The all-zero UUID, 00000000-0000-0000-0000-000000000000.
     */
    fun empty(): UUID = UUID(0L, 0L)
}

fun UUID.isEmpty(): Boolean = this == UUIDExt.empty()

/**
 * Throws IllegalArgumentException when the string is not a UUID.
 */
fun String.toUUID(): UUID = UUID.fromString(this)

fun String.toUUIDOrNull(): UUID? = try {
    toUUID()
} catch (e: IllegalArgumentException) {
    null
}
