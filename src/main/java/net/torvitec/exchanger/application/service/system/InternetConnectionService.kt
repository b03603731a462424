/*
 * Declares one check that reports whether an internet connection is available.
 */
package net.torvitec.exchanger.application.service.system

interface InternetConnectionService {
    fun isAvailable(): Boolean
}
