/*
 * Defines the contract for listing acknowledgement entries, which are delivered as one RxJava
 * Single.
 */
package com.ixsafen.realtruckeq.repository

import com.ixsafen.realtruckeq.repository.model.AcknowledgementModel

import io.reactivex.rxjava3.core.Single

interface IAcknowledgementsRepository {
    fun listAll(): Single<List<AcknowledgementModel>>
}
