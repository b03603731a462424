package net.torvitec.exchanger.system.telemetry

interface EventTelemetry {
    fun reportUserProperty(name: String, value: String)

    /**
     * Parameters are key-value pairs; each implementation decides which value types it records.
     */
    fun reportEvent(name: String, vararg parameters: Pair<String, Any>)
}
