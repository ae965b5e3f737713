/*
 * Defines getInfo, which asynchronously emits one AppInfoModel through a Single.
 */
package com.ixsafen.realtruckeq.repository

import com.ixsafen.realtruckeq.repository.model.AppInfoModel

import io.reactivex.rxjava3.core.Single

interface IAppInfoRepository {
    fun getInfo(): Single<AppInfoModel>
}
