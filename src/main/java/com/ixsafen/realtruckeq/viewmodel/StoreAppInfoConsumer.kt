/*
 * Stores each loaded app info on the view model by calling postValue on its _appInfo holder.
 */
package com.ixsafen.realtruckeq.viewmodel

import com.ixsafen.realtruckeq.repository.model.AppInfoModel

import io.reactivex.rxjava3.functions.Consumer

internal class StoreAppInfoConsumer(private val viewModel: DashboardViewModel) : Consumer<AppInfoModel> {
    override fun accept(it: AppInfoModel) {
        viewModel._appInfo.postValue(it)
    }
}
