/*
 * Implements ScreenManager with no effect: each navigation, drawer, purchase and snackbar call
 * returns at once, and both result lookups answer null. Being a singleton object, one instance is
 * shared wherever it is passed. It can stand in for a ScreenManager when nothing should react, so
 * callers do not need null checks.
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

object InactiveScreenManager : ScreenManager {

    /**
     * The result is dropped, so a later findAmountResult still returns null.
     */
    override fun putAmountResult(result: AmountResult) {
    }

    override fun clearAmountResult() {
    }

    /**
     * Always null, so callers behave as if no amount was ever entered.
     */
    override fun findAmountResult(): AmountResult? {
        return null
    }

    /**
     * Takes the chosen code but stores nothing, so findChooserResult stays null.
     */
    override fun closeChooser(mode: ChooserMode, code: Code) {
    }

    override fun clearChooserResult() {
    }

    /**
     * Always null, matching closeChooser, which never stores a choice.
     */
    override fun findChooserResult(): ChooserResult? {
        return null
    }

    override fun closeDrawer() {
    }

    override fun startPurchase() {
    }

    override fun showGlobalSnackbar(message: Int) {
    }

    override fun showSettings() {
    }

    override fun showFavorites() {
    }

    override fun showEditFavorites() {
    }

    override fun showConverter(pair: CodePair, root: Boolean) {
    }

    /**
     * All views, nullable or not, go unused, so no screen opens and no views are touched.
     */
    override fun showConverterFromFavorites(
        pair: CodePair,
        adjustedPair: CodePair,
        maybeBaseImageView: View?,
        maybeBaseAmountView: View?,
        quoteImageView: View,
        quoteAmountView: View,
        quoteRateView: View
    ) {
    }

    override fun showCustomizeRateFromFavorites(
        pair: CodePair,
        adjustedPair: CodePair,
        maybeBaseImageView: View?,
        quoteImageView: View,
        rateView: View
    ) {
    }

    /**
     * Ignores the button and rate views, so no transition runs.
     */
    override fun showCustomizeRateWithButtonTransition(
        pair: CodePair,
        baseButtonView: View,
        quoteButtonView: View,
        rateView: View
    ) {
    }

    override fun showBanknotes(code: Code, root: Boolean) {
    }

    override fun showBanknotesFromFavorites(code: Code, buttonImageView: View, authorityTextView: View) {
    }

    override fun showBanknotesWithButtonTransition(code: Code, buttonView: View) {
    }

    override fun showCharts(pair: CodePair, root: Boolean) {
    }

    override fun showChartsFromFavorites(pair: CodePair, adjustedPair: CodePair, maybeBaseImageView: View?, quoteImageView: View) {
    }

    override fun showChartsWithButtonTransition(pair: CodePair, baseButtonView: View, quoteButtonView: View) {
    }

    /**
     * The mode and amount are ignored and no keypad screen is shown.
     */
    override fun showChangeAmount(mode: AmountKeypadMode, amount: Amount) {
    }

    override fun showChangeAmountFromFavorites(
        mode: AmountKeypadMode,
        amount: Amount,
        imageView: View,
        authorityView: View,
        amountView: View
    ) {
    }

    override fun showChangeAmountFromConverter(
        mode: AmountKeypadMode,
        amount: Amount,
        buttonView: View,
        authorityView: View,
        nameView: View,
        valueView: View
    ) {
    }

    override fun showChooser(mode: ChooserMode, root: Boolean) {
    }

    /**
     * Neither code nor index is checked, so out-of-range indexes cause no error here.
     */
    override fun showSlideshow(code: Code, index: Int) {
    }
}
