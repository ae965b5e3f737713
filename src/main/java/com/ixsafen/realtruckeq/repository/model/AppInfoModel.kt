/*
 * Immutable bundle of app version, phone details and the terms-of-use and privacy URLs.
 */
package com.ixsafen.realtruckeq.repository.model

data class AppInfoModel(
    val version: String,
    val versionCode: Int,
    val phoneType: String,
    val appType: String,
    val phoneName: String,
    val termsOfUseUrl: String,
    val privacyPolicyUrl: String
)
