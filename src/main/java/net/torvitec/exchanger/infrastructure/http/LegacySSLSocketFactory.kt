/*
 * Wraps a TLS SSLSocketFactory and limits each SSLSocket it produces to TLSv1.1 and TLSv1.2. Every
 * createSocket overload delegates to the internal factory, then passes the result through
 * enableTLSOnSocket. Cipher-suite queries go to the internal factory unchanged.
 */
package net.torvitec.exchanger.infrastructure.http

import java.net.InetAddress
import java.net.Socket

import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory

class LegacySSLSocketFactory: SSLSocketFactory() {

    private val internalFactory: SSLSocketFactory

    init {
        val context = SSLContext.getInstance("TLS")
        // Null key managers, trust managers and random source make the context use the JVM's
        // default for each.
        context.init(null, null, null)
        internalFactory = context.socketFactory
    }

    override fun getDefaultCipherSuites(): Array<String> = internalFactory.defaultCipherSuites

    override fun getSupportedCipherSuites(): Array<String> = internalFactory.supportedCipherSuites

    override fun createSocket(): Socket? = enableTLSOnSocket(internalFactory.createSocket())

    override fun createSocket(socket: Socket, host: String, port: Int,
                              autoClose: Boolean): Socket? = enableTLSOnSocket(internalFactory.createSocket(
            socket, host, port, autoClose))

    override fun createSocket(host: String, port: Int): Socket? = enableTLSOnSocket(internalFactory.createSocket(host, port))

    override fun createSocket(host: String, port: Int, localHost: InetAddress,
                              localPort: Int): Socket? = enableTLSOnSocket(internalFactory.createSocket(
            host, port, localHost, localPort))

    override fun createSocket(host: InetAddress, port: Int): Socket? = enableTLSOnSocket(internalFactory.createSocket(host, port))

    override fun createSocket(address: InetAddress, port: Int, localAddress: InetAddress,
                              localPort: Int): Socket? = enableTLSOnSocket(internalFactory.createSocket(address, port, localAddress, localPort))

    private fun enableTLSOnSocket(socket: Socket?): Socket? {
        // A null socket or a plain Socket passes through untouched; only an SSLSocket has its
        // protocols overridden.
        if (socket != null && socket is SSLSocket) {
            // This replaces the enabled list outright, so any other protocol the context supports,
            // such as TLSv1.3, is disabled on these sockets.
            socket.enabledProtocols = arrayOf("TLSv1.1", "TLSv1.2")
        }
        return socket
    }
}
