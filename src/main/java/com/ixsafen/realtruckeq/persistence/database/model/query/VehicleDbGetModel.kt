package com.ixsafen.realtruckeq.persistence.database.model.query

import androidx.room.ColumnInfo
import androidx.room.Embedded
import com.ixsafen.realtruckeq.persistence.database.model.VehicleDbModel

/**
 * Room query result: the selected columns must include every vehicle column plus "is_selected",
 * where 0 maps to false.
 */
data class VehicleDbGetModel constructor(
    @Embedded
    val vehicle: VehicleDbModel,

    @ColumnInfo(name = "is_selected", typeAffinity = ColumnInfo.INTEGER)
    val isSelected: Boolean
)
