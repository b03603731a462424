/*
 * Opens external destinations with ACTION_VIEW intents: the Play Store listing, policy pages taken
 * from string resources, a localized Wikipedia article for a currency code, and quote or search
 * pages for a currency pair. Pair URLs are templates whose placeholders the private openBrowser
 * overloads substitute before they delegate to the plain-URL overload, which starts the activity.
 */
package net.torvitec.exchanger.activity

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import net.torvitec.exchanger.R
import net.torvitec.exchanger.domain.entity.code.Code
import net.torvitec.exchanger.domain.entity.code.CodePair
import net.torvitec.exchanger.infrastructure.localization.LocalizationService

object ExternalResourceManager {

    /**
     * The market: URI goes first, and only when no app can handle it does the resulting
     * ActivityNotFoundException trigger the web fallback; other exceptions propagate.
     */
    fun openGooglePlay(context: Context) {
        try {
            showGooglePlayWithApp(context)
        } catch (e: ActivityNotFoundException) {
            showGooglePlayWithBrowser(context)
        }
    }

    fun openPrivacyPolicy(context: Context) {
        val url = context.resources.getString(R.string.privacy_policy_location)
        openBrowser(context, url)
    }

    fun openDisclaimer(context: Context) {
        val url = context.resources.getString(R.string.disclaimer_location)
        openBrowser(context, url)
    }

    fun openFaq(context: Context) {
        val url = context.resources.getString(R.string.faq_location)
        openBrowser(context, url)
    }

    fun openWikipedia(context: Context, localizationService: LocalizationService, code: Code) {
        val panelUrl = context.resources.createWikipediaUrl(localizationService = localizationService, code = code)
        openBrowser(context, panelUrl)
    }

    fun openBloomberg(context: Context, pair: CodePair) {
        // %symbols becomes the base and quote names joined, so codes named EUR and USD give
        // "EURUSD:CUR".
        val url = "https://www.bloomberg.com/quote/%symbols:CUR"
        openBrowser(context, url, pair)
    }

    fun openGoogle(context: Context, pair: CodePair) {
        val url = "https://www.google.com/search?q=%base+to+%quote"
        // Base and quote are substituted separately, and the literal "+" acts as a query-string
        // space between the words.
        openBrowser(context, url, pair.base, pair.quote)
    }

    fun openYahooFinance(context: Context, pair: CodePair) {
        val url = "https://finance.yahoo.com/q?s=%symbols=X"
        openBrowser(context, url, pair)
    }

    private fun showGooglePlayWithApp(context: Context) {
        val uri = Uri.parse("market://details?id=net.torvitec.exchanger")
        context.startActivity(Intent(Intent.ACTION_VIEW, uri))
    }

    private fun showGooglePlayWithBrowser(context: Context) {
        val uri = Uri.parse("https://play.google.com/store/apps/details?id=net.torvitec.exchanger")
        context.startActivity(Intent(Intent.ACTION_VIEW, uri))
    }

    private fun Resources.createWikipediaUrl(localizationService: LocalizationService, code: Code): String {
        val rawWikipediaUrl = localizationService.getWikipediaUrl(code = code)
        // A raw value that already starts with "http" (https included) is used as is; otherwise it
        // is treated as a path and prefixed with the w_prefix resource.
        return if (rawWikipediaUrl.startsWith(prefix = "http"))
            rawWikipediaUrl
        else {
            getString(R.string.w_prefix) + rawWikipediaUrl
        }
    }

    private fun openBrowser(context: Context, url: String, pair: CodePair) {
        // Every occurrence of the placeholder is replaced, and a template without it passes
        // through unchanged.
        openBrowser(context, url.replace("%symbols", pair.base.name + pair.quote.name))
    }

    private fun openBrowser(context: Context, url: String, base: Code, quote: Code) {
        openBrowser(context, url.replace("%base", base.name).replace("%quote", quote.name))
    }

    /**
     * Unlike openGooglePlay, nothing here catches ActivityNotFoundException when no app can view
     * the URL.
     */
    private fun openBrowser(context: Context, url: String) {
        val intent = Intent()

        intent.action = Intent.ACTION_VIEW
        intent.data = Uri.parse(url)

        context.startActivity(intent)
    }
}
