/*
 * Adapts the application's Logger interface to SLF4J. Each call goes unchanged to an SLF4J logger
 * named after the given class, and the throwable overloads pass the exception along so its stack
 * trace is logged.
 */
package net.torvitec.exchanger.logger

import org.slf4j.LoggerFactory

class ProxyLogger(clazz: Class<*>) : Logger {

    private val logger = LoggerFactory.getLogger(clazz)

    override fun info(message: String) {
        logger.info(message)
    }

    override fun warn(message: String) {
        logger.warn(message)
    }

    override fun warn(message: String, throwable: Throwable) {
        logger.warn(message, throwable)
    }

    override fun error(message: String) {
        logger.error(message)
    }

    override fun error(message: String, throwable: Throwable) {
        logger.error(message, throwable)
    }
}
