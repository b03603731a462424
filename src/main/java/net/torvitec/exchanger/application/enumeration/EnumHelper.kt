/*
 * Maps a possibly null or empty name to an enum constant and returns a fallback or null instead of
 * throwing when no constant matches.
 */
package net.torvitec.exchanger.application.enumeration

object EnumHelper {

    inline fun <reified T : Enum<T>> valueOfOrFallback(name: String?, fallback: T): T {
        return if (name.isNullOrEmpty()) {
            fallback
        } else {
            try {
                // The match is exact and case-sensitive, so a name that differs only in case falls
                // into the catch.
                enumValueOf<T>(name)
            } catch (ex: IllegalArgumentException) {
                fallback
            }
        }
    }

    inline fun <reified T : Enum<T>> valueOfOrNull(name: String?): T? {
        return if (name.isNullOrEmpty()) {
            null
        } else {
            try {
                enumValueOf<T>(name)
            } catch (ex: IllegalArgumentException) {
                null
            }
        }
    }
}
