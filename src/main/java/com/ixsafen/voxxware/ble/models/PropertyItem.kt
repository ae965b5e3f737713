package com.ixsafen.voxxware.ble.models

/**
 * Represents an item displayed in the Properties screen listview
 * This allows the properties screen to display items with an editable value or those without.
 */
class PropertyItem {
    /**
     * Identifies the property
     */
    var name: String = ""
    /**
     * For properties that are non-numeric (most properties), contain the property value as a simple string
     */
    var value: String? = null
    /**
     * For properties that are numeric, contain the property value as a byte array
     */
    var byteArrayValue : ByteArray? = null

    /**
     * Leaves name empty and both value and byteArrayValue null.
     */
    constructor()

    /**
     * Constructor to create a PropertyItem with a String value
     */
    constructor(name: String, value: String?) {
        // byteArrayValue stays null, so this item is treated as non-numeric.
        this.name = name
        this.value = value
    }

    /**
     * Constructor to create a PropertyItem with a byte[] value
     */
    constructor(name: String, byteArrayValue : ByteArray) {
        this.name = name
        // Keeps value null so only byteArrayValue carries the property's content.
        value = null
        this.byteArrayValue = byteArrayValue
    }

}
