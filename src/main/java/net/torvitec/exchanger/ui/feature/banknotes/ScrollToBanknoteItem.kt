/*
 * Animates the list to banknote index plus banknoteStartIndex, so start 2 and index 3 reach item
 * 5.
 */
package net.torvitec.exchanger.ui.feature.banknotes

import androidx.compose.foundation.lazy.LazyListState

internal suspend fun scrollToBanknoteItem(lazyListState: LazyListState, banknoteStartIndex: Int, index: Int) {
    lazyListState.animateScrollToItem(banknoteStartIndex + index)
}
