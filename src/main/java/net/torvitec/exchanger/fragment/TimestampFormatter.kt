/*
 * Turns an instant into a localized date string, picking a 12- or 24-hour pattern from resources
 * by the stored time format setting and rendering it in the device's current default time zone.
 */
package net.torvitec.exchanger.fragment

import android.content.res.Resources

import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

import java.util.Locale

import net.torvitec.exchanger.R
import net.torvitec.exchanger.application.interactor.settings.LoadTimeFormatInteractor
import net.torvitec.exchanger.domain.entity.settings.TimeFormat

class TimestampFormatter(private val loadTimeFormatInteractor: LoadTimeFormatInteractor) {

    fun format(locale: Locale, resources: Resources, instant: Instant): String {
        // Read on each call, so a changed setting applies to the next format without rebuilding
        // this object.
        val timeFormat = loadTimeFormatInteractor.invoke()
        val format = when (timeFormat) {
            TimeFormat.TwelveHour -> resources.getString(R.string.long_date_format_12)
            TimeFormat.TwentyFourHour -> resources.getString(R.string.long_date_format_24)
        }

        val zoneId = ZoneId.systemDefault()
        val formatter = DateTimeFormatter.ofPattern(format, locale)
        val dateTime = ZonedDateTime.ofInstant(instant, zoneId)
        return formatter.format(dateTime)
    }

}
