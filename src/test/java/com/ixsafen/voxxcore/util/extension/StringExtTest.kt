/*
 * Checks that sha256() gives the lower-case hex SHA-256 of a string's UTF-8 bytes, on plain ASCII
 * and on multibyte characters.
 */
package com.ixsafen.voxxcore.util.extension

import org.junit.Assert.assertEquals
import org.junit.Test

class StringExtTest {

    @Test
    fun sha256IsTheLowerCaseHexDigestOfTheUtf8Bytes() {
        assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad", "abc".sha256())
        assertEquals("6c982c367b044b42c624e943f224a0d104f479a08eb09d5d840c55f21ae131de", "é密码".sha256())
    }
}
