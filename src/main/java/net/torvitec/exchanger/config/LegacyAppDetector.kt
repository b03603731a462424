/*
 * Reports whether one particular other app package is present on the device.
 */
package net.torvitec.exchanger.config

interface LegacyAppDetector {
    val isPackageFound: Boolean
}
