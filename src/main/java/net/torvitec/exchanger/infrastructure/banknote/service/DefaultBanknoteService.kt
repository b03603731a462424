/*
 * Fetches a currency's banknote index over the shared HttpClient and turns each index entry into a
 * RemoteBanknote. Each request reports its success or failure kind under banknote-specific
 * telemetry event names. The index's code string is parsed again for every entry, and USD is used
 * when it is empty or unknown.
 */
package net.torvitec.exchanger.infrastructure.banknote.service

import java.util.Locale

import net.torvitec.exchanger.domain.model.banknote.RemoteBanknote
import net.torvitec.exchanger.domain.model.code.Code
import net.torvitec.exchanger.infrastructure.banknote.BanknoteService
import net.torvitec.exchanger.infrastructure.http.HttpClient
import net.torvitec.exchanger.infrastructure.http.HttpClientEventNames
import net.torvitec.exchanger.infrastructure.telemetry.CustomEventName

class DefaultBanknoteService(private val httpClient: HttpClient, private val serverUrl: String) : BanknoteService {

    companion object {
        private val EventNames = HttpClientEventNames(
            success = CustomEventName.BanknoteApiSuccess,
            failureError = CustomEventName.BanknoteApiFailureError,
            failureNetwork = CustomEventName.BanknoteApiFailureNetwork,
            failureResponse = CustomEventName.BanknoteApiFailureResponse)
    }

    private val deserializer = Deserializer()

    override fun findBanknotes(code: Code): List<RemoteBanknote> {
        // Both path segments are the lowercased code name; for example, Code.EUR gives
        // "$serverUrl/images/eur/eur.json".
        val url = "$serverUrl/images/${code.name.lowercase(Locale.ROOT)}/${code.name.lowercase(Locale.ROOT)}.json"
        // A null result from get throws NullPointerException here rather than yielding an empty
        // list.
        val body = httpClient.get(EventNames, url, deserializer)!!
        return body.banknotes.map { entry ->
            // Unknown or empty index codes fall back to USD
            val parsed = if (body.code.isNotEmpty()) {
                try {
                    Code.valueOf(body.code)
                } catch (e: IllegalArgumentException) {
                    null
                }
            } else {
                null
            }
            RemoteBanknote(
                code = parsed ?: Code.USD,
                qualifier = entry.qualifier,
                denomination = entry.denomination,
                year = entry.year,
                obverse = entry.obverse,
                reverse = entry.reverse)
        }
    }
}
