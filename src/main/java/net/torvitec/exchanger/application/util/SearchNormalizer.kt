package net.torvitec.exchanger.application.util

import java.text.Normalizer
import kotlin.text.Regex

object SearchNormalizer {

    // NFD normalization decomposes composed characters (e.g. à) into a base letter plus a combining
    // accent mark (e.g. a + ◌̀). Dropping the combining marks lets plain typing match accented names.
    private val accents = Regex("\\p{M}")
    /**
     * ß has no NFD decomposition, so it is spelled out as "ss" separately.
     */
    private val ss = Regex("ß")
    private val hypen = Regex("-")

    /**
     * For example "Crème-Brûlée" becomes "creme brulee" and "Straße" becomes "strasse".
     */
    fun normalize(text: String): String {
        return text
            .lowercase()
            .let { Normalizer.normalize(it, Normalizer.Form.NFD) }
            .replace(accents, "")
            .replace(ss, "ss")
            .replace(hypen, " ")
    }

}
