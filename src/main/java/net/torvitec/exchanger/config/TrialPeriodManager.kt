package net.torvitec.exchanger.config

import net.torvitec.exchanger.abstraction.Storage
import org.joda.time.Instant

class TrialPeriodManager(private val preferencesStorage: Storage) {

    fun isTrialPeriodExpired(now: Instant): Boolean {

        //  Expired once the saved timestamp + trial period duration lies before the current timestamp
        val trialPeriodExpiration = preferencesStorage
            .findInstant("first.used.timestamp", now).millis + AppConfig.trialPeriodDuration.toMillis()

        // The comparison is strict, so the trial still counts as active at exactly the expiration
        // millisecond.
        return (trialPeriodExpiration < now.millis)
    }
}
