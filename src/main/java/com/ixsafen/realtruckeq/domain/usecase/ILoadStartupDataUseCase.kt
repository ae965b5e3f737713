package com.ixsafen.realtruckeq.domain.usecase

import com.ixsafen.realtruckeq.repository.model.StartupDataModel

import io.reactivex.rxjava3.core.Single

/**
 * A model whose user is null means no preloaded data was found at startup.
 */
interface ILoadStartupDataUseCase {
    /**
     * Will be assumed as preloaded and ready for consumption when able to find a user. A model
     * without user is emitted if the data is not preloaded
     */
    fun load(): Single<StartupDataModel>
}
