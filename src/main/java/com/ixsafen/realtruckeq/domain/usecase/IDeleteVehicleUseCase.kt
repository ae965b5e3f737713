/*
 * Contract for deleting a vehicle by UUID and reporting the resulting selection and vehicle count.
 */
package com.ixsafen.realtruckeq.domain.usecase

import com.ixsafen.realtruckeq.domain.model.DeleteVehicleResult
import io.reactivex.rxjava3.core.Single
import java.util.UUID

interface IDeleteVehicleUseCase {
    fun delete(vehicleId: UUID): Single<DeleteVehicleResult>
}
