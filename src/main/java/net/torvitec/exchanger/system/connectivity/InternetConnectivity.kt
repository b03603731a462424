/*
 * Declares one boolean query, isAvailable, which implementations answer for internet connectivity.
 */
package net.torvitec.exchanger.system.connectivity

interface InternetConnectivity {
    fun isAvailable(): Boolean
}
