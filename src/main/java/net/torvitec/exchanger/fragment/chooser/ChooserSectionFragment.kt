/*
 * Shows one chooser section as a grid or a list of codes, fed by flows from an activity-scoped
 * view model. onCreate reads the mode and section names that newInstance stored in the arguments.
 * onViewCreated builds the recycler view and then collects one of two flows. The favorites flow
 * supplies its own items. Every other section builds its items from an enum's values, filters them
 * by mode and sorts them by the chosen order. The first visible row is saved on pause and scrolled
 * back to after each rebuild of a non-favorites list.
 */
package net.torvitec.exchanger.fragment.chooser

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.perf.FirebasePerformance

import java.util.Collections

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import net.torvitec.exchanger.R
import net.torvitec.exchanger.domain.entity.category.Commodity
import net.torvitec.exchanger.domain.entity.category.Cryptocurrency
import net.torvitec.exchanger.domain.entity.category.Currency
import net.torvitec.exchanger.domain.entity.category.Obsolete
import net.torvitec.exchanger.domain.entity.category.UnitOfAccount
import net.torvitec.exchanger.domain.entity.chooser.ChooserMode
import net.torvitec.exchanger.domain.entity.chooser.ChooserOrder
import net.torvitec.exchanger.domain.entity.chooser.ChooserSection
import net.torvitec.exchanger.domain.entity.chooser.ChooserViewMode
import net.torvitec.exchanger.domain.entity.code.Code
import net.torvitec.exchanger.fragment.changeamount.ChangeAmountViewModel
import net.torvitec.exchanger.fragment.chooser.callback.CurrencyContextMenuHandler
import net.torvitec.exchanger.fragment.chooser.recycler.ChooserRecyclerViewAdapter
import net.torvitec.exchanger.localization.LocalizedFragment

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * MainScope delegation gives the fragment its own coroutine scope, cancelled in onDestroy; the
 * flow collectors use the view lifecycle scope instead.
 */
class ChooserSectionFragment : LocalizedFragment(), CoroutineScope by MainScope() {

    /**
     * Both are assigned in onCreate and must be set before makeRecyclerView, because the adapter
     * receives chooserMode.
     */
    lateinit var chooserMode: ChooserMode
    lateinit var chooserSection: ChooserSection

    private lateinit var recyclerView: RecyclerView
    /**
     * Created in makeRecyclerView; the collectors later change its span count and the adapter's
     * items.
     */
    lateinit var layoutManager: GridLayoutManager
    lateinit var recyclerAdapter: ChooserRecyclerViewAdapter

    private val currencyContextMenuHandler: CurrencyContextMenuHandler by inject()

    /**
     * Scoped to the activity, so saved section positions outlive this fragment's view and are
     * shared with other sections.
     */
    private val changeAmountViewModel by activityViewModel<ChangeAmountViewModel>()
    internal val chooserViewModel by activityViewModel<ChooserViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        val trace = FirebasePerformance.startTrace("ChooserSectionFragment.onCreate")
        super.onCreate(savedInstanceState)

        // Unknown or empty names fall back to the defaults
        val modeName = requireArguments().getString("chooser.mode")!!
        // valueOf matches names exactly. For example, "chooseBanknotes" throws
        // IllegalArgumentException, becomes null, and falls back to ChooseBanknotes.
        val mode = if (modeName.isNotEmpty()) {
            try {
                ChooserMode.valueOf(modeName)
            } catch (e: IllegalArgumentException) {
                null
            }
        } else {
            null
        }
        chooserMode = mode ?: ChooserMode.ChooseBanknotes

        // The !! throws if the key is absent, so only an empty or unmatched name reaches the
        // default; newInstance always writes both keys.
        val sectionName = requireArguments().getString("chooser.section")!!
        val section = if (sectionName.isNotEmpty()) {
            try {
                ChooserSection.valueOf(sectionName)
            } catch (e: IllegalArgumentException) {
                null
            }
        } else {
            null
        }
        chooserSection = section ?: ChooserSection.Favorites
        trace.stop()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val trace = FirebasePerformance.startTrace("ChooserSectionFragment.onCreateView")
        val view = inflater.inflate(R.layout.chooser_section_fragment, container, false)
        trace.stop()
        return view
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recyclerView = view.findViewById(R.id.currencies_section_recycler_view)
        makeRecyclerView()

