/*
 * Message-less exception; callers tell this failure apart only by its type.
 */
package com.ixsafen.voxxblerepository.exception

class AuthenticationFailedException : Exception()
