/*
 * Request model holding a date, which defaults to the time the object is constructed.
 */
package com.ixsafen.voxxware.ble.models.req

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class TimeIndicationReqModel() : ReqInterface {
    var date: Date = Date()

    /**
     * The fixed UTC zone and US locale keep the text the same whatever the device's time zone or
     * language.
     */
    fun getDateStr(): String{
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        return sdf.format(date)
    }
}
