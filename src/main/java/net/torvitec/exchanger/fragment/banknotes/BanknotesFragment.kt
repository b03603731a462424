/*
 * Shows the banknotes screen: a header for the selected currency with its name and the countries
 * that use it, and a list of that currency's banknotes. The view model's code, banknotes and
 * loading flows are collected for the view's lifecycle. Each code value refreshes the header and
 * calls loadBanknotes, and the resulting banknotes value refills the list and toggles the
 * fullscreen menu item. Moves to the chooser and slideshow screens go through safeNavigateTo, and
 * the menu is contributed only while the fragment is resumed.
 */
package net.torvitec.exchanger.fragment.banknotes

import android.annotation.SuppressLint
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
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.firebase.perf.FirebasePerformance
import kotlinx.coroutines.launch
import net.torvitec.exchanger.R
import net.torvitec.exchanger.config.IconConfig.ActionBar
import net.torvitec.exchanger.domain.entity.chooser.ChooserMode
import net.torvitec.exchanger.domain.entity.country.CodeCountryUsage
import net.torvitec.exchanger.fragment.banknotes.recycler.BanknotesRecyclerAdapter
import net.torvitec.exchanger.fragment.chooser.callback.CurrencyContextMenuHandler
import net.torvitec.exchanger.infrastructure.ElevationOverlayHelper
import net.torvitec.exchanger.infrastructure.SafeNavigation
import net.torvitec.exchanger.telemetry.TelemetryService
import net.torvitec.exchanger.utils.LifecycleLoggingLocalizedFragment
import net.torvitec.exchanger.utils.MenuUtils
import net.torvitec.exchanger.view.CurrencyButtonViewHolder
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class BanknotesFragment : LifecycleLoggingLocalizedFragment("BanknotesFragment") {

    private val telemetryService: TelemetryService by inject()

    private val currencyContextMenuHandler by inject<CurrencyContextMenuHandler>()

    private val banknotesViewModel by viewModel<BanknotesViewModel>()

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?
    ): View {
        // The trace times only the layout inflation, not the view setup in onViewCreated.
        val trace = FirebasePerformance.startTrace("BanknotesFragment.onCreateView")
        val view = inflater.inflate(R.layout.banknotes_fragment, container, false)
        trace.stop()
        return view
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, bundle: Bundle?) {
        // This trace covers only the synchronous setup below; the launched collectors return at
        // once, so their later work is not timed.
        val trace = FirebasePerformance.startTrace("BanknotesFragment.onViewCreated")

        super.onViewCreated(view, bundle)

        setTitle(R.string.screen_title_banknotes)

        val menuProvider = object : MenuProvider {
            // Kept so the banknotes collector outside the menu callbacks can reach the menu; it
            // stays null until onCreateMenu has run.
            private var menu: Menu? = null

            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.actions_banknotes, menu)
                this.menu = menu
            }

            override fun onPrepareMenu(menu: Menu) {
                MenuUtils.setIcon(requireActivity(), menu, R.id.action_fullscreen, ActionBar.viewSlideshow)
                MenuUtils.setIcon(requireActivity(), menu, R.id.action_random, ActionBar.randomCurrency)

                // Sets visibility from the current banknotes value each time the menu is prepared;
                // the collector below handles changes while the menu is already shown.
                MenuUtils.setVisibility(menu, R.id.action_fullscreen, banknotesViewModel.banknotes.value.isNotEmpty())

                this.menu = menu
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                if (menuItem.itemId == R.id.action_fullscreen) {
                    // Index 0 opens the slideshow at the first banknote.
                    val directions = BanknotesFragmentDirections.actionBanknotesFragmentToSlideshowFragment(index = 0)
                    safeNavigateTo(directions)
                    return true
                } else if (menuItem.itemId == R.id.action_random) {
                    // Changes the code flow, whose collector then reloads the header and the
                    // banknotes.
                    banknotesViewModel.setRandomCode()
                    return false
                } else {
                    return false
                }
            }

            fun setFullscreenMenuItemVisibleIfPresent(visible: Boolean) {
                MenuUtils.setVisibilityIfPresent(menu, R.id.action_fullscreen, visible)
            }
        }

        // Tied to viewLifecycleOwner and RESUMED, so the actions appear only while resumed and are
        // removed with the view.
        requireActivity().addMenuProvider(menuProvider, viewLifecycleOwner, Lifecycle.State.RESUMED)

        viewLifecycleOwner.lifecycleScope.launch {
            // Runs in the same RESUMED window as the menu provider, though the menu may still be
            // null on the first emission.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                banknotesViewModel.banknotes.collect { value ->
                    menuProvider.setFullscreenMenuItemVisibleIfPresent(value.isNotEmpty())
                }
            }
        }

        val swipeRefreshLayout = view.findViewById<SwipeRefreshLayout>(R.id.banknotes_swipe_refresh_layout)
        val headerPanel = view.findViewById<View>(R.id.banknotes_header_panel)
        val currencyButtonPanel = view.findViewById<View>(R.id.currency_button)
        val header = CurrencyButtonViewHolder(currencyButtonPanel)
        val currencyInfoName = view.findViewById<TextView>(R.id.currency_info_name)
        val currencyInfoUsage = view.findViewById<TextView>(R.id.currency_info_usage)
        val recyclerView = view.findViewById<RecyclerView>(R.id.banknotes_recycler_list)

        ElevationOverlayHelper.applyBackgroundWithElevationOverlayIfNeeded(requireActivity(), headerPanel, R.attr.colorSurface)

        // Swiping is disabled; the layout serves only as a progress indicator driven by the
        // loading flow.
        swipeRefreshLayout.isEnabled = false

        header.setOnClickListener {
            val directions = BanknotesFragmentDirections.actionBanknotesFragmentToChooserFragment(ChooserMode.ChooseBanknotes)
            safeNavigateTo(directions)
        }

        // The context menu uses the code value at the moment of the long press, with the banknotes
        // entry hidden since this screen already shows them.
        header.view.setOnCreateContextMenuListener { menu, view, _ ->
            currencyContextMenuHandler
                    .createMenu(menu, view, localizationService(), banknotesViewModel.code.value, hideBanknotes = true)
        }

        // Starts empty; the banknotes collector supplies the items.
        val adapter = BanknotesRecyclerAdapter(localizationService(), listOf())

        // Item changes do not resize the list itself, so RecyclerView can skip measuring it again.
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        recyclerView.adapter = adapter

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                banknotesViewModel.loading.collect { value ->
                    swipeRefreshLayout.isRefreshing = value
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Collection restarts each time the view returns to STARTED and receives the
                // current code again. Returning from the background therefore calls loadBanknotes
                // again for the same currency.
                banknotesViewModel.code.collect { value ->
                    header.setCurrency(localizationService(), value)

                    // Country codes that use this currency are turned into localized names, then
                    // joined into one line.
                    val countries = CodeCountryUsage.findUsage(value)
                            .map { country -> localizationService().getCountryName(country) }

                    currencyInfoName.text = localizationService().getTaggedName(value)
                    currencyInfoUsage.text = localizationService().joinToString(countries)

                    banknotesViewModel.loadBanknotes(value)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                banknotesViewModel.banknotes.collect { value ->
                    adapter.items = value
                    // The whole list is replaced, so a full redraw is used instead of item diffs,
                    // which is why the lint warning is suppressed above.
                    adapter.notifyDataSetChanged()
                }
            }
        }

        trace.stop()
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, so coming back to the screen counts as a new view.
        telemetryService.logScreenView("Banknotes")
    }

    /**
     * Passes both destination ids this fragment can be shown under, so navigation works from the
     * top-level entry and the nested one.
     */
    private fun safeNavigateTo(directions: NavDirections): Unit =
            SafeNavigation.navigate(findNavController(), directions, sources = setOf(R.id.topLevelBanknotesFragment, R.id.banknotesFragment))
}
