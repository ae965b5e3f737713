/*
 * Implements the member-less IAuthRepository, taking a RealTruckEQDatabase constructor parameter.
 */
package com.ixsafen.realtruckeq.repository

import com.ixsafen.realtruckeq.persistence.database.RealTruckEQDatabase

class AuthRepository(
    database: RealTruckEQDatabase
) : IAuthRepository
