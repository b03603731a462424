/*
 * Runs the favorites screen. It shows a list of favorite items, a bottom bar with the timestamp of
 * the current rate snapshot, and a pull-to-refresh spinner, all driven by FavoritesViewModel flows
 * that are collected while the view is started. Refresh requests from the menu or the swipe
 * gesture go to the activity-scoped ActivityViewModel, and each resume calls
 * updateSnapshotIfRequired. The action bar menu either navigates to the chooser or edit screens or
 * starts a tutorial. The tutorial adds tutorial codes to the favorites, scrolls to the top, then
 * shows a chain of tap targets, each built only when its turn comes.
 */
package net.torvitec.exchanger.fragment.favorites

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.getkeepsafe.taptargetview.TapTarget
import com.getkeepsafe.taptargetview.TapTargetView
import com.google.firebase.perf.FirebasePerformance

import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

import net.torvitec.exchanger.R
import net.torvitec.exchanger.activity.viewmodel.ActivityViewModel
import net.torvitec.exchanger.application.AppConfig
import net.torvitec.exchanger.config.IconConfig
import net.torvitec.exchanger.domain.entity.chooser.ChooserMode
import net.torvitec.exchanger.fragment.TimestampFormatter
import net.torvitec.exchanger.fragment.changeamount.ChangeAmountViewModel
import net.torvitec.exchanger.fragment.favorites.recycler.FavoritesRecyclerView
import net.torvitec.exchanger.fragment.favorites.recycler.FavoritesRecyclerViewAdapter
import net.torvitec.exchanger.infrastructure.ElevationOverlayHelper
import net.torvitec.exchanger.infrastructure.HandlerFactory
import net.torvitec.exchanger.infrastructure.ResourceHelper
import net.torvitec.exchanger.infrastructure.SafeNavigation
import net.torvitec.exchanger.infrastructure.SwipeRefreshHelper
import net.torvitec.exchanger.telemetry.TelemetryService
import net.torvitec.exchanger.tutorial.TapTargetFactory
import net.torvitec.exchanger.utils.LifecycleLoggingLocalizedFragment
import net.torvitec.exchanger.utils.MenuUtils

class FavoritesFragment : LifecycleLoggingLocalizedFragment("FavoritesFragment") {

    /**
     * Assigned in onViewCreated. showTutorial and the createTarget methods read it, so they must
     * only run once the view exists.
     */
    private lateinit var recyclerView: FavoritesRecyclerView

    private lateinit var recyclerAdapter: FavoritesRecyclerViewAdapter

    private val telemetryService by inject<TelemetryService>()

    private val timestampFormatter by inject<TimestampFormatter>()

    private val favoriteContextMenuHandler by inject<FavoriteContextMenuHandler>()

    /**
     * Scoped to the hosting activity, so snapshot refreshes started here are shared with other
     * fragments of that activity.
     */
    private val activityViewModel by activityViewModel<ActivityViewModel>()

    private val changeAmountViewModel by activityViewModel<ChangeAmountViewModel>()

    /**
     * Scoped to this fragment, unlike the two activity-scoped view models above.
     */
    private val favoritesViewModel by viewModel<FavoritesViewModel>()

    /**
     * onPause clears its pending messages with what code 0.
     */
    private val handler: Handler = HandlerFactory.create()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // This trace times only the layout inflation and is stopped before the view is returned.
        val trace = FirebasePerformance.startTrace("FavoritesFragment.onCreateView")
        val view = inflater.inflate(R.layout.favorites_fragment, container, false)
        trace.stop()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val trace = FirebasePerformance.startTrace("FavoritesFragment.onViewCreated")
        super.onViewCreated(view, savedInstanceState)

        setTitle(R.string.screen_title_favorites)

