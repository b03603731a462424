/*
 * Runs a currency chooser screen: it reads the chooser mode from navigation arguments, shows a
 * tabbed pager of currency pages, and swaps the pager for a search result grid while the toolbar
 * search action is expanded. The shared ChooserViewModel drives the screen through two flows: its
 * chooser options set the toolbar icons and the grid's column count, and its search results fill
 * the recycler adapter. The menu provider is tied to the RESUMED state, so its onPrepareMenu runs
 * only after onViewCreated has found the views it uses. The pager tab is saved on pause per mode
 * and restored when the pager is built.
 */
package net.torvitec.exchanger.fragment.chooser

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.SearchView
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.google.firebase.perf.FirebasePerformance

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import net.torvitec.exchanger.R
import net.torvitec.exchanger.config.IconConfig
import net.torvitec.exchanger.domain.entity.chooser.ChooserMode
import net.torvitec.exchanger.domain.entity.chooser.ChooserOrder
import net.torvitec.exchanger.domain.entity.chooser.ChooserViewMode
import net.torvitec.exchanger.fragment.changeamount.ChangeAmountViewModel
import net.torvitec.exchanger.fragment.chooser.callback.CurrencyContextMenuHandler
import net.torvitec.exchanger.fragment.chooser.recycler.ChooserRecyclerViewAdapter
import net.torvitec.exchanger.infrastructure.AppLayoutBarHelper
import net.torvitec.exchanger.infrastructure.IconicsDrawableFactory
import net.torvitec.exchanger.localization.LocalizedFragment
import net.torvitec.exchanger.mixin.ToolbarIcons
import net.torvitec.exchanger.telemetry.TelemetryService

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * Implements CoroutineScope by delegating to MainScope; that scope is separate from the view
 * lifecycle scope used by the collectors and is cancelled in onDestroy.
 */
class ChooserFragment : LocalizedFragment(), CoroutineScope by MainScope() {

    private val telemetryService by inject<TelemetryService>()

    private val currencyContextMenuHandler by inject<CurrencyContextMenuHandler>()

    /**
     * Scoped to the activity, so the same view model instances are shared with other fragments of
     * that activity.
     */
    private val changeAmountViewModel by activityViewModel<ChangeAmountViewModel>()

    private val chooserViewModel by activityViewModel<ChooserViewModel>()

    private val args by navArgs<ChooserFragmentArgs>()

    /**
     * Set in onCreate from the navigation arguments and read by the title, pager, recycler
     * adapter, search listener and tab saving, so it must be set before onViewCreated runs.
     */
    private lateinit var chooserMode: ChooserMode

    /**
     * Assigned in onPrepareMenu, not when the view is created, so it cannot be read before the
     * menu is prepared.
     */
    private lateinit var searchMenuItem: MenuItem

    private lateinit var orderMenuItem: MenuItem

    private lateinit var searchView: SearchView

    private lateinit var searchViewOnQueryTextListener: SearchView.OnQueryTextListener

    private lateinit var viewPagerAdapter: PagerAdapter

    private lateinit var tabLayout: TabLayout

    private lateinit var viewPager: ViewPager

    private lateinit var searchFloatingButton: FloatingActionButton

    private lateinit var recyclerView: RecyclerView

    private lateinit var recyclerAdapter: ChooserRecyclerViewAdapter

    private lateinit var layoutManager: GridLayoutManager

    override fun onCreate(savedInstanceState: Bundle?) {
        val trace = FirebasePerformance.startTrace("ChooserFragment.onCreate")
        super.onCreate(savedInstanceState)

        // Reads the mode once; later steps use this field and do not read args again.
        chooserMode = args.mode

        trace.stop()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val trace = FirebasePerformance.startTrace("ChooserFragment.onCreateView")
        val rootView = inflater.inflate(R.layout.chooser_fragment, container, false)
        trace.stop()
        return rootView
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val trace = FirebasePerformance.startTrace("ChooserFragment.onViewCreated")
        super.onViewCreated(view, savedInstanceState)

        // Both favorite modes share one title string; every other mode uses the generic choose
        // title.
        setTitle(toTitle(chooserMode))

        val menuProvider = object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) = menuInflater.inflate(R.menu.actions_chooser, menu)

