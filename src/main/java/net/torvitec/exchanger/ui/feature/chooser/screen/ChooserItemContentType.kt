/*
 * Adapts a per-code content-type function to lookup by list index.
 */
package net.torvitec.exchanger.ui.feature.chooser.screen

import net.torvitec.exchanger.domain.model.code.Code

class ChooserItemContentType(
    private val contentType: (Code) -> Any?,
    private val items: List<Code>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
