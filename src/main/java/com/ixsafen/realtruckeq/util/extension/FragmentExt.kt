/*
 * Reaches the application's Dagger component from a fragment through its host activity;
 * requireActivity throws when the fragment is detached.
 */
package com.ixsafen.realtruckeq.util.extension

import androidx.fragment.app.Fragment

import com.ixsafen.realtruckeq.RealTruckEQApplication
import com.ixsafen.realtruckeq.di.RetraxApplicationComponent

val Fragment.realTruckEQApplication: RealTruckEQApplication
    get() = requireActivity().application as RealTruckEQApplication

fun Fragment.getDaggerComponent(): RetraxApplicationComponent = realTruckEQApplication.component
