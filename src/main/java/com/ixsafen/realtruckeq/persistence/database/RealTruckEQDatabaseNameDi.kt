/*
 * Holds one string constant, DB_KEY, in a single place so that every reference uses the same text.
 */
package com.ixsafen.realtruckeq.persistence.database

object RealTruckEQDatabaseNameDi {
    const val DB_KEY = "TruckHeroDatabaseKey"
}