            override fun onPrepareMenu(menu: Menu) {
                // While the view is at least STARTED, every new chooser options value redraws the
                // sort and view mode icons in this menu.
                viewLifecycleOwner.lifecycleScope.launch {
                    repeatOnLifecycle(Lifecycle.State.STARTED) {
                        chooserViewModel.chooserOptions.collect {
                            updateSortOrderIcon(menu, it.order)
                            updateViewModeIcon(menu, it.mode)
                        }
                    }
                }

                searchMenuItem = menu.findItem(R.id.action_search)
                orderMenuItem = menu.findItem(R.id.action_sort_order)

                // The search item stays hidden until it is expanded, so the floating button is the
                // only visible entry point to search.
                searchMenuItem.isVisible = false

                searchFloatingButton.setOnClickListener {
                    // Expanding the action view fires onMenuItemActionExpand below, which performs
                    // the layout switch.
                    searchMenuItem.expandActionView()
                }

                searchView = searchMenuItem.actionView as SearchView

                searchMenuItem.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
                    override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                        // Expanding hides the sort item, floating button, tabs and pager and shows
                        // the search recycler; collapsing restores each of them.
                        AppLayoutBarHelper.showShadow(requireActivity())

                        searchMenuItem.isVisible = true
                        orderMenuItem.isVisible = false

                        searchFloatingButton.hide()
                        tabLayout.visibility = View.GONE
                        viewPager.visibility = View.GONE
                        recyclerView.visibility = View.VISIBLE

                        return true
                    }

                    override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                        AppLayoutBarHelper.hideShadow(requireActivity())

                        searchMenuItem.isVisible = false
                        orderMenuItem.isVisible = true

                        searchFloatingButton.show()
                        tabLayout.visibility = View.VISIBLE
                        viewPager.visibility = View.VISIBLE
                        recyclerView.visibility = View.GONE

