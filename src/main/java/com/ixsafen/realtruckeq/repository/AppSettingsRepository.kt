/*
 * Declares AppSettingsRepository, a class with no members, constructor parameters or supertypes.
 */
package com.ixsafen.realtruckeq.repository

class AppSettingsRepository
