/*
 * Assigns each protocol command its integer code, grouped into firmware update, test mode, D2D,
 * M2M, whitelist and MDM commands. The companion builds one code-to-constant map from all
 * constants. Its byte, int and hex-string lookups all go through that map and return
 * PACKET_UNKNOWN for codes it lacks. Several codes are declared more than once, so a lookup
 * returns only one of them.
 */
package com.ixsafen.voxxware.enumerators

import com.ixsafen.voxxware.ble.exceptions.InvalidPacketTypeException

enum class CommandType (val value: Int){

    //Firmware Update Commands
    FLASH_OPEN(0x601),
    FLASH_OPEN_AKN(0x609),
    FLASH_HARDWARE_ATTACHED(0x60A),
    FLASH_HARDWARE_DETACHED(0x60B),
    FLASH_DUMP_BEGIN(0x60C),
    FLASH_DUMP_PROGRESS(0x60D),
    FLASH_DUMP_COMPLETE(0x60E),
    NVFS_RD(0x602),
    NVFS_WR(0x603),
    NVFS_DEL(0x604),
    NVFS_RD_AKN(0x60F),
    NVFS_RD_COMPLETE(0x610),
    NVFS_RD_ERROR(0x611),
    NVFS_WR_AKN(0x612),
    NVFS_WR_COMPLETE(0x613),
    NVFS_WR_ERROR(0x614),
    NVFS_DEL_AKN(0x615),
    NVFS_DEL_COMPLETE(0x616),
    NVFS_DEL_ERROR(0x617),
    FLASH_EXECUTE(0x605),
    FLASH_SUPPLY_MORE_DATA(0x606),
    FLASH_SUPPLY_MORE_DATA_CONFIRMATION(0x607),
    FLASH_REQUEST_MORE_DATA(0x618),
    FLASH_BOOT_FLASHING_COMPLETE(0x619),
    FLASH_TO_IOS(0x608),
    RESET_CPU_REQUEST(0x40C),
    RESET_CPU_DONE(0x30F),

    //Test Mode Commands
    GENERAL_INFO(0x8E0),
    GENERAL_INFO_AKN(0x8E1),
    GENERAL_INFO_COMPLETE(0x8E2),
    GENERAL_INFO_ERROR(0x8E3),
    GFS_SPACE(0xA00),
    GFS_DIR(0xA01),
    GFS_READ(0xA02),
    GFS_READDATA(0xA03),
    GFS_WRITE(0xA04),
    GFS_WRITEDATA(0xA05),
    GFS_PAUSE(0xA06),
    GFS_DEL(0xA07),
    GFS_TOTAL(0xA0E),
    RF_BOOTLOADER_BEGIN(0xB01),
    PLAY_SOUND(0xA10),
    TEST_MODE_SENSOR(0x8F1),
    HARD_RESET(0x8FE),
    MP_FORWARD(0x230),
    MP_RESPONSE(0x231),

    //D2D
    IOS_TO_D2D_ENTRY(0x100),
    D2D_POWER_RESET_REQUEST(0x101),
    D2D_OPEN(0x102),
    D2D_CLOSE(0x103),
    D2D_FORWARD(0x104),
    D2D_PACKET_ADD_TO_BUFFER(0x105),
    D2D_PACKET_BUFFER_SEND(0x106),
    D2D_PACKET_BUFFER_CLEAR(0x107),
    D2D_SET_BAUD(0x108),
    D2D_FLASH_ENTER_REQUEST(0x109),
    D2D_BRIDGE_ENABLE_DISABLE(0x110),

    D2D_TO_IOS_ENTRY(0x200),
    D2D_RECEIVE(0x201),
    D2D_POWER_RESET_COMPLETE(0x202),
    D2D_OPEN_AKN(0x203),
    D2D_CLOSE_AKN(0x204),
    D2D_POWER_RESET_AKN(0x205),
    D2D_FORWARD_AKN(0x206),
    D2D_PACKET_ADDED_TO_BUFFER_AKN(0x207),
    D2D_PACKET_BUFFER_SEND_AKN(0x208),
    D2D_PACKET_BUFFER_CLEAR_AKN(0x209),
    D2D_SET_BAUD_AKN(0x20A),
    D2D_FLASH_ENTER_ACK(0x20B),
    D2D_BRIDGE_ENABLE_AKN(0x20C),
    D2D_BRIDGE_DISABLE_AKN(0x20D),

