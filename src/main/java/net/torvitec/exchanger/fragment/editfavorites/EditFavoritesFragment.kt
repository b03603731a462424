/*
 * Shows the favorites list for editing, lets the user reorder rows by dragging and opens the
 * chooser in its EditFavorites mode from the action bar. In onViewCreated the fragment builds the
 * recycler list and its ItemTouchHelper, adds a menu provider tied to the view lifecycle and
 * starts collecting the view model's codes. Each new list from that flow is passed straight to the
 * adapter. The screen view is logged on every resume.
 */
package net.torvitec.exchanger.fragment.editfavorites

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch
import net.torvitec.exchanger.R
import net.torvitec.exchanger.config.IconConfig
import net.torvitec.exchanger.domain.entity.chooser.ChooserMode
import net.torvitec.exchanger.fragment.editfavorites.recycler.EditFavoritesItemTouchHelperCallback
import net.torvitec.exchanger.fragment.editfavorites.recycler.EditFavoritesItemViewHolder
import net.torvitec.exchanger.fragment.editfavorites.recycler.EditFavoritesRecyclerViewAdapter
import net.torvitec.exchanger.fragment.editfavorites.recycler.OnStartDragListener
import net.torvitec.exchanger.infrastructure.SafeNavigation
import net.torvitec.exchanger.localization.LocalizedFragment
import net.torvitec.exchanger.telemetry.TelemetryService
import net.torvitec.exchanger.utils.MenuUtils
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class EditFavoritesFragment : LocalizedFragment() {

    /**
     * Resolved lazily by Koin on first use, which here is the first onResume.
     */
    private val telemetryService by inject<TelemetryService>()

    /**
     * Set in onViewCreated and replaced each time the view is recreated; any read before the first
     * onViewCreated throws UninitializedPropertyAccessException.
     */
    internal lateinit var recyclerAdapter: EditFavoritesRecyclerViewAdapter

    /**
     * Scoped to this fragment, so the same view model instance, and its codes flow, outlive view
     * recreation.
     */
    internal val editFavoritesViewModel by viewModel<EditFavoritesViewModel>()

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.edit_favorites_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTitle(R.string.screen_title_edit_favorites)

        val menuProvider = object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.actions_edit_favorites, menu)
            }

            // Runs each time the menu is prepared, so the add icon is set again after every
            // invalidation rather than only once at inflation.
            override fun onPrepareMenu(menu: Menu) {
                MenuUtils.setIcon(requireActivity(), menu, R.id.action_add_favorite, IconConfig.ActionBar.addFavorite)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                return when (menuItem.itemId) {
                    R.id.action_add_favorite -> {
                        // Besides the directions, the helper receives this screen's own
                        // destination id.
                        SafeNavigation.navigate(findNavController(), EditFavoritesFragmentDirections.actionEditFavoritesFragmentToChooserFragment(mode = ChooserMode.EditFavorites), R.id.editFavoritesFragment)
                        true
                    }
                    else -> false
                }
            }
        }
        // Because of Lifecycle.State.RESUMED, the menu is shown only while the view is resumed,
        // and the provider is removed when the view lifecycle is destroyed.
        requireActivity().addMenuProvider(menuProvider, viewLifecycleOwner, Lifecycle.State.RESUMED)

        val recyclerView = view.findViewById<RecyclerView>(R.id.edit_favorites_recycler_list)
        // Tells RecyclerView that adapter content changes do not change its own size, so it can
        // skip a full relayout when rows move.
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)

        // Assigned once the adapter exists; the listener only reads it when a drag starts.
        var touchHelper: ItemTouchHelper? = null

        val listener = object : OnStartDragListener {
            override fun onStartDrag(viewHolder: EditFavoritesItemViewHolder) {
                // The adapter needs this listener before the helper can be built from an
                // adapter-backed callback, so the helper is read late through the nullable
                // variable; a drag starting before it is assigned would throw here.
                touchHelper!!.startDrag(viewHolder)
            }
        }

        val localizationService = this.localizationService()
        recyclerAdapter = EditFavoritesRecyclerViewAdapter(
                localizationService,
                editFavoritesViewModel,
                listener)

        // The callback wraps the adapter, so moves and other gestures the helper detects reach the
        // adapter.
        val callback = EditFavoritesItemTouchHelperCallback(recyclerAdapter)
        val helper = ItemTouchHelper(callback)
        touchHelper = helper
        helper.attachToRecyclerView(recyclerView)
        recyclerView.adapter = recyclerAdapter


        // Collection stops when the view drops below STARTED and starts again on return, so the
        // adapter receives the current codes again after coming back from the chooser.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                editFavoritesViewModel.codes.collect {
                    recyclerAdapter.updateElements(it)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, including each return from the chooser, so one visit can log
        // several views.
        telemetryService.logScreenView("EditFavorites")
    }
}
