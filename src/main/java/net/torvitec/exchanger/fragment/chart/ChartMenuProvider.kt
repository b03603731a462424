/*
 * Supplies the chart screen's action-bar menu, whose one handled item toggles the chart between
 * line and bar mode. The inflated menu is cached so that callers outside a prepare pass can push
 * visibility and icon updates into it through the two public setters. onPrepareMenu rebuilds both
 * from the view model's current pair and mode. Selecting the item only writes the flipped mode to
 * the view model and changes no icon itself.
 */
package net.torvitec.exchanger.fragment.chart

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import net.torvitec.exchanger.R
import net.torvitec.exchanger.config.IconConfig
import net.torvitec.exchanger.config.IconConfigData
import net.torvitec.exchanger.domain.entity.chart.ChartMode
import net.torvitec.exchanger.domain.entity.code.CodePair
import net.torvitec.exchanger.utils.MenuUtils

class ChartMenuProvider(private val fragment: ChartFragment) : MenuProvider {

    /**
     * Null until onCreateMenu runs, which is why the setters go through the IfPresent helpers that
     * accept a nullable menu.
     */
    private var menu: Menu? = null

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.actions_charts, menu)

        this.menu = menu
    }

    override fun onPrepareMenu(menu: Menu) {
        val pair = fragment.chartViewModel.pair.value
        // The mode toggle is shown only for pairs that are not symmetric.
        MenuUtils.setVisibility(menu, R.id.action_chart_mode, !pair.isSymmetric)

        val mode = fragment.chartViewModel.mode.value
        val modeIcon = getChartModeIcon(mode)
        MenuUtils.setIcon(fragment.requireActivity(), menu, R.id.action_chart_mode, modeIcon)

        this.menu = menu
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        return when (menuItem.itemId) {

            R.id.action_chart_mode -> {
                // Flips the current mode: Line becomes Bar and Bar becomes Line.
                val mode = when (fragment.chartViewModel.mode.value) {
                    ChartMode.Line -> ChartMode.Bar
                    ChartMode.Bar -> ChartMode.Line
                }

                fragment.chartViewModel.setMode(mode)

                true
            }

            else -> false
        }
    }

    fun setChartModeMenuItemVisibilityIfPresent(pair: CodePair) {
        MenuUtils.setVisibilityIfPresent(menu, R.id.action_chart_mode, !pair.isSymmetric)
    }

    fun setChartModeMenuItemIconIfPresent(mode: ChartMode) {
        val modeIcon = getChartModeIcon(mode)
        MenuUtils.setIconIfPresent(fragment.requireActivity(), menu, R.id.action_chart_mode, modeIcon)
    }

    // The icon shows the mode that selecting the item switches to
    private fun getChartModeIcon(mode: ChartMode): IconConfigData = when (mode) {
        ChartMode.Line -> IconConfig.ActionBar.viewBarChart
        ChartMode.Bar -> IconConfig.ActionBar.viewLineChart
    }
}