    //Command Types
    ALLOW_USER_PAIRING(0x802),
    BLE_DONE(0xFFFF),
    XPRESSKIT_GET(0x821),
    TIME_INDICATION(0x8FC),
    /**
     * 0xFFFFFFFF is a Long literal; toInt() wraps it to -1, so this constant's value is -1.
     */
    PACKET_UNKNOWN(0xFFFFFFFF.toInt()), // Unsigned int 0xFFFFFFFF
    PING(0x0),

    PAIR_TO(0x900),
    UNPAIR_WITH(0x902),
    /**
     * These reuse 0x230 and 0x231 from MP_FORWARD and MP_RESPONSE; because they are declared
     * later, lookups by code return these two.
     */
    FORWARD_MP(0x230),
    RESPONSE_MP(0x231),

    // Whitelist
    WHITELIST_NAME1(0x803),
    WHITELIST_DELETE1(0x804),
    WHITELIST_SWAP2(0x805),

    // M2M Commands
    // M2M Oil/Tire Alarms
    M2M_ID_OIL_ALARM(0x20),
    M2M_ID_TIRE_ALARM(0x21),
    M2M_ID_KIB_STATE(0x4E),
    M2M_ID_TRIKE(0x4F),
    M2M_ID_SEAT_BELTS(0x50),
    M2M_ID_SEAT_WEIGHTS(0x51),
    M2M_ID_EV_BATTERY_LVL(0x52),
    M2M_ID_EV_RANGE(0x53),
    M2M_ID_OIL_LIFE(0x54),
    M2M_ID_FUEL_LVL(0x55),
    M2M_ID_FUEL_CAP(0x56),
    M2M_ID_CABIN_TEMP(0x57),
    M2M_ID_TIRE_PRESSURE(0x58),
    M2M_ID_ODOMETER(0x59),
    M2M_ID_BATTERY_VOLTAGE(0x5A),
    M2M_ID_SPEED(0x5B),
    M2M_ID_RIB(0xD0),
    // M2M Honks/Headlights
    M2M_ID_HONKS(0xF0),
    M2M_ID_HEADLIGHTS(0xF1),

    // MDM Commands
    // Get Bulk Reads
    BULK_READ_EVENT1(0x82),
    BULK_READ_EVENT2(0x82),
    BULK_READ_EVENT3(0x82),
    BULK_READ_EVENT4(0x82),
    BULK_READ_EVENT5(0x82),
    BULK_READ_EVENT6(0x82),

    // Get Tag descriptions
    GET_READABLE_TAGS(0x84),
    GET_TAGS_EVENT1(0x84),
    GET_TAGS_EVENT2(0x84),
    GET_TAGS_EVENT3(0x84),
    GET_TAGS_EVENT4(0x84),
    GET_TAGS_EVENT5(0x84),
    GET_TAGS_EVENT6(0x84),

    GET_WRITABLE_TAGS(0x86),
    GET_NAMES(0x88),
    NGMM_INTERNAL_TIMEOUT_ERROR(0x909),
    // Whitelist response commands
    WHITELIST_READS(0x806),
    WHITELIST_ROWDATAS(0x80F),

    //UNKNOWN
    UNKNOWN(0xFF);

    companion object {
        /**
         * associateBy keeps the last constant for a repeated key, which decides which of the
         * duplicate codes above the lookups return.
         */
        private val map = values().associateBy(CommandType::value)

        /**
         * type.toInt() sign-extends, so byte 0x82 becomes -126, which is no key, and byte 0xFF
         * becomes -1, which matches PACKET_UNKNOWN rather than UNKNOWN.
         */
        fun fromByte(type: Byte) = map[type.toInt()] ?: PACKET_UNKNOWN

        /**
         * For example, from(0x8E1) gives GENERAL_INFO_AKN and from(0x999) gives PACKET_UNKNOWN;
         * this overload never throws.
         */
        fun from(value: Int): CommandType {
            return if (map.containsKey(value)) {
                map.getValue(value)
            } else {
                PACKET_UNKNOWN
            }
        }

        @Throws(InvalidPacketTypeException::class)
        fun from(type: String): CommandType {
            return try {
                from(type.replace("0x", "", true).toInt(16))
            } catch (t: Throwable) {
                throw InvalidPacketTypeException(type)
            }
        }
    }
}
