/*
 * Opens this app's store listing, trying the store app's market URI first and falling back to the
 * web listing when no activity handles it. It also builds search and quote page URLs for a
 * currency pair from the names of its base and quote codes.
 */
package net.torvitec.exchanger.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

import net.torvitec.exchanger.domain.model.code.CodePair

object ExternalResourceUtils {
    private fun showGooglePlayWithApp(context: Context) {
        val uri = Uri.parse("market://details?id=net.torvitec.exchanger")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        context.startActivity(intent)
    }

    private fun showGooglePlayWithBrowser(context: Context) {
        val uri = Uri.parse("https://play.google.com/store/apps/details?id=net.torvitec.exchanger")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        context.startActivity(intent)
    }

    /**
     * Only an ActivityNotFoundException from the market URI triggers the browser fallback; a
     * failure to start the browser activity is not caught here and propagates to the caller.
     */
    fun openGooglePlay(context: Context) {
        try {
            showGooglePlayWithApp(context)
        } catch (e: ActivityNotFoundException) {
            showGooglePlayWithBrowser(context)
        }
    }

    /**
     * Base name "EUR" with quote "USD" gives a query of "EUR+to+USD"; the names are inserted
     * without URL encoding.
     */
    fun makeGoogleUrl(pair: CodePair): String =
            "https://www.google.com/search?q=%base+to+%quote"
                    .replace("%base", pair.base.name)
                    .replace("%quote", pair.quote.name)

    /**
     * The two names are joined with no separator, so EUR and USD give the symbol "EURUSD=X".
     */
    fun makeYahooFinanceUrl(pair: CodePair): String =
            "https://finance.yahoo.com/quote/%symbols=X/"
                    .replace("%symbols", pair.base.name + pair.quote.name)

    /**
     * Uses the same joined symbol followed by ":CUR", for example "EURUSD:CUR".
     */
    fun makeBloombergUrl(pair: CodePair): String =
            "https://www.bloomberg.com/quote/%symbols:CUR"
                    .replace("%symbols", pair.base.name + pair.quote.name)
}