        // Registered below with viewLifecycleOwner and RESUMED, so these actions appear only while
        // the view is resumed and are removed with the view.
        val menuProvider = object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.actions_favorites, menu)
            }

            override fun onPrepareMenu(menu: Menu) {
                super.onPrepareMenu(menu)

                // Icons are applied each time the menu is prepared rather than once on creation.
                val activity = requireActivity()
                with(MenuUtils) {
                    setIcon(activity, menu, R.id.action_add_favorite, IconConfig.ActionBar.addFavorite)
                    setIcon(activity, menu, R.id.action_edit_favorites, IconConfig.ActionBar.editFavorites)
                    setIcon(activity, menu, R.id.action_refresh_rates, IconConfig.ActionBar.refreshRates)
                    setIcon(activity, menu, R.id.action_tutorial, IconConfig.ActionBar.showTutorial)
                }
            }

            // Returning true marks the item as handled; false leaves unknown items to other menu
            // handlers.
            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                if (menuItem.itemId == R.id.action_refresh_rates) {
                    activityViewModel.updateSnapshot()
                    return true
                }
                if (menuItem.itemId == R.id.action_add_favorite) {
                    SafeNavigation.navigate(
                        findNavController(),
                        FavoritesFragmentDirections.actionFavoritesFragmentToChooserFragment(ChooserMode.AddFavorite),
                        R.id.favoritesFragment
                    )
                    return true
                }
                if (menuItem.itemId == R.id.action_edit_favorites) {
                    SafeNavigation.navigate(
                        findNavController(),
                        FavoritesFragmentDirections.actionFavoritesFragmentToEditFavoritesFragment(),
                        R.id.favoritesFragment
                    )
                    return true
                }
                if (menuItem.itemId == R.id.action_tutorial) {
                    showTutorial()
                    return true
                }
                return false
            }
        }

        (requireActivity() as MenuHost).addMenuProvider(menuProvider, viewLifecycleOwner, Lifecycle.State.RESUMED)

        val swipeRefresh: SwipeRefreshLayout = view.findViewById(R.id.swipe_refresh)
        val snapshotBottomBar: View = view.findViewById(R.id.snapshot_bottom_bar)
        val snapshotTimestampText: TextView = view.findViewById(R.id.snapshot_timestamp)

        // Gives the snapshot bar the primary surface colour, with the elevation overlay applied
        // only when the helper finds it needed.
        ElevationOverlayHelper.applyBackgroundWithElevationOverlayIfNeeded(requireActivity(), snapshotBottomBar, R.attr.colorPrimarySurface)

        SwipeRefreshHelper.applyTheme(requireActivity().theme, swipeRefresh)
        // Swiping starts the same refresh as the menu action. The spinner is not cleared here; it
        // follows the loading flow collected below.
        swipeRefresh.setOnRefreshListener { activityViewModel.updateSnapshot() }

        recyclerView = view.findViewById(R.id.favorites_recycler_list)
        // Tells the RecyclerView that content changes do not alter its own size, so it can skip
        // relayout of itself.
        recyclerView.setHasFixedSize(true)

        recyclerView.layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)

        // The locale is read once here. The timestamp collector below instead rereads it on every
        // emission.
        recyclerAdapter = FavoritesRecyclerViewAdapter(
            localizationService().locale(),
            changeAmountViewModel,
            favoritesViewModel,
            localizationService(),
            favoriteContextMenuHandler
        )
        recyclerView.adapter = recyclerAdapter

        // Each flow gets its own coroutine because collect never returns. repeatOnLifecycle
        // cancels collection on stop and restarts it on start.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                favoritesViewModel.snapshot.collect {
                    val locale = localizationService().locale()
                    // Reformats the timestamp with the current locale and resources whenever a new
                    // snapshot arrives.
                    snapshotTimestampText.text = timestampFormatter.format(locale, resources, it.timestamp)
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                favoritesViewModel.items.collect {
                    // The adapter receives the whole list on every emission.
                    recyclerAdapter.updateElements(it)
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                favoritesViewModel.loading.collect {
                    // The spinner simply mirrors the view model's loading state, whether the
                    // refresh came from a swipe, the menu or onResume.
                    swipeRefresh.isRefreshing = it
                }
            }
        }
        // This trace spans all of the view setup above, including the menu and collectors.
        trace.stop()
    }

    override fun onResume() {
        super.onResume()

        telemetryService.logScreenView("Favorites")

        // Runs on every resume, including returns from the chooser and edit screens.
        activityViewModel.updateSnapshotIfRequired()

        // Called on every resume, but the check inside limits the dialog to the first time.
        showInitialWelcomeDialog()
    }

    override fun onPause() {
        handler.removeMessages(0)
        super.onPause()
    }

    /**
     * Shows the dialog only when the view model reports it unseen and the tutorial_available
     * string resource is exactly "true".
     */
    private fun showInitialWelcomeDialog() {
        // Check if we should show welcome dialog
        if (!favoritesViewModel.isWelcomeShown() && resources.getString(R.string.tutorial_available) == "true") {
            // The flag is saved before the dialog is shown, so leaving the dialog without choosing
            // still counts as shown.
            favoritesViewModel.saveWelcomeShown(true)
            AlertDialog.Builder(requireActivity())
                .setTitle(R.string.tutorial_welcome_dialog_title)
                .setMessage(R.string.tutorial_welcome_dialog_message)
                .setPositiveButton(R.string.tutorial_welcome_dialog_ok) { dialog, which -> showTutorial() }
                .setNegativeButton(R.string.tutorial_welcome_dialog_not_now) { dialog, which -> /* Do nothing */ }
                .create()
                .show()
        }
    }

    private fun showTutorial() {
        // Add tutorial Codes if needed
        val codes = favoritesViewModel.codes.value
        // Tutorial codes are appended only when there are fewer favorites than tutorial codes,
        // skipping ones already present. For example, codes [X] and tutorial codes [X, Y] give [X,
        // Y]. Codes [P, Q] with the same tutorial codes stay unchanged.
        if (codes.size < AppConfig.FavoritesConfig.tutorialFavorites.size) {
            favoritesViewModel.setCodes(codes + AppConfig.FavoritesConfig.tutorialFavorites
                .filterNot(codes::contains))
        }

        // Scroll to the top of RecyclerView
        val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
        // Rows 0 and 1 must be laid out, because targets 1 to 4 find their views with
        // findViewByPosition. That returns null for rows not currently on screen.
        linearLayoutManager.scrollToPosition(0)

        /// Perform tutorial
        val backgroundColor = ResourceHelper.loadThemeColorInt(requireActivity().theme, R.attr.colorPrimarySurface)
        val titleTextColor = ResourceHelper.loadThemeColorInt(requireActivity().theme, R.attr.colorOnPrimarySurface)

        val targetFactory = TapTargetFactory(backgroundColor, titleTextColor)

        // Lambdas defer each view lookup until the previous target is dismissed. The timestamp
        // target, built by createTarget5, is shown first.
        val targets = listOf(
            { createTarget5(targetFactory) },
            { createTarget1(targetFactory) },
            { createTarget2(targetFactory) },
            { createTarget3(targetFactory) },
            { createTarget4(targetFactory) }
        )

        showTargets(targets)
    }

    /**
     * Shows the first target and recurses on the rest from the listener. The chain ends when the
     * list is empty.
     */
    private fun showTargets(targets: List<() -> TapTarget>) {
        if (targets.isNotEmpty()) {
            val head = targets.first()
            // Removes the first element equal to head. Each lambda is a distinct instance, so
            // exactly one entry is dropped per step.
            val tail = targets - head

            // A tap on the target, a tap on the outer circle and a cancel each dismiss the view
            // and continue with the remaining targets.
            TapTargetView.showFor(requireActivity(), head(), object : TapTargetView.Listener() {
                override fun onTargetClick(view: TapTargetView) {
                    view.dismiss(true)
                    showTargets(tail)
                }

                override fun onOuterCircleClick(view: TapTargetView) {
                    view.dismiss(true)
                    showTargets(tail)
                }

                override fun onTargetCancel(view: TapTargetView) {
                    view.dismiss(true)
                    showTargets(tail)
                }
            })
        }
    }

    /**
     * Points at the authority view of the first row. The !! throws if row 0 is not laid out, for
     * example when the list is empty.
     */
    private fun createTarget1(targetFactory: TapTargetFactory): TapTarget {
        val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
        val viewHolder = linearLayoutManager.findViewByPosition(0)
        val view = viewHolder!!.findViewById<View>(R.id.favorites_list_item_authority)

        return targetFactory.forView(
            id = 1,
            view = view,
            titleResId = R.string.tutorial_favorites_base_currency_title,
            descriptionResId = R.string.tutorial_favorites_base_currency_description,
            targetRadius = 120
        )
    }

    /**
     * Uses the second row, so the list needs at least two laid-out items. The tutorial code top-up
     * in showTutorial supplies them only when there are fewer favorites than tutorial codes.
     */
    private fun createTarget2(targetFactory: TapTargetFactory): TapTarget {
        val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
        val viewHolder = linearLayoutManager.findViewByPosition(1)
        val view = viewHolder!!.findViewById<View>(R.id.favorites_list_item_rate)

        return targetFactory.forView(
            id = 2,
            view = view,
            titleResId = R.string.tutorial_favorites_exchange_rate_title,
            descriptionResId = R.string.tutorial_favorites_exchange_rate_description,
            targetRadius = 80
        )
    }

    /**
     * Uses the amount field of the second row, like createTarget2 uses its rate.
     */
    private fun createTarget3(targetFactory: TapTargetFactory): TapTarget {
        val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
        val viewHolder = linearLayoutManager.findViewByPosition(1)
        val view = viewHolder!!.findViewById<View>(R.id.favorites_list_item_amount_value)

        return targetFactory.forView(
            id = 3,
            view = view,
            titleResId = R.string.tutorial_favorites_amount_title,
            descriptionResId = R.string.tutorial_favorites_amount_description,
            targetRadius = 80
        )
    }

    /**
     * Points at the same authority view type as createTarget1, but on the second row and with
     * different text.
     */
    private fun createTarget4(targetFactory: TapTargetFactory): TapTarget {
        val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
        val viewHolder = linearLayoutManager.findViewByPosition(1)
        val view = viewHolder!!.findViewById<View>(R.id.favorites_list_item_authority)

        return targetFactory.forView(
            id = 4,
            view = view,
            titleResId = R.string.tutorial_favorites_more_options_title,
            descriptionResId = R.string.tutorial_favorites_more_options_description,
            targetRadius = 120
        )
    }

    /**
     * Looks up the snapshot timestamp in the fragment's own view, so unlike the other targets it
     * does not depend on the list contents.
     */
    private fun createTarget5(targetFactory: TapTargetFactory): TapTarget {
        val view = requireView().findViewById<View>(R.id.snapshot_timestamp)

        return targetFactory.forView(
            id = 5,
            view = view,
            titleResId = R.string.tutorial_favorites_automatic_refresh_title,
            descriptionResId = R.string.tutorial_favorites_automatic_refresh_description,
            targetRadius = 130
        )
    }
}
