/*
 * Maps numeric XKL response status ids to enum values; fromId scans them in order and falls back
 * to UNKNOWN for any unlisted id.
 */
package com.ixsafen.voxxware.enumerators

enum class XklResponseStatus(val id: Int) {

    SUCCESS(0),
    ERROR(1),
    WRITE_PROTECTED(2),
    NAME_NOT_FOUND(3),
    NAME_DUPLICATE(4),
    FORMAT_UNKNOWN(5),
    UNKNOWN(0xFF);

    companion object {
        /**
         * For example, id 3 gives NAME_NOT_FOUND, while id 7 gives UNKNOWN.
         */
        fun fromId(id: Int) : XklResponseStatus {
            values().forEach {
                if(it.id == id) {
                    return it
                }
            }
            return UNKNOWN
        }
    }
}
