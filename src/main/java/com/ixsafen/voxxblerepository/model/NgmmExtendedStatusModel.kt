/*
 * Holds a snapshot of vehicle status as independent boolean flags, each defaulting to false, so
 * any flag a producer does not set stays off.
 */
package com.ixsafen.voxxblerepository.model

/**
 * Being a data class, equality and copy cover all twenty-two flags, so copy(siren = true) changes
 * one flag and keeps the rest.
 */
data class NgmmExtendedStatusModel(
    val lock: Boolean = false,
    val arm: Boolean = false,
    val ignition: Boolean = false,
    val parkingLight: Boolean = false,
    val siren: Boolean = false,
    val valetMode: Boolean = false,
    val rsIsRunning: Boolean = false,
    val pagingCarFindOrPanic: Boolean = false,
    val doorTrigger: Boolean = false,
    val trunkTrigger: Boolean = false,
    val hoodTrigger: Boolean = false,
    val warnAway: Boolean = false,
    val shockSensor: Boolean = false,
    val readyMode: Boolean = false,
    val dtcCodePresent: Boolean = false,
    val alertCondition: Boolean = false,
    val rsRunChange: Boolean = false,
    val panicChange: Boolean = false,
    val rsArm: Boolean = false,
    val rsSiren: Boolean = false,
    val rsPanic: Boolean = false,
    val supportChange: Boolean = false,
)
