package net.torvitec.exchanger.util.misc

object EnumHelper {
    /**
     * Null, empty, or any text that is not an exact, case-sensitive constant name gives the
     * fallback.
     */
    inline fun <reified T : Enum<T>> valueOfOrFallback(text: String?, fallback: T): T {
        return when (text.isNullOrEmpty()) {
            true -> fallback
            else -> try {
                enumValueOf(text)
            } catch (ignored: IllegalArgumentException) {
                //We are simply trying to parse it as T and if failed -> providing the fallback value.
                fallback
            }
        }
    }

    /**
     * Same matching as valueOfOrFallback, but it returns null instead of a fallback.
     */
    inline fun <reified T : Enum<T>> valueOfOrNull(text: String?): T? {
        return when (text.isNullOrEmpty()) {
            true -> null
            else -> try {
                enumValueOf(text)
            } catch (ignored: IllegalArgumentException) {
                //We are simply trying to parse it as T and if failed -> providing null
                null
            }
        }
    }
}
