/*
 * Decides whether an instant falls within the trial window that starts at the stored first-use
 * time.
 */
package net.torvitec.exchanger.application.interactor

import java.time.Duration
import java.time.Instant

class IsWithinTrialPeriodInteractor(private val loadFirstUsedTimestampInteractor: LoadFirstUsedTimestampInteractor,
                                    private val trialPeriodDuration: Duration) {

    operator fun invoke(now: Instant): Boolean {
        // Passing now as the fallback means that with no stored timestamp the trial starts now, so
        // the result is true.
        val firstUsedTimestamp = loadFirstUsedTimestampInteractor(now)
        // Inclusive bound: with a 7-day duration, exactly 7 days after first use still counts as
        // within the trial.
        return now.toEpochMilli() <= firstUsedTimestamp.toEpochMilli() + trialPeriodDuration.toMillis()
    }
}
