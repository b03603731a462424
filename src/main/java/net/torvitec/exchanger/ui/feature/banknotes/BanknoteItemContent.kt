/*
 * Draws the lazy-list row at a given index as a horizontally padded banknote card.
 */
package net.torvitec.exchanger.ui.feature.banknotes

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import net.torvitec.exchanger.domain.model.banknote.RemoteBanknote

class BanknoteItemContent(private val items: List<RemoteBanknote>) {

    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // The index must fall inside items, so the lazy list's item count has to match this same
        // list.
        val banknote = items[index]
        BanknotesCard(banknote, modifier = Modifier.padding(horizontal = 16.dp))
    }
}
