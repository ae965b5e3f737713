/*
 * Marker type shared by the response models. It declares no members.
 */
package com.ixsafen.voxxware.ble.models.res

interface ResInterface
