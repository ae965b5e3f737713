/*
 * Contract for recreating the demo account and returning it as a UserModel.
 */
package com.ixsafen.realtruckeq.domain.usecase

import com.ixsafen.realtruckeq.repository.model.UserModel
import io.reactivex.rxjava3.core.Single

interface IAddDemoUserUseCase {
    fun add(): Single<UserModel>
}
