/*
 * Hands back the given AppInfoModel unchanged, passing null through as null.
 */
package com.ixsafen.realtruckeq.viewmodel

import com.ixsafen.realtruckeq.repository.model.AppInfoModel

internal object AppInfoIdentity : Function1<AppInfoModel?, AppInfoModel?> {
    override operator fun invoke(model: AppInfoModel?) = model
}
