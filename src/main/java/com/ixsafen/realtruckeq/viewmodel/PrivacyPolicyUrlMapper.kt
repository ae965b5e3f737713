/*
 * Extracts the privacy policy URL from loaded app info, returning it as is.
 */
package com.ixsafen.realtruckeq.viewmodel

import com.ixsafen.realtruckeq.repository.model.AppInfoModel

import io.reactivex.rxjava3.functions.Function

internal object PrivacyPolicyUrlMapper : Function<AppInfoModel, String> {
    override fun apply(it: AppInfoModel) = it.privacyPolicyUrl
}
