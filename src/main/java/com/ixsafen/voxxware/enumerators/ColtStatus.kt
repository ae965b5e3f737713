/*
 * Lists numeric status codes with named constants and resolves a code to its constant by scanning
 * all entries. Codes are not contiguous: 8, 49, 50, 53 to 97 and others have no entry.
 */
package com.ixsafen.voxxware.enumerators

enum class ColtStatus(val id: Int) {
    OK(0),
    BAD_REQUEST(1),
    BAD_JSON(2),
    MISSING_ARGUMENT(3),
    FAILED_VALIDATION(4),
    NOT_AUTHENTICATED(5),
    NOT_AUTHORIZED(6),
    WRONG_METHOD(7),
    IN_USE(9),
    DEVICE_NOT_RESPONDING(10),
    NO_ACTIONS_ON_DEVICE(11),
    DEVICE_NOT_REACHABLE(12),
    INVALID_DEVICE(13),
    DEVICE_ACTIVE(14),
    RECORD_DELETED(15),
    DEVICE_INACTIVE(16),
    ASSET_INACTIVE(17),
    NOT_IMPLEMENTED(18),
    INTERNAL_ERROR(19),
    SESSION_TIMEOUT(20),
    USER_LOGIN_TERMINATED(21),
    USER_LOGIN_LOCKED(22),
    DEVICE_INSTALLED(23),
    HISTORIC_DATA(24),
    LAST_KNOWN_DATA(25),
    NOT_FOUND(26),

    //27, 28, 29
    INVALID_CREDIT_CARD_DETAILS(27),
    NO_CONTACT_INFORMATION(28),
    INVALID_EMAIL(29),

    //30 - 34
    INVALID_PHONE_NUMBER(30),
    INVALID_NUMBER(31),
    INVALID_PASSWORD(32),
    EMAIL_NOT_SENT(33),
    REPORT_EXISTS(34),

    //35-40
    EXTENDED_COMMAND_POLL_ERROR(35),
    COMMAND_DISABLED(36),
    DEACTIVATE_SIM(37),
    RETRY_COMMAND(38),
    FILE_EXISTS(39),
    PROXY_REQUEST_FAILED(40),

    //41-48
    INVALID_BOOLEAN(41),
    INVALID_ALPHA(42),
    INVALID_ALPHA_NUMERIC(43),
    INVALID_ALPHA_NUMERIC_PUNCTUATION(44),
    INVALID_DATE(45),
    INVALID_FLOAT(46),
    INVALID_JSON(47),
    INVALID_HTML(48),

    //51,52
    NETWORK_TIMEOUT(51),
    COLT_NETWORK_TIMEOUT(52),
    GENERIC_ERROR(98),


    NETWORK_ERROR(99),
    POWER_SPORT_DEVICE_IS_ASLEEP(100),
    SESSION_EXPIRED(101),
    DEVICE_INACTIVE_ACCOUNT_ACTIVE(204),

    CMD_RECEIVED_BUT_FAILED_TO_EXEC_ESP2(701),
    CMD_RECEIVED_BUT_FAILED_TO_EXEC_D2D(702);

    companion object {
        /**
         * Linear search over values() in declaration order, where the first matching id wins; ids
         * are unique here, so order does not change the result.
         */
        fun from(id: Int): ColtStatus {
            for (value in values()) {
                if (value.id == id) {
                    return value
                }
            }
            // Any unlisted code, such as 8 or 500, resolves to GENERIC_ERROR (98) rather than
            // throwing, so callers cannot tell it apart from a real 98.
            return GENERIC_ERROR
        }
    }
}
