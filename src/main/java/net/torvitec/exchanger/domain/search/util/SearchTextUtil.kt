/*
 * Normalizes text for matching: NFD splits accented letters so diacritics, dots and parentheses
 * can be removed, then whitespace and the listed separators collapse to single spaces before
 * trimming and lowercasing.
 */
package net.torvitec.exchanger.domain.search.util

import java.text.Normalizer
import java.util.regex.Pattern

internal object SearchTextUtil {

    private val forbiddenCharactersPattern = Pattern.compile("(\\p{InCombiningDiacriticalMarks}|\\.|\\(|\\))+")

    private val whitespacePattern = Pattern.compile("((\\p{javaWhitespace}|-|\u2019|\uff08|\uff09|\u2019|\u30fb)+)")

    fun normalize(text: String) = Normalizer.normalize(text, Normalizer.Form.NFD)
            .replace(forbiddenCharactersPattern.toRegex(), "")
            .replace(whitespacePattern.toRegex(), " ")
            .trim()
            .lowercase()

    fun tokenize(text: String) = text.split(' ')
}
