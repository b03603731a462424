/*
 * Shows the currency converter screen: a rate line with its type and snapshot time, two amount
 * sections, and buttons for swapping amounts, inverting the rate, opening charts and opening
 * banknotes. ConverterViewModel supplies the data: ratePair and amountPair are observed as
 * LiveData, and snapshot and loading are collected as flows. Each change re-renders the view
 * through setupRate, setupButtons and setupAmounts. The rate shown comes from the snapshot unless
 * a custom rate mode is stored for the pair, in which case a stored custom rate takes its place.
 * Refreshes start from swipe-to-refresh, the action bar and onResume, all through
 * ActivityViewModel.
 */
package net.torvitec.exchanger.fragment.converter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.Navigation
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.firebase.perf.FirebasePerformance
import java.math.BigDecimal
import kotlinx.coroutines.launch
import net.torvitec.exchanger.R
import net.torvitec.exchanger.activity.ExternalResourceManager
import net.torvitec.exchanger.activity.viewmodel.ActivityViewModel
import net.torvitec.exchanger.application.interactor.LoadCustomRateInteractor
import net.torvitec.exchanger.application.interactor.LoadCustomRateModeInteractor
import net.torvitec.exchanger.config.IconConfig
import net.torvitec.exchanger.domain.entity.AmountKeypadMode
import net.torvitec.exchanger.domain.entity.category.Commodity
import net.torvitec.exchanger.domain.entity.category.Obsolete
import net.torvitec.exchanger.domain.entity.chooser.ChooserMode
import net.torvitec.exchanger.domain.entity.code.Code
import net.torvitec.exchanger.domain.entity.code.CodePair
import net.torvitec.exchanger.domain.entity.rate.RateType
import net.torvitec.exchanger.domain.entity.rate.RatesSnapshot
import net.torvitec.exchanger.fragment.TimestampFormatter
import net.torvitec.exchanger.fragment.changeamount.ChangeAmountViewModel
import net.torvitec.exchanger.fragment.chooser.callback.CurrencyContextMenuHandler
import net.torvitec.exchanger.infrastructure.CodeHelper
import net.torvitec.exchanger.infrastructure.SafeNavigation
import net.torvitec.exchanger.infrastructure.SwipeRefreshHelper
import net.torvitec.exchanger.telemetry.TelemetryService
import net.torvitec.exchanger.util.math.NumberFormatter
import net.torvitec.exchanger.utils.LifecycleLoggingLocalizedFragment
import net.torvitec.exchanger.utils.MenuUtils
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ConverterFragment : LifecycleLoggingLocalizedFragment("ConverterFragment") {
    companion object {
        /**
         * Used when the snapshot has no rate for the pair, so the rate line shows zero rather than
         * failing.
         */
        val FallbackRate = BigDecimal(0)
        /**
         * Used when no rate mode is stored for the pair, so it is treated as a live snapshot rate.
         */
        val FallbackRateMode = RateType.Current
    }

    private val telemetryService by inject<TelemetryService>()
    private val loadCustomRateInteractor by inject<LoadCustomRateInteractor>()
    private val loadCustomRateModeInteractor by inject<LoadCustomRateModeInteractor>()
    private val timestampFormatter by inject<TimestampFormatter>()
    private val currencyContextMenuHandler by inject<CurrencyContextMenuHandler>()

    private val activityViewModel: ActivityViewModel by activityViewModel()

    /**
     * Scoped to the activity, so each ConverterAmountHolder shares this instance with other
     * fragments of the same activity.
     */
    private val changeAmountViewModel: ChangeAmountViewModel by activityViewModel()

    private val converterViewModel: ConverterViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Times only the layout inflation; the trace stops before the view is returned.
        val trace = FirebasePerformance.getInstance().newTrace("ConverterFragment.onCreate").apply { start() }

        val view = inflater.inflate(R.layout.converter_fragment, container, false)

        trace.stop()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val trace = FirebasePerformance.getInstance().newTrace("ConverterFragment.onViewCreated").apply { start() }
        super.onViewCreated(view, savedInstanceState)

        setTitle(R.string.screen_title_converter)

        val menuProvider = object : MenuProvider {
            private lateinit var menu: Menu

            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.actions_converter, menu)
                this.menu = menu
            }

            // Runs each time the menu is prepared, so hidden items follow the current rate pair
            // rather than the pair at creation time.
            override fun onPrepareMenu(menu: Menu) {
                val activity = requireActivity()

                MenuUtils.setIcon(activity, menu, R.id.action_refresh_rates, IconConfig.ActionBar.refreshRates)
                MenuUtils.setIcon(activity, menu, R.id.action_open_google_finance, IconConfig.ActionBar.openGoogleFinance)
                MenuUtils.setIcon(activity, menu, R.id.action_open_yahoo_finance, IconConfig.ActionBar.openYahooFinance)

                val pair = converterViewModel.ratePair.value.let { CodePair(it.base, it.quote) }

                hideUnavailableActionsForSymmetricPair(menu, pair)
                hideUnavailableActionsForCommodities(menu, pair)
            }

            // Returns true for the three handled actions; false lets other menu providers handle
            // the item.
            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                if (menuItem.itemId == R.id.action_refresh_rates) {
                    activityViewModel.updateSnapshot()
                    return true
                }

                if (menuItem.itemId == R.id.action_open_google_finance) {
                    val pair = converterViewModel.ratePair.value.let { CodePair(it.base, it.quote) }
                    val activity = requireActivity()
                    ExternalResourceManager.openGoogle(activity, pair)
                    return true
                }

                if (menuItem.itemId == R.id.action_open_yahoo_finance) {
                    val pair = converterViewModel.ratePair.value.let { CodePair(it.base, it.quote) }
                    val activity = requireActivity()
                    ExternalResourceManager.openYahooFinance(activity, pair)
                    return true
                }

                return false
            }

            // Hides both external finance links when either code of the pair is a commodity or
            // obsolete; refresh stays visible.
            private fun hideUnavailableActionsForCommodities(menu: Menu, pair: CodePair) {
                if (Commodity.hasCommodity(pair) || Obsolete.hasObsolete(pair)) {
                    MenuUtils.hideItem(menu, R.id.action_open_google_finance)
                    MenuUtils.hideItem(menu, R.id.action_open_yahoo_finance)
                }
            }

            // For a symmetric pair all three actions are hidden, including refresh.
            private fun hideUnavailableActionsForSymmetricPair(menu: Menu, pair: CodePair) {
                if (pair.isSymmetric) {
                    MenuUtils.hideItem(menu, R.id.action_refresh_rates)
                    MenuUtils.hideItem(menu, R.id.action_open_google_finance)
                    MenuUtils.hideItem(menu, R.id.action_open_yahoo_finance)
                }
            }
        }
        // Tied to the view lifecycle and active only while RESUMED, so the provider is removed
        // with the view and not added twice.
        requireActivity().addMenuProvider(menuProvider, viewLifecycleOwner, Lifecycle.State.RESUMED)

        val refreshLayout = view.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)
        val rateContainer = view.findViewById<View>(R.id.converter_rate_container)
        val baseAmountSection = view.findViewById<View>(R.id.converter_section_base_amount)
        val quoteAmountSection = view.findViewById<View>(R.id.converter_section_quote_amount)

        val theme = requireActivity().theme

        SwipeRefreshHelper.applyTheme(theme, refreshLayout)
        refreshLayout.setOnRefreshListener { activityViewModel.updateSnapshot() }

        // A new rate pair re-renders the rate, buttons and amounts; amounts are skipped until
        // amountPair has a value.
        converterViewModel.ratePair.observe(viewLifecycleOwner) { pair ->
            setupRate(converterViewModel.snapshot.value, CodePair(pair.base, pair.quote))
            setupButtons(view, CodePair(pair.base, pair.quote))
            converterViewModel.amountPair.value?.let { amounts ->
                setupAmounts(CodePair(pair.base, pair.quote), amounts, baseAmountSection, quoteAmountSection)
            }
        }

        // A new amount pair only re-renders the amount sections, reading the current rate pair to
        // choose chooser modes.
        converterViewModel.amountPair.observe(viewLifecycleOwner) { pair ->
            setupAmounts(converterViewModel.ratePair.value.let { CodePair(it.base, it.quote) }, pair, baseAmountSection, quoteAmountSection)
        }

        view.findViewById<View>(R.id.converter_swap_amount_button).setOnClickListener {
            // Assumes amountPair already holds a value when the button is tapped; a null value
            // throws here.
            val pair = converterViewModel.amountPair.value!!
            converterViewModel.saveAmountPair(pair.inverse())
        }

        view.findViewById<View>(R.id.converter_invert_rate_button).setOnClickListener {
            converterViewModel.invertRatePair()
        }

        view.findViewById<View>(R.id.converter_show_charts_button).setOnClickListener {
            safeNavigateTo(ConverterFragmentDirections.actionConverterFragmentToChartFragment())
        }

        view.findViewById<View>(R.id.converter_show_banknotes_button).setOnClickListener {
            // Called before navigating, so its effect is in place when the banknotes destination
            // opens.
            converterViewModel.setBanknotesCode()
            safeNavigateTo(ConverterFragmentDirections.actionConverterFragmentToBanknotesFragment())
        }

        // Collects only while the view is started; each snapshot re-renders the rate and both
        // amounts, and amountPair must already be set or the !! throws.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            converterViewModel.snapshot.collect { snapshot ->
                val pair = converterViewModel.ratePair.value.let { CodePair(it.base, it.quote) }
                val amounts = converterViewModel.amountPair.value!!
                setupRate(snapshot, pair)
                setupAmounts(pair, amounts, baseAmountSection, quoteAmountSection)
            }
        }

        // repeatOnLifecycle cancels collection on stop and restarts it on start, so the refresh
        // spinner follows the loading flag only while visible.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                converterViewModel.loading.collect {
                    refreshLayout.isRefreshing = it
                }
            }
        }

        // Rate configuration is only offered for non-symmetric pairs, matching the hidden refresh
        // action for symmetric ones.
        rateContainer.setOnClickListener {
            val pair = converterViewModel.ratePair.value.let { CodePair(it.base, it.quote) }
            if (!pair.isSymmetric) {
                safeNavigateTo(ConverterFragmentDirections.actionConverterFragmentToRateConfigFragment())
            }
        }

        trace.stop()
    }

    /**
     * Logs the screen view and asks for a snapshot update each time the screen comes to the front;
     * updateSnapshotIfRequired decides whether a fetch happens.
     */
    override fun onResume() {
        super.onResume()

        telemetryService.logScreenView("Converter")

        activityViewModel.updateSnapshotIfRequired()
    }

    /**
     * The stored mode picks the label: Current shows the interbank label with the formatted
     * snapshot time, and any other mode shows the custom label with the time cleared. A missing
     * mode counts as Current, the same fallback findPriceWithOverride uses, so label and value
     * agree.
     */
    internal fun setupRate(snapshot: RatesSnapshot, pair: CodePair) {

        val rateTypeTextView = requireView().findViewById<TextView>(R.id.converter_rate_type)
        val rateTextView = requireView().findViewById<TextView>(R.id.converter_rate)
        val snapshotTimestampTextView = requireView().findViewById<TextView>(R.id.snapshot_timestamp)


        val rateType = loadCustomRateModeInteractor.invoke(pair) ?: RateType.Current
        if (rateType == RateType.Current) {
            rateTypeTextView.setText(R.string.rate_type_interbank_rate)
            val timestamp = timestampFormatter.format(localizationService().locale(), resources, snapshot.timestamp)
            snapshotTimestampTextView.text = timestamp
        } else {
            rateTypeTextView.setText(R.string.rate_type_custom_rate)
            snapshotTimestampTextView.text = ""
        }

        // The grouping setting is read at render time, so a change to it shows on the next render.
        val isGroupingEnabled = converterViewModel.groupingEnabled.value
        val rate = findPriceWithOverride(snapshot, pair)
        val fraction = NumberFormatter.price(rate, localizationService().locale(), isGroupingEnabled, 5)

        // The formatted number is combined with both codes by CodeHelper.toRate before display.
        rateTextView.setText(CodeHelper.toRate(pair, fraction))
    }

    /**
     * GONE removes each button from the layout; banknotes show when either the base or the quote
     * code has banknotes.
     */
    private fun setupButtons(view: View, pair: CodePair) {
        val showChartsButton = view.findViewById<View>(R.id.converter_show_charts_button)
        showChartsButton.visibility = if (converterViewModel.isChartAvailable(pair)) View.VISIBLE else View.GONE

        val isBanknotesAvailable = converterViewModel.isBanknoteAvailable(pair.base) || converterViewModel.isBanknoteAvailable(pair.quote)
        val showBanknotesButton = view.findViewById<View>(R.id.converter_show_banknotes_button)
        showBanknotesButton.visibility = if (isBanknotesAvailable) View.VISIBLE else View.GONE
    }

    /**
     * A missing snapshot rate becomes 0 before the mode check. In Current mode that snapshot rate
     * is returned. In any other mode the stored custom rate wins, and the snapshot rate is used if
     * none is stored. Example: snapshot 1.08 with a custom mode and stored 1.10 gives 1.10. The
     * same snapshot with a custom mode and nothing stored gives 1.08.
     */
    private fun findPriceWithOverride(snapshot: RatesSnapshot, pair: CodePair): BigDecimal {
        val mode = loadCustomRateModeInteractor.invoke(pair) ?: FallbackRateMode
        val rate = snapshot.rateFor(pair) ?: FallbackRate

        if (mode == RateType.Current) {
            return rate
        }

        return loadCustomRateInteractor.invoke(pair, mode) ?: rate
    }

    /**
     * Picks the chooser mode for each section by whether the amounts are in rate order. With rate
     * pair USD/EUR and amounts USD/EUR, the base section opens ConverterBase. After a swap the
     * amounts are EUR/USD, so the base section shows EUR, the rate's quote, and opens
     * ConverterQuote. The chooser therefore always edits the rate side that matches the code
     * shown.
     */
    internal fun setupAmounts(ratePair: CodePair, amountPair: CodePair, baseAmountSection: View, quoteAmountSection: View) {
        setupAmount(baseAmountSection, amountPair.base, AmountKeypadMode.ConverterAmountBase, if (ratePair == amountPair) ChooserMode.ConverterBase else ChooserMode.ConverterQuote)
        setupAmount(quoteAmountSection, amountPair.quote, AmountKeypadMode.ConverterAmountQuote, if (ratePair == amountPair) ChooserMode.ConverterQuote else ChooserMode.ConverterBase)
    }

    private fun setupAmount(rootView: View, code: Code, mode: AmountKeypadMode, chooserMode: ChooserMode) {
        // A new holder is built on every render, and the click and context menu listeners below
        // replace the ones set by the previous render.
        ConverterAmountHolder(rootView, loadCustomRateModeInteractor, loadCustomRateInteractor, converterViewModel, changeAmountViewModel, mode).render(
                localizationService(),
                code,
                localizationService().locale())

        val amountCurrencyValue = rootView.findViewById<View>(R.id.converter_amount_currency)
        amountCurrencyValue.setOnClickListener {
            safeNavigateTo(ConverterFragmentDirections.actionConverterFragmentToChooserFragment(chooserMode))
        }
        // The context menu is built for the code captured at this render, so it refers to the code
        // the section currently shows.
        amountCurrencyValue.setOnCreateContextMenuListener { menu, view, _ ->
            currencyContextMenuHandler.createMenu(menu, view, localizationService(), code, false)
        }
    }

    /**
     * Looks up the controller of the activity's nav host and passes SafeNavigation the ids of both
     * converter destinations, top-level and nested, so navigation from either route to this screen
     * goes through the same path.
     */
    private fun safeNavigateTo(directions: NavDirections) {
        val navController: NavController = Navigation.findNavController(requireActivity(), R.id.nav_host_fragment)
        SafeNavigation.navigate(navController, directions, setOf(R.id.topLevelConverterFragment, R.id.converterFragment))
    }
}
