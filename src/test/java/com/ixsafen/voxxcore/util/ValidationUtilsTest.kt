/*
 * Checks isValidEmail on three good addresses and on seven bad ones: empty, no @, nothing after or
 * before @, no dot in the domain, a space, and a doubled @. Each input is also the assertion
 * message.
 */
package com.ixsafen.voxxcore.util

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ValidationUtilsTest {

    @Test
    fun isValidEmailAcceptsAddressesAndRejectsTheRest() {
        listOf("a@b.example", "john.smith+truck@mail.example.com", "demo@sample.example")
            .forEach { assertTrue(it, ValidationUtils.isValidEmail(it)) }
        listOf("", "john", "john@", "@mail.example", "john@mail", "john smith@mail.example", "john@@mail.example")
            .forEach { assertFalse(it, ValidationUtils.isValidEmail(it)) }
    }
}
