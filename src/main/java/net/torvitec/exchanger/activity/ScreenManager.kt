/*
 * Defines the contract for moving between screens and handing results back between them. Amount
 * results follow a put, find and clear cycle. Chooser results have find and clear but no put, and
 * closeChooser is the only member that takes the chosen code. Most screens come in a plain form
 * and in forms that also take views from the calling screen.
 */
package net.torvitec.exchanger.activity

import android.view.View

import net.torvitec.exchanger.activity.result.AmountResult
import net.torvitec.exchanger.activity.result.ChooserResult
import net.torvitec.exchanger.application.domain.Amount
import net.torvitec.exchanger.application.domain.Code
import net.torvitec.exchanger.application.domain.CodePair
import net.torvitec.exchanger.constant.AmountKeypadMode
import net.torvitec.exchanger.domain.chooser.ChooserMode

interface ScreenManager {
    /**
     * A put result should stay readable through findAmountResult until clearAmountResult is
     * called.
     */
    fun putAmountResult(result: AmountResult)
    fun clearAmountResult()
    fun findAmountResult(): AmountResult?

    fun clearChooserResult()
    /**
     * Returns null when no chooser result is pending.
     */
    fun findChooserResult(): ChooserResult?

    fun closeDrawer()

    fun startPurchase()

    fun showGlobalSnackbar(message: Int)

    fun showSettings()
    fun showFavorites()
    fun showEditFavorites()

    fun showConverter(pair: CodePair, root: Boolean)
    /**
     * The base views are nullable, so implementations must handle a call without them, while the
     * quote views are always required.
     */
    fun showConverterFromFavorites(
            pair: CodePair,
            adjustedPair: CodePair,
            maybeBaseImageView: View?,
            maybeBaseAmountView: View?,
            quoteImageView: View,
            quoteAmountView: View,
            quoteRateView: View)

    fun showCustomizeRateFromFavorites(
            pair: CodePair,
            adjustedPair: CodePair,
            maybeBaseImageView: View?,
            quoteImageView: View,
            rateView: View)

    fun showCustomizeRateWithButtonTransition(
            pair: CodePair,
            baseButtonView: View,
            quoteButtonView: View,
            rateView: View)

    fun showBanknotes(code: Code, root: Boolean)

    fun showBanknotesFromFavorites(code: Code, buttonImageView: View, authorityTextView: View)

    fun showBanknotesWithButtonTransition(code: Code, buttonView: View)

    fun showCharts(pair: CodePair, root: Boolean)
    /**
     * Unlike the converter form, this one takes no amount or rate views.
     */
    fun showChartsFromFavorites(pair: CodePair, adjustedPair: CodePair, maybeBaseImageView: View?, quoteImageView: View)

    fun showChartsWithButtonTransition(pair: CodePair, baseButtonView: View, quoteButtonView: View)

    fun showChooser(mode: ChooserMode, root: Boolean)
    /**
     * Receives the mode along with the chosen code so the result can be tied to the chooser that
     * produced it.
     */
    fun closeChooser(mode: ChooserMode, code: Code)

    fun showChangeAmount(mode: AmountKeypadMode, amount: Amount)

    fun showChangeAmountFromFavorites(mode: AmountKeypadMode, amount: Amount, imageView: View, authorityView: View, amountView: View)

    fun showChangeAmountFromConverter(mode: AmountKeypadMode, amount: Amount, buttonView: View, authorityView: View, nameView: View, valueView: View)

    /**
     * The index is passed through unchecked, so range handling is up to the implementation.
     */
    fun showSlideshow(code: Code, index: Int)
}
