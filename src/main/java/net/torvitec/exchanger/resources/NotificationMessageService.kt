/*
 * Turns a domain Notification into a short Snackbar shown on a given view. show first maps the
 * notification to localized text through toMessage, then asks toAction for an optional button.
 * Only FavoriteRemoveCurrency gets a button: an undo action that calls the injected interactor
 * with the removed code and its index. Both mappings are when expressions over the notification
 * types, and toMessage has a branch for each type it can receive.
 */
package net.torvitec.exchanger.resources

import android.content.res.Resources
import android.view.View

import com.google.android.material.snackbar.Snackbar

import net.torvitec.exchanger.R
import net.torvitec.exchanger.application.interactor.favorites.UndoRemoveFavoriteInteractor
import net.torvitec.exchanger.domain.entity.notification.ConnectionUnavailable
import net.torvitec.exchanger.domain.entity.notification.FavoriteAddCurrency
import net.torvitec.exchanger.domain.entity.notification.FavoriteBaseCurrency
import net.torvitec.exchanger.domain.entity.notification.FavoriteRemoveCurrency
import net.torvitec.exchanger.domain.entity.notification.LoadBanknotesFailure
import net.torvitec.exchanger.domain.entity.notification.LoadChartFailure
import net.torvitec.exchanger.domain.entity.notification.Notification
import net.torvitec.exchanger.domain.entity.notification.RateUpdateError
import net.torvitec.exchanger.domain.entity.notification.RateUpdateWarning
import net.torvitec.exchanger.domain.entity.notification.UnableFetchProductInformation
import net.torvitec.exchanger.infrastructure.CodeHelper

/**
 * The interactor is held only for the undo listener built in toAction, which runs it later when
 * the user taps the button.
 */
class NotificationMessageService(
    private val undoRemoveFavoriteInteractor: UndoRemoveFavoriteInteractor
) {
    /**
     * parent is the view Snackbar.make uses to find where to attach the bar, and resources
     * supplies the localized text.
     */
    fun show(parent: View, resources: Resources, notification: Notification) {
        val message = notification.toMessage(resources)
        val action = notification.toAction()

        val snackbar = Snackbar.make(parent, message, Snackbar.LENGTH_SHORT)
        // The button is added only when toAction returned one; otherwise the bar shows its text
        // alone.
        action?.let { snackbar.setAction(action.label, action.listener) }
        snackbar.show()
    }

    /**
     * For RateUpdateWarning, the codes are turned into display form, sorted, and cut to the first
     * six before being joined with spaces. For example, eight codes produce six sorted names, and
     * the last two are dropped. Favorite notifications fill their string with the one display
     * code.
     */
    private fun Notification.toMessage(resources: Resources): String =
        when (this) {
            is ConnectionUnavailable -> resources.getString(R.string.snackbar_connection_unavailable)
            is LoadBanknotesFailure -> resources.getString(R.string.snackbar_load_banknotes_failure)
            is LoadChartFailure -> resources.getString(R.string.snackbar_load_chart_failure)
            is RateUpdateError -> resources.getString(R.string.snackbar_rates_update_error)
            is RateUpdateWarning -> resources.getString(R.string.snackbar_rates_update_warning, codes.asSequence().map { CodeHelper.toDisplay(it) }.sorted().take(6).joinToString(" "))
            is UnableFetchProductInformation -> resources.getString(R.string.snackbar_unable_fetch_product_information)
            is FavoriteBaseCurrency -> resources.getString(R.string.snackbar_favorites_set_base, CodeHelper.toDisplay(code))
            is FavoriteAddCurrency -> resources.getString(R.string.snackbar_favorites_add, CodeHelper.toDisplay(code))
            is FavoriteRemoveCurrency -> resources.getString(R.string.snackbar_favorites_remove, CodeHelper.toDisplay(code))
        }

    /**
     * Returns null for every type except FavoriteRemoveCurrency, and that null is how show knows
     * to skip the button.
     */
    private fun Notification.toAction(): NotificationAction? =
        when (this) {
            is FavoriteRemoveCurrency -> {
                // The listener captures code and index from this notification, so tapping Undo
                // passes that same pair to the interactor.
                NotificationAction(R.string.snackbar_undo,
                    View.OnClickListener { undoRemoveFavoriteInteractor(code, index) })
            }

            else -> null
        }
}
