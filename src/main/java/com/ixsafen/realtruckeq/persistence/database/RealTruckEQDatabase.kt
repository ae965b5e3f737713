/*
 * Declares the Room database with six entity tables at schema version 7. It exposes one DAO per
 * table through abstract accessors, and Room generates their implementations. The companion object
 * supplies the database name and the list of migrations for whatever builds the database.
 */
package com.ixsafen.realtruckeq.persistence.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.migration.Migration

import com.ixsafen.realtruckeq.persistence.database.dao.AppSettingsDao
import com.ixsafen.realtruckeq.persistence.database.dao.AuthInfoDao
import com.ixsafen.realtruckeq.persistence.database.dao.SecurityQuestionDao
import com.ixsafen.realtruckeq.persistence.database.dao.UserDao
import com.ixsafen.realtruckeq.persistence.database.dao.UserRegistrationDao
import com.ixsafen.realtruckeq.persistence.database.dao.VehicleDao
import com.ixsafen.realtruckeq.persistence.database.model.AppSettingsDbModel
import com.ixsafen.realtruckeq.persistence.database.model.AuthInfoDbModel
import com.ixsafen.realtruckeq.persistence.database.model.SecurityQuestionDbModel
import com.ixsafen.realtruckeq.persistence.database.model.UserDbModel
import com.ixsafen.realtruckeq.persistence.database.model.UserRegistrationDbModel
import com.ixsafen.realtruckeq.persistence.database.model.VehicleDbModel

/**
 * Each class listed in entities becomes a table. Changing any entity's columns or the set of
 * entities requires raising version, because Room checks the stored schema against this
 * declaration when it opens the database.
 */
@Database(
    entities = [
        UserDbModel::class,
        SecurityQuestionDbModel::class,
        AuthInfoDbModel::class,
        AppSettingsDbModel::class,
        VehicleDbModel::class,
        UserRegistrationDbModel::class,
    ],
    version = 7,
)
abstract class RealTruckEQDatabase : RoomDatabase() {

    companion object {
        const val DATABASE_NAME = "realtruck_eq_db"
        /**
         * Returns an empty array, so this class defines no migration steps between schema
         * versions.
         */
        fun getAllMigrations() = emptyArray<Migration>()
    }

    /**
     * Each accessor returns the Room-generated DAO for this database instance, and that DAO runs
     * its queries against this instance.
     */
    abstract fun userDao(): UserDao
    abstract fun securityQuestionDao(): SecurityQuestionDao
    abstract fun authInfoDao(): AuthInfoDao
    abstract fun appSettingsDao(): AppSettingsDao
    abstract fun vehicleDao(): VehicleDao
    abstract fun userRegistrationDao(): UserRegistrationDao
}
