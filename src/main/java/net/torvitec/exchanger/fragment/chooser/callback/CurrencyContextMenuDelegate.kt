/*
 * Builds and handles a currency's context menu. onCreateContextMenu hides the items that don't
 * apply, based on the stored favorites and on banknote availability. onContextItemSelected acts on
 * the chosen item. Toggling a favorite saves the new code list, notifies the activity's listener
 * manager and shows a snackbar. The activity must implement FragmentListenerManagerCallback,
 * because the delegate casts it to that type.
 */
package net.torvitec.exchanger.fragment.chooser.callback

import android.app.Activity
import android.view.ContextMenu
import android.view.MenuItem
import android.view.View

import androidx.navigation.Navigation

import net.torvitec.exchanger.AndroidVersion
import net.torvitec.exchanger.R
import net.torvitec.exchanger.SnackbarManager
import net.torvitec.exchanger.abstraction.Storage
import net.torvitec.exchanger.abstraction.StorageQuery
import net.torvitec.exchanger.activity.ExternalResourceManager
import net.torvitec.exchanger.activity.FragmentListenerManagerCallback
import net.torvitec.exchanger.domain.Currency
import net.torvitec.exchanger.infrastructure.CodeHelper
import net.torvitec.exchanger.infrastructure.banknote.BanknoteAvailabilityRepository
import net.torvitec.exchanger.infrastructure.localization.LocalizationService

class CurrencyContextMenuDelegate(
    private val activity: Activity,
    private val preferencesStorage: Storage,
    private val banknoteRepository: BanknoteAvailabilityRepository,
    private val localizationService: LocalizationService,
) {

    fun onCreateContextMenu(menu: ContextMenu, currency: Currency, hideBanknotes: Boolean) {

        menu.setHeaderTitle(createTitle(currency))

        val favorites = preferencesStorage.findCodeList(StorageQuery.favorites)
        // Exactly one of add or remove is left visible, depending on whether the code is already a
        // favorite.
        if (favorites.contains(currency.code)) {
            menu.findItem(R.id.currency_context_menu_item_add_to_favorites).isVisible = false
        } else {
            menu.findItem(R.id.currency_context_menu_item_remove_from_favorites).isVisible = false
        }

        // The last remaining favorite can't be removed
        if (favorites.size == 1) {
            // If this currency is the only favorite, neither add nor remove is shown.
            menu.findItem(R.id.currency_context_menu_item_remove_from_favorites).isVisible = false
        }

        // Banknotes appear only if the repository has the code, the caller doesn't hide them, and
        // the device isn't on Android 4.x.
        if (!banknoteRepository.contains(currency.code) || hideBanknotes || AndroidVersion.isAndroid4x()) {
            menu.findItem(R.id.currency_context_menu_item_view_banknotes).isVisible = false
        }
    }

    private fun createTitle(currency: Currency): String {
        val name = activity.resources.getString(currency.authority)
        val description = activity.resources.getString(currency.name)

        // Crypto titles show the code and authority; other currencies also append the name
        // resource.
        return if (currency.isCryptoCurrency) {
            "${CodeHelper.toDisplay(currency.code)} - $name"
        } else {
            "${CodeHelper.toDisplay(currency.code)} - $name, $description"
        }
    }

    /**
     * Always returns true, even for item ids it doesn't handle.
     */
    fun onContextItemSelected(menu: MenuItem, currency: Currency, coordinatorLayout: Int): Boolean {
        when (menu.itemId) {
            R.id.currency_context_menu_item_add_to_favorites,
            R.id.currency_context_menu_item_remove_from_favorites -> {
                updateFavorites(currency, coordinatorLayout)
            }

            R.id.currency_context_menu_item_view_banknotes -> {
                // The code is stored under the banknotes memory key before navigating.
                preferencesStorage.saveCode("memory.banknotes.code", currency.code)

                val controller = Navigation.findNavController(activity, R.id.nav_host_fragment)
                controller.navigate(R.id.action_global_banknotesFragment_noPopUpTo)
            }

            R.id.currency_context_menu_item_open_wikipedia -> {
                ExternalResourceManager.openWikipedia(activity, localizationService, currency.code)
            }
        }

        return true
    }

    /**
     * One path serves both add and remove: membership of the code decides the direction.
     */
    private fun updateFavorites(currency: Currency, coordinatorLayout: Int) {
        val favorites = preferencesStorage.findCodeList(StorageQuery.favorites)
        val isFavourite = favorites.contains(currency.code)

        // Example: with favorites A and B, currency B leaves only A, and currency C gives A, B and
        // C.
        val updatedFavourites = if (isFavourite) {
            favorites - currency.code
        } else {
            favorites + currency.code
        }

        preferencesStorage.saveCodeList(
            "favourites", updatedFavourites
        )

        (activity as FragmentListenerManagerCallback).fragmentListenerManagerCallback().notifyFavoritesChange()

        // Undo writes back the list that was read before the change.
        val undoListener = View.OnClickListener {
            preferencesStorage.saveCodeList("favourites", favorites)

            (activity as FragmentListenerManagerCallback).fragmentListenerManagerCallback().notifyFavoritesChange()
        }

        // Only removal offers undo; adding just shows a confirmation.
        if (isFavourite) {
            SnackbarManager.showFavoriteRemoved(activity, coordinatorLayout, currency.code, undoListener)
        } else {
            SnackbarManager.showFavoriteAdded(activity, coordinatorLayout, currency.code)
        }
    }
}
