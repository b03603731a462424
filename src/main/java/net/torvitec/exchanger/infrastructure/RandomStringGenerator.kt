/*
 * Builds random alphanumeric strings from one clock-seeded generator.
 */
package net.torvitec.exchanger.infrastructure

import java.util.Random

object RandomStringGenerator {

    private val random = Random(System.currentTimeMillis())

    private val index = ("0123456789" + "ABCDEFGHIJKLMNOPQRSTUVWXYZ" + "abcdefghijklmnopqrstuvwxyz")

    /**
     * Draws each character independently from the 62-symbol pool; zero or negative length gives an
     * empty string.
     */
    fun generate(length: Int): String = (0 until length).map { index[random.nextInt(index.length)] }.joinToString("")
}
