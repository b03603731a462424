/*
 * Turns a domain notification into the localized snackbar text by picking a string resource per
 * notification type through the given Context. Favourite-related notifications put the affected
 * code's name into the string, and rate warnings put in a sorted, capped list of code names.
 * Unknown notification types throw instead of returning a default message. The class holds no
 * state, so calls are independent.
 */
package net.torvitec.exchanger.ui.common.notification

import android.content.Context
import net.torvitec.exchanger.R
import net.torvitec.exchanger.domain.model.notification.ConnectionUnavailable
import net.torvitec.exchanger.domain.model.notification.FavouritesBaseCodeChanged
import net.torvitec.exchanger.domain.model.notification.FavouritesCodeAdded
import net.torvitec.exchanger.domain.model.notification.FavouritesCodeRemoved
import net.torvitec.exchanger.domain.model.notification.LoadBanknotesFailure
import net.torvitec.exchanger.domain.model.notification.LoadChartFailure
import net.torvitec.exchanger.domain.model.notification.Notification
import net.torvitec.exchanger.domain.model.notification.RateUpdateError
import net.torvitec.exchanger.domain.model.notification.RateUpdateWarning
import net.torvitec.exchanger.domain.model.notification.UnableFetchProductInformation

class NotificationMessageService {

    /**
     * The Context is used only to resolve string resources, so it should be one whose resources
     * match the current locale and configuration.
     */
    fun toMessage(context: Context, notification: Notification): String {
        return when (notification) {
            is ConnectionUnavailable -> context.getString(R.string.snackbar_connection_unavailable)
            is LoadBanknotesFailure -> context.getString(R.string.snackbar_load_banknotes_failure)
            is LoadChartFailure -> context.getString(R.string.snackbar_load_chart_failure)
            is RateUpdateError -> context.getString(R.string.snackbar_rates_update_error)

            is FavouritesBaseCodeChanged -> context.getString(R.string.snackbar_rates_set_home, notification.code.name)
            is FavouritesCodeAdded -> context.getString(R.string.snackbar_favorites_add, notification.code.name)
            is FavouritesCodeRemoved -> context.getString(R.string.snackbar_favorites_remove, notification.code.name)

            is RateUpdateWarning -> {
                // Sorting before take makes the shown subset depend only on the names and not on
                // the collection's order, e.g. codes USD, EUR, GBP with a limit of 2 give "EUR
                // GBP"; an empty codes collection yields an empty string.
                val codesList = notification
                        .codes
                        .asSequence()
                        .map { it.name }
                        .sorted()
                        .take(Tuning.Rates.uiWarningsLimit)
                        .joinToString(" ")

                // The joined names fill the warning string's single format argument, so any codes
                // beyond the limit are simply not mentioned.
                context.getString(R.string.snackbar_rates_update_warning, codesList)
            }

            is UnableFetchProductInformation -> context.getString(R.string.snackbar_unable_fetch_product_information)
            // Notification is a plain (not sealed) interface here, so an unknown subtype fails as a
            // sealed when would.
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
