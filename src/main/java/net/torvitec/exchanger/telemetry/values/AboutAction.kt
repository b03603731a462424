/*
 * Declares three fixed action constants kept among the telemetry values.
 */
package net.torvitec.exchanger.telemetry.values

enum class AboutAction {
    ShareApp, GooglePlay, EmailDeveloper
}
