/*
 * Builds the long-press context menu for a currency code: a header that names the code and its
 * authority, then up to four items. Which items appear depends on the favorites list, on banknote
 * availability and on a caller flag. createMenu reads the favorites once and passes the same list
 * to the add and remove builders, so for any code at most one of those two items appears. Each
 * item has its own click listener that calls an interactor, navigates or opens an external page,
 * and returns true to mark the click as handled.
 */
package net.torvitec.exchanger.fragment.chooser.callback

import android.view.ContextMenu
import android.view.Menu
import android.view.View

import androidx.navigation.Navigation

import net.torvitec.exchanger.R
import net.torvitec.exchanger.activity.ExternalResourceManager
import net.torvitec.exchanger.application.interactor.banknote.SetBanknotesCodeInteractor
import net.torvitec.exchanger.application.interactor.favorites.AddFavoriteInteractor
import net.torvitec.exchanger.application.interactor.favorites.GetFavoriteCodesInteractor
import net.torvitec.exchanger.application.interactor.favorites.RemoveFavoriteInteractor
import net.torvitec.exchanger.domain.entity.category.Cryptocurrency
import net.torvitec.exchanger.domain.entity.code.Code
import net.torvitec.exchanger.domain.entity.code.DisplayCode
import net.torvitec.exchanger.infrastructure.banknote.BanknoteAvailabilityRepository
import net.torvitec.exchanger.infrastructure.localization.LocalizationService

class CurrencyContextMenuHandler(private val getFavoriteCodesInteractor: GetFavoriteCodesInteractor,
                                 private val addFavoriteInteractor: AddFavoriteInteractor,
                                 private val removeFavoriteInteractor: RemoveFavoriteInteractor,
                                 private val setBanknotesCodeInteractor: SetBanknotesCodeInteractor,
                                 private val banknoteRepository: BanknoteAvailabilityRepository) {

    /**
     * These order values are passed to menu.add and fix the displayed position (add, remove,
     * banknotes, Wikipedia), whatever order the builders run in.
     */
    companion object {
        private const val AddFavoriteOrder = 1
        private const val RemoveFavoriteOrder = 2
        private const val ViewBanknotesOrder = 3
        private const val OpenWikipediaOrder = 4
    }

    fun createMenu(menu: ContextMenu, view: View, localizationService: LocalizationService,
                   code: Code, hideBanknotes: Boolean) {

        menu.setHeaderTitle(createTitle(localizationService, code))

        // Favorites are read once, so whether add or remove is shown reflects the list at the
        // moment the menu opens.
        val favorites = getFavoriteCodesInteractor().value

        createAddFavoriteMenuItem(menu, code, favorites)
        createRemoveFavoriteMenuItem(menu, code, favorites)
        createViewBanknotesMenuItem(menu, view, code, hideBanknotes)
        createOpenWikipediaMenuItem(menu, view, localizationService, code)
    }

    /**
     * Cryptocurrencies leave out the unit: the title is "CODE - authority" for them and "CODE -
     * authority, unit" for everything else.
     */
    private fun createTitle(service: LocalizationService, code: Code): String {
        val authority = service.getAuthority(code)
        val unit = service.getUnit(code)
        return if (Cryptocurrency.isCryptoCurrency(code)) {
            "${DisplayCode.toDisplayCode(code)} - $authority"
        } else {
            "${DisplayCode.toDisplayCode(code)} - $authority, $unit"
        }
    }

    private fun createAddFavoriteMenuItem(menu: ContextMenu, code: Code, favorites: List<Code>) {
        // Add is offered only for codes that are not already favorites.
        if (!favorites.contains(code)) {
            menu.add(Menu.NONE, Menu.NONE, AddFavoriteOrder, R.string.currency_context_menu_add_to_favorites)
                    .setOnMenuItemClickListener {
                        addFavoriteInteractor(code)
                        true
                    }
        }
    }

    private fun createRemoveFavoriteMenuItem(menu: ContextMenu, code: Code, favorites: List<Code>) {
        // Remove also needs at least two favorites, so the last favorite cannot be removed here.
        // With favorites [A], long-pressing A shows neither add nor remove.
        if (favorites.contains(code) && favorites.size > 1) {
            menu.add(Menu.NONE, Menu.NONE, RemoveFavoriteOrder, R.string.currency_context_menu_remove_from_favorites)
                    .setOnMenuItemClickListener {
                        removeFavoriteInteractor(code)
                        true
                    }
        }
    }

    private fun createViewBanknotesMenuItem(menu: ContextMenu, view: View, code: Code, hideBanknotes: Boolean) {
        // Shown only when the repository has banknotes for the code and the caller has not asked
        // to hide them.
        if (banknoteRepository.contains(code) && !hideBanknotes) {
            menu.add(Menu.NONE, Menu.NONE, ViewBanknotesOrder, R.string.currency_context_menu_show_banknotes)
                    .setOnMenuItemClickListener {
                        // The code is stored through the interactor before navigating to the
                        // global banknotes destination.
                        setBanknotesCodeInteractor(code)
                        Navigation.findNavController(view).navigate(R.id.action_global_banknotesFragment_noPopUpTo)
                        true
                    }
        }
    }

    /**
     * Added unconditionally, so every menu has at least this item.
     */
    private fun createOpenWikipediaMenuItem(menu: ContextMenu, view: View, service: LocalizationService, code: Code) {
        menu.add(Menu.NONE, Menu.NONE, OpenWikipediaOrder, R.string.currency_context_menu_open_wikipedia)
                .setOnMenuItemClickListener {
                    // The view's context is what launches the external page for this code.
                    ExternalResourceManager.openWikipedia(view.context, service, code)
                    true
                }
    }
}
