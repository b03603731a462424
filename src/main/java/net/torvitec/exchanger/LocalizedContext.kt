package net.torvitec.exchanger

import android.content.ContextWrapper
import android.content.res.Resources

/**
 * A ContextWrapper that overrides getResources() to return localized resources.
 */
class LocalizedContext(
    activity: ExchangerActivity,
    private val localizedResources: Resources
) : ContextWrapper(activity) {
    /**
     * Only resource lookups are redirected; every other call still delegates to the activity.
     */
    override fun getResources(): Resources = localizedResources
}
