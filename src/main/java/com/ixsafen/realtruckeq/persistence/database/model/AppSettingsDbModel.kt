package com.ixsafen.realtruckeq.persistence.database.model

/**
 * id defaults to "1", and default() reuses "1", so both build the same key.
 */
data class AppSettingsDbModel(val id: String = "1", val securityType: String?) {
    companion object {
        /**
         * Only securityType varies from the parameter defaults; here it is null.
         */
        fun default() = AppSettingsDbModel("1", null)
    }
}
