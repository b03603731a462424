package net.torvitec.exchanger.telemetry

/** Common parameter keys used with custom telemetry events. */
object CustomEventParam {
    /** Key used when sending the name of a remote configuration value. */
    const val RemoteConfigKey: String = "remote_config_key"
}
