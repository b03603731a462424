/*
 * Holds one immutable snapshot of the user's persisted settings. ApplicationStateLoader builds it
 * from preferences, and ApplicationStateFlows both starts from one and can be overwritten by
 * another through initState.
 */
package net.torvitec.exchanger.application.state

import net.torvitec.exchanger.domain.Amount
import net.torvitec.exchanger.domain.chooser.ChooserOrder
import net.torvitec.exchanger.domain.chooser.ChooserViewMode
import net.torvitec.exchanger.domain.code.Code
import net.torvitec.exchanger.domain.code.CodePair

data class ApplicationState(
    val favoriteCodes: List<Code>,
    val favoriteAmount: Amount,
    val converterPair: CodePair,
    val converterAmount: Amount,
    val banknotesCode: Code,
    val banknotesCaptionVisible: Boolean,
    val chooserOrder: ChooserOrder,
    val chooserViewMode: ChooserViewMode,
    val groupingEnabled: Boolean)
