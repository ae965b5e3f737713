package com.ixsafen.voxxware.enumerators

import java.util.Locale

/**
 * Denotes the type of installation
 */
enum class ViperConnectInstallType {
    /**
     * Standalone install - only ViperConnect
     */
    STANDALONE,

    /**
     *  ViperConnect is paired to another product
     */
    PAIRED;

    /**
     * Matching ignores case and uses Locale.US so results do not depend on the device locale; null
     * or any other text yields null.
     */
    companion object {

        /**
         * Parses ViperConnect unit's install type from passed in string
         *
         * @param value passed in value to parse
         * @return parsed ViperConnect install type, or null if parsing failed
         */
        @JvmStatic
        fun parse(value: String?): ViperConnectInstallType? =
            when (value?.uppercase(Locale.US)) {
                "PAIRED" -> PAIRED
                "STANDALONE" -> STANDALONE
                else -> null
            }
    }
}
