/*
 * Wraps a socket factory from a TLS SSLContext, delegating every creation method and cipher-suite
 * query to it, then sets the enabled protocols of each resulting SSL socket to TLSv1.1 and
 * TLSv1.2. HttpClient installs it on the shared FuelManager when its legacy flag is set.
 */
package net.torvitec.exchanger.http.client

import java.net.InetAddress
import java.net.Socket

import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory

class LegacySSLSocketFactory : SSLSocketFactory() {

    private val internalFactory: SSLSocketFactory

    init {
        val sslContext = SSLContext.getInstance("TLS")
        // Null key managers, trust managers and random source make the context use the platform
        // defaults.
        sslContext.init(null, null, null)
        internalFactory = sslContext.socketFactory
    }

    override fun getDefaultCipherSuites(): Array<out String> {
        return internalFactory.defaultCipherSuites
    }

    override fun getSupportedCipherSuites(): Array<out String> {
        return internalFactory.supportedCipherSuites
    }

    override fun createSocket(): Socket? = enableTLSOnSocket(internalFactory.createSocket())

    override fun createSocket(s: Socket, host: String, port: Int, autoClose: Boolean): Socket?
            = enableTLSOnSocket(internalFactory.createSocket(s, host, port, autoClose))

    override fun createSocket(host: String, port: Int): Socket?
            = enableTLSOnSocket(internalFactory.createSocket(host, port))

    override fun createSocket(host: String, port: Int, localHost: InetAddress, localPort: Int): Socket?
            = enableTLSOnSocket(internalFactory.createSocket(host, port, localHost, localPort))

    override fun createSocket(host: InetAddress, port: Int): Socket?
            = enableTLSOnSocket(internalFactory.createSocket(host, port))

    override fun createSocket(address: InetAddress, port: Int, localAddress: InetAddress, localPort: Int): Socket?
            = enableTLSOnSocket(internalFactory.createSocket(address, port, localAddress, localPort))

    private fun enableTLSOnSocket(socket: Socket?): Socket? {
        // Sockets that are null or not SSL pass through unchanged; for SSL sockets this list
        // replaces whatever was enabled before, so any other protocol, TLSv1.3 included, ends up
        // disabled.
        if (socket != null && socket is SSLSocket) {
            socket.enabledProtocols = arrayOf("TLSv1.1", "TLSv1.2")
        }
        return socket
    }
}
