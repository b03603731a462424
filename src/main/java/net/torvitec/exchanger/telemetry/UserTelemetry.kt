/*
 * Contract for pushing a user's current preferences out as telemetry.
 */
package net.torvitec.exchanger.telemetry

interface UserTelemetry {
    fun reportAll()

    fun reportSettings()

    fun reportBaseCurrency()

    fun reportChooserViewMode()

    fun reportChooserSortOrder()
}
