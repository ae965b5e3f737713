/*
 * Exception with no message or fields, identified only by its type.
 */
package com.ixsafen.realtruckeq.domain.exception

class SecurityQuestionNotFoundException : Exception()
