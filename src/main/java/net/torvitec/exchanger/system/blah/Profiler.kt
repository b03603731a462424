/*
 * Keeps an in-memory log of timed blocks. profile runs a block, stores an Entry with its
 * wall-clock start and its nanoTime start and finish, and returns the block's result. print later
 * writes one formatted line per entry, in the order the entries were recorded.
 */
package net.torvitec.exchanger.system.blah

object Profiler {
    private val createdAt = System.currentTimeMillis()
    private val entries = mutableListOf<Entry>()

    fun <T : Any> profile(description: String, body: () -> T): T {
        val profiledAt = System.currentTimeMillis()
        val startedAtNs = now()
        val result = body()
        val finishedAtNs = now()
        val entry = Entry(description, profiledAt, startedAtNs, finishedAtNs)
        entries.add(entry)
        return result
    }

    fun print() {
        for (entry in entries) {
            // The duration column is nanoseconds divided by 1_000_000.0, so an entry that took
            // 2,500,000 ns prints as 2.5000 ms.
            println("Profiler Entry - %10d, %7d ns, %3.4f ms, %-64s".format(
                    entry.profiledAt,
                    entry.startedAtNs - createdAt,
                    (entry.finishedAtNs - entry.startedAtNs) / 1_000_000.0,
                    entry.description))
        }
    }

    private fun now(): Long {
        return System.nanoTime()
    }

    data class Entry(
            val description: String,
            val profiledAt: Long,
            val startedAtNs: Long,
            val finishedAtNs: Long
    )
}
