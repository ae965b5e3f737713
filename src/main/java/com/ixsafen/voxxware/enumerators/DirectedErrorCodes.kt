/*
 * Gives each error a numeric code and turns a received code back into its constant, with UNKNOWN
 * (-1) for anything unmatched. The codes fall into 4xx, 5xx, 600 and 8xx groups.
 */
package com.ixsafen.voxxware.enumerators

enum class DirectedErrorCodes(val code: Int) {
    AUTHENTICATION_FAILURE(400),
    VIN_NOT_FOUND(430),
    FIRMWARE_DOES_NOT_MATCH(431),
    LATEST_ANALOG_FIRMWARE_NOT_FOUND(432),
    REMOTES_DO_NOT_MATCH(433),
    PREVIOUS_INSTALLATION_NOT_FOUND(434),
    BRANDS_DO_NOT_MATCH(435),
    SERVER_FAILURE(500),
    SERVER_ACCESS_DENIED(501),
    SERVER_KEY2GO_FAILURE(510),
    SERVER_KEY2GO_INVALID_LOG(511),
    NETWORK_CONNECTION_EXCEPTION(600),
    NGMM_DEVICE_MULTIPLE_CONNECTIONS_WITHIN_LIMIT(812),
    NGMM_DEVICE_INTERNAL_TIMEOUT(813),
    NGMM_DEVICE_STATE_MACHINE_EXCEPTION(820),
    SECURITY_CHALLENGE_RESPONSE_TIMEOUT(822),
    SECURITY_CHALLENGE_REQUEST_TIMEOUT(823),
    INSTALLER_NOT_ALLOWED(830),
    SECURITY_UNAUTHORIZED(831),
    NGMM_STATE_MACHINE_TIMEOUT(832),
    NGMM_DEVICE_CONNECTION_TIMEOUT(840),
    KEY2GO_LOG_NOT_GENERATED(850),
    XKL_PACKET_ERROR(862),
    UNKNOWN(-1);

    companion object {
        /**
         * The when lists every code except -1 by hand rather than reading the code fields. A new
         * constant therefore also needs a branch here, or from returns UNKNOWN for it.
         */
        fun from(intValue: Int): DirectedErrorCodes {
            // Branch order does not matter because each code is unique; 862 gives
            // XKL_PACKET_ERROR, while 999 and -1 both fall to UNKNOWN.
            return when (intValue) {
                400 -> AUTHENTICATION_FAILURE
                600 -> NETWORK_CONNECTION_EXCEPTION
                500 -> SERVER_FAILURE
                501 -> SERVER_ACCESS_DENIED
                510 -> SERVER_KEY2GO_FAILURE
                511 -> SERVER_KEY2GO_INVALID_LOG
                812 -> NGMM_DEVICE_MULTIPLE_CONNECTIONS_WITHIN_LIMIT
                813 -> NGMM_DEVICE_INTERNAL_TIMEOUT
                820 -> NGMM_DEVICE_STATE_MACHINE_EXCEPTION
                822 -> SECURITY_CHALLENGE_RESPONSE_TIMEOUT
                823 -> SECURITY_CHALLENGE_REQUEST_TIMEOUT
                840 -> NGMM_DEVICE_CONNECTION_TIMEOUT
                850 -> KEY2GO_LOG_NOT_GENERATED
                430 -> VIN_NOT_FOUND
                431 -> FIRMWARE_DOES_NOT_MATCH
                432 -> LATEST_ANALOG_FIRMWARE_NOT_FOUND
                433 -> REMOTES_DO_NOT_MATCH
                434 -> PREVIOUS_INSTALLATION_NOT_FOUND
                435 -> BRANDS_DO_NOT_MATCH
                830 -> INSTALLER_NOT_ALLOWED
                831 -> SECURITY_UNAUTHORIZED
                832 -> NGMM_STATE_MACHINE_TIMEOUT
                862 -> XKL_PACKET_ERROR
                else -> UNKNOWN
            }
        }
    }
}
