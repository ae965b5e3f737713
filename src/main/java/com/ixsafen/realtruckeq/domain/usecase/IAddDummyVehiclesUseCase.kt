/*
 * Contract for adding a given number of placeholder vehicles, completing when done.
 */
package com.ixsafen.realtruckeq.domain.usecase

import io.reactivex.rxjava3.core.Completable

interface IAddDummyVehiclesUseCase {
    fun add(count: Int): Completable
}
