package com.ixsafen.voxxuishared.model

import androidx.annotation.StringRes

/**
 * Texts of the dialog that explains why permissions are needed.
 */
data class PermissionExplanationData(
    @StringRes val title: Int,
    @StringRes val message: Int,
    @StringRes val positiveButtonTitle: Int,
    @StringRes val negativeButtonTitle: Int
)
