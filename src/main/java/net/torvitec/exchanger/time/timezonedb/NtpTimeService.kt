/*
 * Gets the current time from an NTP server. Each serverTime call resolves the host and queries it
 * through a UDP client that is built lazily with the configured timeout. It returns the server's
 * transmit timestamp as an Instant, and any exception is rethrown wrapped in TimeServiceException.
 */
package net.torvitec.exchanger.time.timezonedb

import java.net.InetAddress

import org.apache.commons.net.ntp.NTPUDPClient
import org.joda.time.Duration
import org.joda.time.Instant

class NtpTimeService(private val server: String, private val timeout: Duration) : TimeService {

    private val client: NTPUDPClient by lazy {
        val client = NTPUDPClient()
        client.defaultTimeout = timeout.millis.toInt()
        client
    }

    @Throws(TimeServiceException::class)
    override fun serverTime(): Instant {
        try {
            val address = InetAddress.getByName(server)
            val info = client.getTime(address)
            val message = info.message

            val timestamp = message.transmitTimeStamp
            return Instant(timestamp.time)
        } catch (ex: Exception) {
            throw TimeServiceException(ex)
        }
    }
}
