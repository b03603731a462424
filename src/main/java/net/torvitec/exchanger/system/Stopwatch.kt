/*
 * Runs a block once, prints how long it took in whole microseconds under the given tag, and
 * returns the block's result.
 */
package net.torvitec.exchanger.system

object Stopwatch {
    fun <T : Any> measure(tag: String, function: () -> T?): T? {
        val start = System.nanoTime()
        val result = function()
        val end = System.nanoTime()

        println("$tag executed in ${(end - start) / 1000} μs")
        return result
    }
}
