/*
 * Turns status bytes into NgmmExtendedStatusModel flags through fromBytes and toModel. One test
 * sets each of the 24 bits of three bytes in turn and expects exactly one flag, or none for bits 6
 * and 7 of the second byte. The other shows that fewer than three bytes, down to none, leave the
 * missing bytes' flags off.
 */
package com.ixsafen.voxxware.ble.models.res

import com.ixsafen.voxxblerepository.model.NgmmExtendedStatusModel
import com.ixsafen.voxxblerepository.util.extension.ble.toModel
import org.junit.Assert.assertEquals
import org.junit.Test

/** The extended status bytes b0 b1 b2 after 0x75, as the dashboard receives them. */
class D2dExtendedStatusResModelTest {

    private fun status(vararg bytes: Int) =
        ByteArray(bytes.size) { bytes[it].toByte() }.let { D2dExtendedStatusResModel.fromBytes(it, it).toModel() }

    @Test
    fun eachBitSetsItsOwnFlag() {
        // Indexed by byte * 8 + bit, with bit 0 the lowest: byte 1, bit 3 (0x08) is entry 11,
        // warnAway.
        val expected = listOf(
            // b0
            NgmmExtendedStatusModel(lock = true), NgmmExtendedStatusModel(arm = true),
            NgmmExtendedStatusModel(ignition = true), NgmmExtendedStatusModel(parkingLight = true),
            NgmmExtendedStatusModel(siren = true), NgmmExtendedStatusModel(valetMode = true),
            NgmmExtendedStatusModel(rsIsRunning = true), NgmmExtendedStatusModel(pagingCarFindOrPanic = true),
            // b1: bits 6 and 7 carry nothing
            NgmmExtendedStatusModel(doorTrigger = true), NgmmExtendedStatusModel(trunkTrigger = true),
            NgmmExtendedStatusModel(hoodTrigger = true), NgmmExtendedStatusModel(warnAway = true),
            NgmmExtendedStatusModel(shockSensor = true), NgmmExtendedStatusModel(readyMode = true),
            NgmmExtendedStatusModel(), NgmmExtendedStatusModel(),
            // b2
            NgmmExtendedStatusModel(dtcCodePresent = true), NgmmExtendedStatusModel(alertCondition = true),
            NgmmExtendedStatusModel(rsRunChange = true), NgmmExtendedStatusModel(panicChange = true),
            NgmmExtendedStatusModel(rsArm = true), NgmmExtendedStatusModel(rsSiren = true),
            NgmmExtendedStatusModel(rsPanic = true), NgmmExtendedStatusModel(supportChange = true),
        )
        for (byte in 0..2) {
            for (bit in 0..7) {
                // Exactly one bit is set each time; byte 2, bit 5 gives 00 00 20 and is matched
                // with entry 21, rsSiren.
                val bytes = IntArray(3).also { it[byte] = 1 shl bit }
                assertEquals("byte $byte bit $bit", expected[byte * 8 + bit], status(*bytes))
            }
        }
    }

    @Test
    fun missingBytesLeaveTheirFlagsOff() {
        // No bytes at all must give a model with every flag off, without an error.
        assertEquals(NgmmExtendedStatusModel(), status())
        // 0x05 sets bits 0 and 2 of b0, which are lock and ignition.
        assertEquals(NgmmExtendedStatusModel(lock = true, ignition = true), status(0x05))
        // 0x02 in b1 is bit 1, trunkTrigger; with b2 absent, its flags stay off.
        assertEquals(NgmmExtendedStatusModel(lock = true, trunkTrigger = true), status(0x01, 0x02))
    }
}
