/*
 * Turns a tab selection into a chart range by looking up the tab's position in the available list,
 * so tab order must match that list; unselect and reselect do nothing.
 */
package net.torvitec.exchanger.fragment.chart

import com.google.android.material.tabs.TabLayout
import net.torvitec.exchanger.domain.entity.chart.ChartRange

class ChartRangeTabListener(
    private val available: List<ChartRange>,
    private val fragment: ChartFragment
) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        val range = available[tab.position]
        fragment.chartViewModel.setRange(range)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}
    override fun onTabReselected(tab: TabLayout.Tab) {}
}
