/*
 * Reads the current time from an NTP server over UDP and returns it as an Instant. Any failure,
 * including an unresolvable host or a timeout, is rethrown as TimeServiceException.
 */
package net.torvitec.exchanger.infrastructure.time.timezonedb

import org.apache.commons.net.ntp.NTPUDPClient
import java.net.InetAddress
import java.time.Duration
import java.time.Instant

class NtpTimeService(private val server: String, private val timeout: Duration) : TimeService {

    /**
     * Built on first use; the timeout is cut to whole milliseconds and narrowed to Int.
     */
    private val client: NTPUDPClient by lazy {
        NTPUDPClient().apply {
            this.defaultTimeout = timeout.toMillis().toInt()
        }
    }

    override fun serverTime(): Instant {
        return try {
            val address = InetAddress.getByName(server)
            // Takes the server's transmit timestamp as-is, with no round-trip delay correction.
            val millis = client.getTime(address).message.transmitTimeStamp.time
            Instant.ofEpochMilli(millis)
        } catch (e: Exception) {
            throw TimeServiceException(e)
        }
    }
}
