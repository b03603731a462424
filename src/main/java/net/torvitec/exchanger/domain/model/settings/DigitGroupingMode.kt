/*
 * Two-state digit grouping setting, convertible to and from a boolean; fromBoolean and isEnabled
 * are exact inverses.
 */
package net.torvitec.exchanger.domain.model.settings

enum class DigitGroupingMode {
    DISABLED,
    ENABLED;

    val isEnabled: Boolean
        get() = when (this) {
            DISABLED -> false
            ENABLED -> true
        }

    companion object {
        fun fromBoolean(enabled: Boolean): DigitGroupingMode = if (enabled) ENABLED else DISABLED
    }
}