                        return true
                    }
                })
                // Results shown while searching come from chooserViewModel.searchResults, which is
                // collected in onViewCreated.
                searchViewOnQueryTextListener = SearchViewOnQueryTextListener(chooserViewModel, chooserMode, localizationService())
                searchView.setOnQueryTextListener(searchViewOnQueryTextListener)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                // Sort and view mode are toggled in the view model; the icons and column count
                // then update through the chooser options collectors.
                if (menuItem.itemId == R.id.action_sort_order) {
                    chooserViewModel.toggleChooserOrder()
                    return true
                }
                if (menuItem.itemId == R.id.action_change_view) {
                    chooserViewModel.toggleChooserViewMode()
                    return true
                }
                // Returning false leaves any other menu item to other handlers.
                return false
            }
        }

        // With RESUMED as the state, the menu is added on resume and removed when the view
        // lifecycle drops below it.
        requireActivity().addMenuProvider(
            menuProvider,
            viewLifecycleOwner,
            Lifecycle.State.RESUMED
        )

        tabLayout = view.findViewById(R.id.pager_title_strip)
        viewPager = view.findViewById(R.id.pager)
        searchFloatingButton = view.findViewById(R.id.currencies_search_floating_button)
        recyclerView = view.findViewById(R.id.currencies_search_recycler_view)

        setupViewPager()
        setupFloatingActionButton()
        setupRecyclerView()

        // Keeps the span count in step with the current view mode, for example 1 column in list
        // mode.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                chooserViewModel.chooserOptions.collect {
                    updateRecyclerColumnCount(it.mode)
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each emission replaces the whole item list and redraws all rows.
                chooserViewModel.searchResults.collect { codes ->
                    recyclerAdapter.items = codes
                    recyclerAdapter.notifyDataSetChanged()
                }
            }
        }

        trace.stop()
    }

    override fun onResume() {
        super.onResume()

        // Records a screen view on every resume, including returns from other screens.
        telemetryService.logScreenView("Chooser")

        // onPause shows the shadow again, so the bar has no shadow only while this screen is
        // resumed.
        AppLayoutBarHelper.hideShadow(requireActivity())
    }

    override fun onPause() {
        super.onPause()

        // Saved under the current mode, so each mode keeps its own last tab.
        val tabIndex = viewPager.currentItem
        chooserViewModel.saveTabIndex(chooserMode, tabIndex)

        AppLayoutBarHelper.showShadow(requireActivity())
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels only the MainScope delegate; coroutines in viewLifecycleOwner.lifecycleScope end
        // with the view lifecycle.
        cancel()
    }

    private fun setupViewPager() {
        // Uses childFragmentManager, so the pages are nested fragments owned by this fragment.
        viewPagerAdapter = ChooserPagerAdapter(childFragmentManager, resources, chooserMode)
        viewPager.adapter = viewPagerAdapter

        val tabIndex = chooserViewModel.loadTabIndex(chooserMode)
        if (tabIndex != null) {
            // A saved index is applied only if it exists and is below the current page count; with
            // 3 pages, a saved 3 is ignored and the pager stays on its default page.
            if (tabIndex < viewPagerAdapter.count) {
                viewPager.currentItem = tabIndex
            }
        }
    }

    private fun setupFloatingActionButton() {
        // The search icon is tinted with the theme's colorOnPrimary attribute.
        val drawable = IconicsDrawableFactory.create(requireActivity(), IconConfig.Floating.search, R.attr.colorOnPrimary)
        searchFloatingButton.setImageDrawable(drawable)
    }

    private fun setupRecyclerView() {
        // Starts with one column and an empty list; the collectors set the real span count and
        // items.
        layoutManager = GridLayoutManager(requireActivity(), 1)
        recyclerAdapter = ChooserRecyclerViewAdapter(
            emptyList(),
            layoutManager,
            requireActivity(),
            changeAmountViewModel,
            chooserViewModel,
            chooserMode,
            currencyContextMenuHandler,
            localizationService(),
            true
        )

        // The recycler is marked as fixed size, so item changes are not expected to change its
        // dimensions.
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = recyclerAdapter
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun updateRecyclerColumnCount(mode: ChooserViewMode) {
        // List mode always uses one column; tile mode gets its count from ColumnCalculator for the
        // current activity.
        val columns = when (mode) {
            ChooserViewMode.ListViewMode -> 1
            ChooserViewMode.TileViewMode -> ColumnCalculator.columns(requireActivity())
        }

        layoutManager.spanCount = columns
        // A full redraw rebinds every item after the span count changes.
        recyclerAdapter.notifyDataSetChanged()
    }

    // The icon shows the view mode the toggle switches to
    private fun updateViewModeIcon(menu: Menu, mode: ChooserViewMode) {
        val icon = when (mode) {
            ChooserViewMode.TileViewMode -> IconConfig.ActionBar.changeViewList
            ChooserViewMode.ListViewMode -> IconConfig.ActionBar.changeViewTile
        }
        ToolbarIcons.setupToolbarIcon(requireActivity(), menu, R.id.action_change_view, icon)
    }

    private fun updateSortOrderIcon(menu: Menu, order: ChooserOrder) {
        // Uses the same rule as the view mode icon: by name order shows the code sort icon, and by
        // code order shows the name sort icon.
        val icon = when (order) {
            ChooserOrder.Name -> IconConfig.ActionBar.changeSortCode
            ChooserOrder.Code -> IconConfig.ActionBar.changeSortName
        }
        ToolbarIcons.setupToolbarIcon(requireActivity(), menu, R.id.action_sort_order, icon)
    }

    /**
     * Maps AddFavorite and EditFavorites to the add favorite string and every other mode to the
     * choose item string.
     */
    private fun toTitle(mode: ChooserMode): Int = when (mode) {
        ChooserMode.AddFavorite -> R.string.screen_title_add_favorite
        ChooserMode.EditFavorites -> R.string.screen_title_add_favorite
        else -> R.string.screen_title_choose_item
    }
}