        // Favorites gets items and options together from one flow, so this branch does no
        // filtering or sorting and restores no scroll position.
        if (chooserSection == ChooserSection.Favorites) {
            viewLifecycleOwner.lifecycleScope.launch {
                // Collection runs only while the view is at least STARTED, is cancelled below that
                // state and restarts on return.
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // The span count is set before the items so that the notify call lays the new
                    // items out with the new column count.
                    chooserViewModel.favoriteChooserOptions.collect { (items, options) ->
                        layoutManager.spanCount = calculateColumnCount(options.mode)
                        recyclerAdapter.items = items
                        recyclerAdapter.notifyDataSetChanged()
                    }
                }
            }
        } else {
            viewLifecycleOwner.lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    chooserViewModel.chooserOptions.collect { options ->
                        layoutManager.spanCount = calculateColumnCount(options.mode)

                        val items = when (chooserSection) {
                            // This branch is never reached, because favorites are handled above;
                            // it keeps the when exhaustive.
                            ChooserSection.Favorites -> emptyList<Code>()
                            ChooserSection.Currencies -> Currency.values()
                            ChooserSection.Commodities -> Commodity.values()
                            ChooserSection.Cryptocurrencies -> Cryptocurrency.values()
                            ChooserSection.UnitsOfAccount -> UnitOfAccount.values()
                            ChooserSection.Obsolete -> Obsolete.values()
                        }

                        // In ChartBase or ChartQuote mode only codes with isChartAvailable true
                        // remain; modes other than those three and ChooseBanknotes keep every
                        // code.
                        val filtered = when (chooserMode) {
                            ChooserMode.ChooseBanknotes -> items.filter { chooserViewModel.isBanknotesAvailable(it) }
                            ChooserMode.ChartBase, ChooserMode.ChartQuote -> items.filter { chooserViewModel.isChartAvailable(it) }
                            else -> items
                        }

                        val sorted = when (options.order) {
                            ChooserOrder.Code -> CodeSorter.sortByCode(filtered)
                            // Name order uses the localization service, so the order follows the
                            // displayed language.
                            ChooserOrder.Name -> CodeSorter.sortByName(filtered, localizationService())
                        }

                        recyclerAdapter.items = sorted
                        recyclerAdapter.notifyDataSetChanged()

                        // The restore runs after notify so the position refers to the new list. It
                        // runs on every emission, so an options change also jumps back to the
                        // saved row.
                        loadListPositionAndScrollTo()
                    }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Saving on pause lets a later rebuild of this section scroll back to the same row.
        saveListPosition()
    }

    override fun onDestroy() {
        super.onDestroy()
        cancel()
    }

    private fun makeRecyclerView() {
        val context = requireActivity()

        // Starts with one column until the first emission sets the real span count.
        layoutManager = GridLayoutManager(context, 1)

        // The list stays empty until the first flow emission replaces it.
        val defaultItems: List<Code> = Collections.emptyList<Code>()
        recyclerAdapter = ChooserRecyclerViewAdapter(
                defaultItems,
                layoutManager,
                context,
                changeAmountViewModel,
                chooserViewModel,
                chooserMode,
                currencyContextMenuHandler,
                localizationService(),
                false,
        )

        // Fixed size tells the recycler view that item changes never alter its own dimensions.
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = recyclerAdapter
    }

    internal fun loadListPositionAndScrollTo() {
        val position = chooserViewModel.loadSectionPosition(chooserSection)
        // A null result means nothing was saved, so the list keeps its current scroll.
        position?.let {
            recyclerView.layoutManager!!.scrollToPosition(position)
        }
    }

    private fun saveListPosition() {
        // When no row is visible this returns RecyclerView.NO_POSITION (-1), which is saved
        // unchanged.
        val position = layoutManager.findFirstVisibleItemPosition()
        chooserViewModel.saveSectionPosition(chooserSection, position)
    }

    companion object {
        /**
         * Writes under the same keys that onCreate reads back, storing the enum names.
         */
        fun newInstance(mode: ChooserMode, section: ChooserSection): ChooserSectionFragment {
            val fragment = ChooserSectionFragment()
            fragment.arguments = Bundle().apply {
                putString("chooser.section", section.name)
                putString("chooser.mode", mode.name)
            }
            return fragment
        }
    }

    /**
     * Tile mode takes its column count from ColumnCalculator for the current activity; list mode
     * always uses a single column.
     */
    internal fun calculateColumnCount(mode: ChooserViewMode): Int = when (mode) {
        ChooserViewMode.TileViewMode -> ColumnCalculator.columns(requireActivity())
        ChooserViewMode.ListViewMode -> 1
    }

}
