/*
 * Room row for the vehicle table, linking a vehicle to a user id with ds4 and ccm device names and
 * MAC addresses plus auth and session key strings.
 */
package com.ixsafen.realtruckeq.persistence.database.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.UUID

/**
 * Id defaults to a fresh random UUID string; every other column must be given.
 */
@Entity(tableName = "vehicle")
data class VehicleDbModel constructor(
    @PrimaryKey
    @ColumnInfo(name = "id")
    var id: String = UUID.randomUUID().toString(),

    @ColumnInfo(name = "user_id")
    var userId: String,

    @ColumnInfo(name = "vehicle_name")
    var vehicleName: String,

    @ColumnInfo(name = "ds4_name")
    var ds4Name: String,

    @ColumnInfo(name = "ds4_mac_address")
    var ds4MacAddress: String,

    @ColumnInfo(name = "ccm_name")
    var ccmName: String,

    @ColumnInfo(name = "ccm_mac_address")
    var ccmMacAddress: String,

    @ColumnInfo(name = "auth_key")
    var authKey: String,

    @ColumnInfo(name = "session_key")
    var sessionKey: String
)
