/*
 * Builds the long-press context menu for a single favorite entry and attaches an action to each
 * menu item. createMenu adds the top-level actions first, then two submenus: one for opening
 * external web pages and one for sharing. Whether an item appears is decided once, when the menu
 * is built, from the item's base flag and from availability checks. Each click listener captures
 * the NavController, Context, item and locale that exist at build time. The navigation actions
 * first write the chosen pair or code through an interactor and then navigate, so the target
 * screen reads state that was stored just before it opened.
 */
package net.torvitec.exchanger.fragment.favorites

import android.content.Context
import android.content.Intent
import android.view.ContextMenu
import android.view.Menu
import android.view.SubMenu
import android.view.View

import androidx.navigation.NavController
import androidx.navigation.Navigation

import java.util.Locale

import net.torvitec.exchanger.R
import net.torvitec.exchanger.activity.ExternalResourceManager
import net.torvitec.exchanger.application.interactor.IsBloombergAvailableInteractor
import net.torvitec.exchanger.application.interactor.SaveInvertModeInteractor
import net.torvitec.exchanger.application.interactor.banknote.SetBanknotesCodeInteractor
import net.torvitec.exchanger.application.interactor.chart.SetChartPairInteractor
import net.torvitec.exchanger.application.interactor.converter.SetConverterPairInteractor
import net.torvitec.exchanger.application.interactor.favorites.GetFavoriteAmountInteractor
import net.torvitec.exchanger.application.interactor.favorites.RemoveFavoriteInteractor
import net.torvitec.exchanger.application.interactor.favorites.SetBaseCurrencyInteractor
import net.torvitec.exchanger.application.interactor.favorites.SetFavoritesAmountInteractor
import net.torvitec.exchanger.application.interactor.settings.GetGroupingEnabledInteractor
import net.torvitec.exchanger.application.repository.DecimalPlacesRepository
import net.torvitec.exchanger.domain.entity.FavoriteItem
import net.torvitec.exchanger.domain.entity.board.InvertMode
import net.torvitec.exchanger.domain.entity.category.Commodity
import net.torvitec.exchanger.domain.entity.category.Obsolete
import net.torvitec.exchanger.domain.entity.code.Code
import net.torvitec.exchanger.domain.entity.code.CodePair
import net.torvitec.exchanger.infrastructure.SafeNavigation
import net.torvitec.exchanger.infrastructure.banknote.BanknoteAvailabilityRepository
import net.torvitec.exchanger.infrastructure.chart.ChartAvailabilityRepository
import net.torvitec.exchanger.infrastructure.localization.LocalizationService
import net.torvitec.exchanger.utils.IntentUtils
import net.torvitec.exchanger.util.math.NumberFormatter

/**
 * Holds only injected interactors and repositories and keeps no per-menu state, so every
 * createMenu call starts fresh and may be repeated for different items.
 */
