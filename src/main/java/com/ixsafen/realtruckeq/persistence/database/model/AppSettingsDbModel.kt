/*
 * Room entity for one app settings row stored under the fixed key "1", with a nullable security
 * type.
 */
package com.ixsafen.realtruckeq.persistence.database.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "app_settings")
data class AppSettingsDbModel(@PrimaryKey val id: String = "1", val securityType: String?) {
    companion object {
        /**
         * Builds that fixed-key row with no security type set.
         */
        fun default() = AppSettingsDbModel("1", null)
    }
}
