/*
 * Casts the host activity's application to RealTruckEQApplication to reach its Dagger component;
 * any other application class makes the cast throw.
 */
package com.ixsafen.realtruckeq.util.extension

import android.app.Activity

import com.ixsafen.realtruckeq.RealTruckEQApplication
import com.ixsafen.realtruckeq.di.RetraxApplicationComponent

val Activity.realTruckEQApplication: RealTruckEQApplication
    get() = application as RealTruckEQApplication

val Activity.daggerComponent: RetraxApplicationComponent
    get() = realTruckEQApplication.component
