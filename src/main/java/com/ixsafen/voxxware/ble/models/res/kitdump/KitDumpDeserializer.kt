/*
 * Turns kit dump text into a name-to-bytes map: the text is split at every four plus signs into
 * entries, each entry at four equals signs and an optional space into name and value, and the
 * value at single spaces into decimal numbers narrowed to bytes.
 */
package com.ixsafen.voxxware.ble.models.res.kitdump

object KitDumpDeserializer {
    fun deserialize(kitDump: String): Map<String, ByteArray> {
        val map = mutableMapOf<String, ByteArray>()

        val variables = splitVariables(kitDump)
        variables.forEach {
            val breakdownVariable = splitVariable(it)
            // A missing value gives an empty array; a repeated name keeps its last value.
            map[breakdownVariable[0]] = splitBytes(breakdownVariable.getOrElse(1) { "" })
        }
        return map
    }

    private fun splitVariables(kitDump: String): Array<String> {
        return kitDump.split(Regex(KitDumpConstants.END_OF_VALUE_PATTERN)).dropLastWhile { it.isEmpty() }
            .toTypedArray()
    }

    private fun splitVariable(variable: String) =
        variable.split(Regex(KitDumpConstants.END_OF_NAME + "(" + KitDumpConstants.SPACE + ")?")).dropLastWhile { it.isEmpty() }
            .toTypedArray()

    private fun splitBytes(stringOfBytes: String): ByteArray {
        val arrayOfStringBytes =
            stringOfBytes.split(Regex(KitDumpConstants.SPACE)).dropLastWhile { it.isEmpty() }.toTypedArray()
        val sizeOfByteArray = arrayOfStringBytes.size
        val byteArray = ByteArray(sizeOfByteArray)
        for (i in 0 until sizeOfByteArray) {
            val value = arrayOfStringBytes[i].toInt()
            // Numbers above 127 wrap, so 200 becomes -56, and a non-numeric token makes toInt
            // throw.
            byteArray[i] = value.toByte()
        }

        return byteArray
    }
}
