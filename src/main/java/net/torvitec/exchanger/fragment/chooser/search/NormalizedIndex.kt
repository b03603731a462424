/*
 * Caches the display strings that currency search compares against, keyed by currency Code. Signs
 * are stored as resolved, while authorities and names pass through SearchNormalizer first.
 * Construction starts a warm-up that runs every currency through the public getters. The getters
 * also resolve and store values on a cache miss, so lookups do not depend on the warm-up having
 * finished. The maps are ConcurrentHashMaps because the warm-up coroutine and callers such as
 * SearchEngine may read and write them at the same time.
 */
package net.torvitec.exchanger.fragment.chooser.search

import android.content.res.Resources

import java.util.concurrent.ConcurrentHashMap

import kotlinx.coroutines.CoroutineScope

import net.torvitec.exchanger.application.util.CoroutinesSugar.bgWithContext
import net.torvitec.exchanger.application.util.CoroutinesSugar.uiLaunch
import net.torvitec.exchanger.application.util.SearchNormalizer
import net.torvitec.exchanger.domain.code.Code
import net.torvitec.exchanger.resources.Currency

class NormalizedIndex(coroutineScope: CoroutineScope, private val resources: Resources, private val currencies: List<Currency>) {

    /**
     * Each map holds at most one string per Code, so a later call for the same code returns the
     * first stored value.
     */
    private val signs = ConcurrentHashMap<Code, String>()
    private val authorities = ConcurrentHashMap<Code, String>()
    private val names = ConcurrentHashMap<Code, String>()

    init {
        // Fill the caches for every currency in the background
        uiLaunch(coroutineScope) {
            bgWithContext {
                // The warm-up goes through the same getters that searches use, so it fills the
                // maps through the normal miss path.
                currencies.forEach { currency ->
                    sign(currency)
                    authority(currency)
                    name(currency)
                }
            }
        }
    }

    /**
     * The sign is left unnormalized, so SearchEngine matches the normalized query against the raw
     * resolved sign text.
     */
    fun sign(currency: Currency): String = findOrPutOriginal(signs, currency.code, currency.sign)

    fun authority(currency: Currency): String = findOrPutNormalized(authorities, currency.code, currency.authority)

    fun name(currency: Currency): String = findOrPutNormalized(names, currency.code, currency.name)

    /**
     * This is a plain read followed by an insert, not an atomic compute, so two threads that miss
     * at the same moment can each resolve and store the value.
     */
    private fun findOrPutOriginal(map: ConcurrentHashMap<Code, String>, code: Code, resourceId: Int): String {
        return map[code] ?: insertOriginal(map, code, resourceId)
    }

    private fun findOrPutNormalized(map: ConcurrentHashMap<Code, String>, code: Code, resourceId: Int): String {
        return map[code] ?: insertNormalized(map, code, resourceId)
    }

    private fun insertOriginal(map: ConcurrentHashMap<Code, String>, code: Code, resourceId: Int): String {
        val original = resources.getString(resourceId)
        map[code] = original
        return original
    }

    /**
     * Normalizing once per currency here means repeated searches only pay for a map lookup.
     */
    private fun insertNormalized(map: ConcurrentHashMap<Code, String>, code: Code, resourceId: Int): String {
        val original = resources.getString(resourceId)
        val normalized = SearchNormalizer.normalize(original)
        map[code] = normalized
        return normalized
    }
}
