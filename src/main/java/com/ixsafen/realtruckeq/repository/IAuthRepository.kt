/*
 * Declares IAuthRepository, an interface without members, implemented by AuthRepository.
 */
package com.ixsafen.realtruckeq.repository

interface IAuthRepository
