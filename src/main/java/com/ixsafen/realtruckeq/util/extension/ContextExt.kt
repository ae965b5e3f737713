/*
 * Builds the version text by filling the app_version string resource with the model's version
 * first and its version code second.
 */
package com.ixsafen.realtruckeq.util.extension

import android.content.Context

import com.ixsafen.realtruckeq.R
import com.ixsafen.realtruckeq.repository.model.AppInfoModel

fun Context.getAppVersionFormatted(appInfoModel: AppInfoModel): String {
    val versionLabel = getString(R.string.app_version)
    return String.format(versionLabel, appInfoModel.version, appInfoModel.versionCode)
}
