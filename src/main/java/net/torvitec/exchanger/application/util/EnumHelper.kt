/*
 * Converts a string to an enum constant by its exact name, and returns a fallback or null in place
 * of an exception when the input is null, empty or unmatched.
 */
package net.torvitec.exchanger.application.util

object EnumHelper {
    inline fun <reified T : Enum<T>> valueOfOrFallback(s: String?, fallback: T): T {
        var value: T? = null

        if (!s.isNullOrEmpty()) {
            try {
                // The match is case-sensitive, so a name in a different case gets the fallback.
                value = enumValueOf(s)
            } catch (e: IllegalArgumentException) {
                value = null
            }
        }

        return value ?: fallback
    }

    inline fun <reified T : Enum<T>> valueOfOrNull(s: String?): T? = when {
        s.isNullOrEmpty() -> null
        else -> try {
            enumValueOf<T>(s)
        } catch (exception: IllegalArgumentException) {
            null
        }
    }
}
