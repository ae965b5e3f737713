package com.ixsafen.voxxware.ble.models.res.kitdump

import java.util.Locale

/**
 * Serializes a map of NVFS dump values to a standardized string format.
 */
object KitDumpSerializer {
    
    /**
     * Serializes a map of byte values to a string representation.
     *
     * @param nvfsValues Map of NVFS entry names to their byte array values
     * @return A string representation of the NVFS dump
     */
    fun serialize(nvfsValues: Map<String, ByteArray>): String {
        // Output is the format KitDumpDeserializer reads, e.g. {"A" to [1, -1]} gives "A==== 1
        // -1".
        val mapSize = nvfsValues.size
        val builder = StringBuilder()
        
        nvfsValues.entries.forEachIndexed { index, entry ->
            appendNvfsEntry(builder, entry.key, entry.value)
            
            // don't add delimiter if its the last entry
            if (index + 1 < mapSize) {
                // Only placed between entries, never after the last one.
                builder.append(KitDumpConstants.END_OF_VALUE)
            }
        }
        
        return builder.toString()
    }
    
    private fun appendNvfsEntry(builder: StringBuilder, name: String, value: ByteArray) {
        appendNvfsName(builder, name)
        appendNvfsValue(builder, value)
    }
    
    private fun appendNvfsName(builder: StringBuilder, name: String) {
        builder.append(name)
            .append(KitDumpConstants.END_OF_NAME)
    }
    
    /**
     * Each byte is written signed and preceded by a space, so the name marker is followed by " ".
     * The deserializer splits on that marker plus space. Locale.US keeps plain ASCII digits.
     */
    private fun appendNvfsValue(builder: StringBuilder, bytes: ByteArray) {
        bytes.forEach { byte ->
            builder.append(" ")
                .append(String.format(Locale.US, "%d", byte))
        }
    }
}
