/*
 * Builds one AppInfoModel describing the app and the phone it runs on. It draws on Build fields,
 * fixed constants and two URLs converted from BuildConfig int arrays, and returns the model as an
 * already-completed Single.
 */
package com.ixsafen.realtruckeq.di.implementation

import android.os.Build

import com.ixsafen.realtruckeq.BuildConfig
import com.ixsafen.realtruckeq.repository.IAppInfoRepository
import com.ixsafen.realtruckeq.repository.model.AppInfoModel
import com.ixsafen.voxxcore.util.StringUtils

import io.reactivex.rxjava3.core.Single

class AppInfoRepositoryImpl : IAppInfoRepository {
    override fun getInfo(): Single<AppInfoModel> {
        // Only the first character is uppercased. The rest of the reported string is kept as is,
        // and an empty value stays empty.
        val manufacturer = Build.MANUFACTURER.replaceFirstChar { it.uppercaseChar() }
        val device = Build.DEVICE.replaceFirstChar { it.uppercaseChar() }
        val psid5 = "$manufacturer $device"
        val deviceMake = "Retrax"
        val hostSystem = "Android"

        val privacyPolicyByteArray = BuildConfig.PRIVACY_POLICY
        // StringUtils.fromIntArray turns the BuildConfig int array into the URL string that the
        // model carries.
        val privacyPolicyUrl = StringUtils.fromIntArray(privacyPolicyByteArray)

        val termsOfUseByteArray = BuildConfig.TERMS_OF_USE
        val termsOfUseUrl = StringUtils.fromIntArray(termsOfUseByteArray)

        // Single.just wraps a model that is already built during this call, so every subscriber
        // receives the same values without further work.
        return Single.just(
            AppInfoModel(
                version = "1.0.1",
                versionCode = 17,
                phoneType = hostSystem,
                appType = deviceMake,
                phoneName = psid5,
                termsOfUseUrl = termsOfUseUrl,
                privacyPolicyUrl = privacyPolicyUrl,
            )
        )
    }
}
