/*
 * Runs a block, prints its elapsed time in milliseconds to standard output, and returns the
 * block's result.
 */
package net.torvitec.exchanger.application.util

object Stopwatch {
    fun <T> measure(tag: String, function: () -> T): T {
        val start = System.nanoTime()
        return function.invoke().also {
            // Dividing nanoseconds by a million as a double keeps fractions, so 2,500,000 ns gives
            // 2.5; nothing is printed if the block throws.
            val duration = (System.nanoTime() - start) / 1000000.toDouble()
            println("$tag executed in $duration ms")
        }
    }
}
