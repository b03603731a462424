/*
 * Bundles one chooser section with a list of codes as a single value.
 */
package net.torvitec.exchanger.ui.feature.chooser.domain

import net.torvitec.exchanger.domain.model.chooser.ChooserSection
import net.torvitec.exchanger.domain.model.code.Code

/**
 * Being a data class, equality compares both the section and the codes list.
 */
data class ChooserSectionCodes(
    val section: ChooserSection,
    val codes: List<Code>
)
