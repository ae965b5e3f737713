/*
 * Returns the given extended status model unchanged, for use where a mapping function is required.
 */
package com.ixsafen.realtruckeq.viewmodel

import com.ixsafen.voxxblerepository.model.NgmmExtendedStatusModel

internal object DeviceStatusIdentity : (NgmmExtendedStatusModel) -> NgmmExtendedStatusModel {
    override fun invoke(model: NgmmExtendedStatusModel): NgmmExtendedStatusModel = model
}
