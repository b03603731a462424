/*
 * Adapts a per-code key function to lookup by list index.
 */
package net.torvitec.exchanger.ui.feature.chooser.screen

import net.torvitec.exchanger.domain.model.code.Code

class ChooserItemKey(
    private val key: (Code) -> Any,
    private val items: List<Code>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
