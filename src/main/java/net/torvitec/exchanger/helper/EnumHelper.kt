/*
 * Converts a string to an enum constant by name, returning null or a fallback instead of throwing
 * when no constant matches; the nullable variants also treat null and empty names as no match.
 */
package net.torvitec.exchanger.helper

object EnumHelper {

    private inline fun <reified T : Enum<T>> toEnumNullSafe(name: String?): T? {
        if (name == null || name.isEmpty()) return null
        return try {
            java.lang.Enum.valueOf(T::class.java, name)
        } catch (iae: IllegalArgumentException) {
            null
        }
    }

    private inline fun <reified T : Enum<T>> toEnum(name: String): T? {
        return try {
            java.lang.Enum.valueOf(T::class.java, name)
        } catch (iae: IllegalArgumentException) {
            null
        }
    }

    private inline fun <reified T : Enum<T>> toEnumNullSafe(name: String?, fallback: T): T {
        return toEnumNullSafe(name) ?: fallback
    }
}