class FavoriteContextMenuHandler(
    private val setConverterPairInteractor: SetConverterPairInteractor,
    private val setChartPairInteractor: SetChartPairInteractor,
    private val getFavoriteAmountInteractor: GetFavoriteAmountInteractor,
    private val saveConverterStickyAmountInteractor: SetFavoritesAmountInteractor,
    private val setBanknotesCodeInteractor: SetBanknotesCodeInteractor,
    private val saveInvertModeInteractor: SaveInvertModeInteractor,
    private val getGroupingEnabledInteractor: GetGroupingEnabledInteractor,
    private val setBaseCurrencyInteractor: SetBaseCurrencyInteractor,
    private val removeFavoriteInteractor: RemoveFavoriteInteractor,
    private val isBloombergAvailableInteractor: IsBloombergAvailableInteractor,
    private val chartAvailabilityRepository: ChartAvailabilityRepository,
    private val banknoteAvailabilityRepository: BanknoteAvailabilityRepository) {

    /**
     * Display position comes from the order argument passed to each add call (1 to 7 at top
     * level), not from the call sequence here. Invert and set-as-base both use order 4, so they
     * keep insertion order, with invert shown first. The Wikipedia entry is built from item.quote
     * rather than the adjusted pair, so it is added even for the base item.
     */
    fun createMenu(menu: ContextMenu, view: View, localizationService: LocalizationService, item: FavoriteItem, locale: Locale) {
        menu.setHeaderTitle(item.adjustedPair().symbols)
        createViewConverterMenuItem(menu, view, item)
        createViewChartsMenuItem(menu, view, item)
        createViewBanknotesMenuItem(menu, view, item)
        createInvertRateMenuItem(menu, item)
        createSetAsBaseCurrencyMenuItem(menu, item)
        createRemoveFromFavoritesMenuItem(menu, item)
        val openInBrowserMenu = createOpenInBrowserSubMenu(menu)
        createOpenBloombergMenuItem(openInBrowserMenu, view.context, item)
        createOpenGoogleFinanceMenuItem(openInBrowserMenu, view.context, item)
        createOpenYahooFinanceMenuItem(openInBrowserMenu, view.context, item)
        createOpenWikipediaMenuItem(openInBrowserMenu, view.context, localizationService, item.quote)
        val shareMenu = createShareSubMenu(menu)
        createShareAmountMenuItem(shareMenu, view.context, item, locale)
        createShareRateMenuItem(shareMenu, view.context, item, locale)
    }

    /**
     * The base item has no converter entry. The NavController is looked up from the view when the
     * menu is built rather than on click. Navigation.findNavController throws
     * IllegalStateException if the view is not inside a navigation host.
     */
    private fun createViewConverterMenuItem(menu: ContextMenu, view: View, item: FavoriteItem) {
        if (item.isBaseItem) return
        val viewConverter = menu.add(Menu.NONE, Menu.NONE, 1, R.string.favorite_context_menu_view_converter)

        val controller = Navigation.findNavController(view)
        viewConverter.setOnMenuItemClickListener {
            viewConverter(controller, item)
            true
        }
    }

    private fun createViewChartsMenuItem(menu: ContextMenu, view: View, item: FavoriteItem) {
        val pair = item.adjustedPair()
        // Availability is checked with the domain.model CodePair built from the adjusted pair's
        // base and quote. The click handler, however, passes the entity CodePair itself to
        // viewCharts.
        if (item.isBaseItem || !chartAvailabilityRepository.isAvailable(net.torvitec.exchanger.domain.model.code.CodePair(pair.base, pair.quote))) return

        val viewCharts = menu.add(Menu.NONE, Menu.NONE, 2, R.string.favorite_context_menu_view_charts)

        val controller = Navigation.findNavController(view)
        viewCharts.setOnMenuItemClickListener {
            viewCharts(controller, pair)
            true
        }
    }

    private fun createViewBanknotesMenuItem(menu: ContextMenu, view: View, item: FavoriteItem) {
        // This uses item.pair.quote, not the adjusted pair, and has no base-item check. So a base
        // item still gets a banknotes entry whenever its quote code is in the banknote repository.
        val code = item.pair.quote
        if (!banknoteAvailabilityRepository.contains(code)) return

        val viewBanknotes = menu.add(Menu.NONE, Menu.NONE, 3, R.string.favorite_context_menu_view_banknotes)

        val controller = Navigation.findNavController(view)
        viewBanknotes.setOnMenuItemClickListener {
            viewBanknotes(controller, code)
            true
        }
    }

    private fun createInvertRateMenuItem(menu: ContextMenu, item: FavoriteItem) {
        if (item.isBaseItem) return

        val invertRate = menu.add(Menu.NONE, Menu.NONE, 4, R.string.favorite_context_menu_invert_rate)
        invertRate.setOnMenuItemClickListener {
            // The adjusted pair is inverted first, and InvertMode.None is then stored under that
            // inverted pair, not under the original one.
            val pair = item.adjustedPair().inverse()
            saveInvertModeInteractor.invoke(pair, InvertMode.None)
            true
        }
    }

    private fun createSetAsBaseCurrencyMenuItem(menu: ContextMenu, item: FavoriteItem) {
        if (item.isBaseItem) return

        val setAsBaseCurrency = menu.add(Menu.NONE, Menu.NONE, 4, R.string.favorite_context_menu_set_as_base_currency)
        setAsBaseCurrency.setOnMenuItemClickListener {
            // Both this action and removal act on item.quote alone. The base code of the pair
            // plays no part.
            setBaseCurrencyInteractor.invoke(item.quote)
            true
        }
    }

    private fun createRemoveFromFavoritesMenuItem(menu: ContextMenu, item: FavoriteItem) {
        // Removal is the only top-level action added unconditionally, so every favorite, the base
        // item included, can be removed.
        val removeFromFavorites = menu.add(Menu.NONE, Menu.NONE, 5, R.string.favorite_context_menu_remove_from_favorites)
        removeFromFavorites.setOnMenuItemClickListener {
            removeFavoriteInteractor.invoke(item.quote)
            true
        }
    }

    /**
     * Items inside this submenu use their own order values starting at 1. Bloomberg and Google
     * Finance share order 1, so insertion order places Bloomberg above Google.
     */
    private fun createOpenInBrowserSubMenu(menu: ContextMenu): SubMenu =
        menu.addSubMenu(Menu.NONE, Menu.NONE, 6, R.string.favorite_context_menu_open_in_web_browser)

    private fun createOpenBloombergMenuItem(menu: SubMenu, context: Context, item: FavoriteItem) {
        val pair = item.adjustedPair()
        // The Bloomberg check runs on the adjusted pair at build time. The listener calls
        // adjustedPair again at click time instead of reusing the captured pair.
        if (item.isBaseItem || !isBloombergAvailableInteractor.invoke(pair)) return

        val openBloomberg = menu.add(Menu.NONE, Menu.NONE, 1, R.string.favorite_context_menu_bloomberg)
        openBloomberg.setOnMenuItemClickListener {
            ExternalResourceManager.openBloomberg(context, item.adjustedPair())
            true
        }
    }

    private fun createOpenGoogleFinanceMenuItem(menu: SubMenu, context: Context, item: FavoriteItem) {
        val pair = item.adjustedPair()
        // Google Finance and Yahoo Finance share this exclusion rule. They are hidden for the base
        // item and for any pair in which Commodity or Obsolete reports a matching code. If all
        // three pair-based checks fail, the browser submenu still holds Wikipedia.
        if (item.isBaseItem || Commodity.hasCommodity(pair) || Obsolete.hasObsolete(pair)) return

        val openInGoogleFinance = menu.add(Menu.NONE, Menu.NONE, 1, R.string.favorite_context_menu_google)
        openInGoogleFinance.setOnMenuItemClickListener {
            ExternalResourceManager.openGoogle(context, item.adjustedPair())
            true
        }
    }

    private fun createOpenYahooFinanceMenuItem(menu: SubMenu, context: Context, item: FavoriteItem) {
        val pair = item.adjustedPair()
        if (item.isBaseItem || Commodity.hasCommodity(pair) || Obsolete.hasObsolete(pair)) return

        val openInYahooFinance = menu.add(Menu.NONE, Menu.NONE, 2, R.string.favorite_context_menu_yahoo_finance)
        openInYahooFinance.setOnMenuItemClickListener {
            ExternalResourceManager.openYahooFinance(context, item.adjustedPair())
            true
        }
    }

    private fun createOpenWikipediaMenuItem(menu: SubMenu, context: Context, service: LocalizationService, code: Code) {
        val openInWikipedia = menu.add(Menu.NONE, Menu.NONE, 3, R.string.favorite_context_menu_wikipedia)
        openInWikipedia.setOnMenuItemClickListener {
            ExternalResourceManager.openWikipedia(context, service, code)
            true
        }
    }

    private fun createShareSubMenu(menu: ContextMenu): SubMenu =
        menu.addSubMenu(Menu.NONE, Menu.NONE, 7, R.string.favorite_context_menu_share)

    private fun createShareAmountMenuItem(menu: SubMenu, context: Context, item: FavoriteItem, locale: Locale) {
        val shareAmount = menu.add(Menu.NONE, Menu.NONE, 1, R.string.favorite_context_menu_share_amount)
        shareAmount.setOnMenuItemClickListener {
            shareAmount(item, context, locale)
            true
        }
    }

    private fun createShareRateMenuItem(menu: SubMenu, context: Context, item: FavoriteItem, locale: Locale) {
        val shareRate = menu.add(Menu.NONE, Menu.NONE, 2, R.string.favorite_context_menu_share_rate)
        shareRate.setOnMenuItemClickListener {
            shareRate(item, context, locale)
            true
        }
    }

    private fun viewConverter(controller: NavController, item: FavoriteItem) {
        // The steps must run in this order. The converter pair is set first, and the current
        // favorites amount is copied into the converter's sticky amount. Only then does navigation
        // happen, so the converter screen opens with both values already stored.
        setConverterPairInteractor.invoke(item.adjustedPair())
        val value = getFavoriteAmountInteractor.invoke().value
        saveConverterStickyAmountInteractor.invoke(value)
        val directions = FavoritesFragmentDirections.actionFavoritesFragmentToConverterFragment()
        // SafeNavigation receives the favorites destination id together with the generated
        // directions. The chart and banknote actions use the same call.
        SafeNavigation.navigate(controller, directions, R.id.favoritesFragment)
    }

    private fun viewCharts(controller: NavController, pair: CodePair) {
        setChartPairInteractor.invoke(pair)
        val directions = FavoritesFragmentDirections.actionFavoritesFragmentToChartFragment()
        SafeNavigation.navigate(controller, directions, R.id.favoritesFragment)
    }

    private fun viewBanknotes(controller: NavController, code: Code) {
        // The code is stored before navigating, so the banknotes screen can read it when it opens.
        setBanknotesCodeInteractor.invoke(code)
        val directions = FavoritesFragmentDirections.actionFavoritesFragmentToBanknotesFragment()
        SafeNavigation.navigate(controller, directions, R.id.favoritesFragment)
    }

    private fun shareAmount(item: FavoriteItem, context: Context, locale: Locale) {
        val resources = context.resources
        // The non-null assertion throws NullPointerException if the grouping setting has no value
        // when Share amount is tapped.
        val groupingEnabled = getGroupingEnabledInteractor.invoke().value!!
        val title = resources.getString(R.string.app_name)
        // let runs on the handler instance and only serves as a block that yields the formatted
        // string.
        val text = let {
            // The number of decimal places comes from the amount's own code through
            // DecimalPlacesRepository, which falls back when the code is unknown. The returned
            // integral and fractional parts are joined with nothing between them, then a space and
            // the code are appended. For example, parts "1,234" and ".50" for code USD would give
            // "1,234.50 USD".
            val (integral, fractional) = NumberFormatter.amount(item.amount.quantity, locale, groupingEnabled, DecimalPlacesRepository.findDecimalPlacesOrFallback(item.amount.code))
            "$integral$fractional ${item.amount.code}"
        }
        // The app name is the share title, and the formatted amount is the body. Both go through
        // IntentUtils.INSTANCE.
        val shareIntent = IntentUtils.INSTANCE.createShare(title, text)
        val chooserTitle = resources.getString(R.string.chooser_title_share)
        // Wrapping the intent in a chooser makes the system show the app picker with the localized
        // title, rather than opening a default target.
        context.startActivity(Intent.createChooser(shareIntent, chooserTitle))
    }

    private fun shareRate(item: FavoriteItem, context: Context, locale: Locale) {
        val resources = context.resources
        val title = resources.getString(R.string.app_name)
        // Unlike shareAmount, this does no decimal-place lookup and reads no grouping setting. The
        // shared text is whatever rateText returns for the given locale and the argument 5.
        val rate = item.rateText(locale, 5)
        val shareIntent = IntentUtils.INSTANCE.createShare(title, rate)
        val chooserTitle = resources.getString(R.string.chooser_title_share)
        // The chooser is launched from the same context that was captured when the menu was built.
        context.startActivity(Intent.createChooser(shareIntent, chooserTitle))
    }
}
