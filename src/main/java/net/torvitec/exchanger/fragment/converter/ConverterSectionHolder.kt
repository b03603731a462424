/*
 * Binds one currency row of the converter screen: a currency button that opens the chooser, the
 * converted amount that opens the amount editor, a marker shown when the pair's rate is forced,
 * and a rate line for the inverse pair. render() runs the four setup steps in turn. Each step
 * reads the settings and rates snapshot at call time, so calling render() again refreshes the row.
 * Every displayed price goes through findPriceWithOverride, which prefers a stored forced rate
 * over the snapshot rate.
 */
package net.torvitec.exchanger.fragment.converter

import android.app.Activity
import android.view.View
import android.widget.TextView

import androidx.core.view.ViewCompat

import java.math.BigDecimal

import net.torvitec.exchanger.R
import net.torvitec.exchanger.activity.ScreenManagerCallback
import net.torvitec.exchanger.activity.TransitionName
import net.torvitec.exchanger.application.domain.Amount
import net.torvitec.exchanger.application.domain.Code
import net.torvitec.exchanger.application.domain.CodePair
import net.torvitec.exchanger.application.snapshot.RatesSnapshot
import net.torvitec.exchanger.constant.AmountKeypadMode
import net.torvitec.exchanger.constant.RateType
import net.torvitec.exchanger.domain.Currency
import net.torvitec.exchanger.domain.chooser.ChooserMode
import net.torvitec.exchanger.domain.code.CodePair as RateSettingsPair
import net.torvitec.exchanger.infrastructure.CodeHelper
import net.torvitec.exchanger.infrastructure.localization.LocalizationService
import net.torvitec.exchanger.formatter.NumberFormatter
import net.torvitec.exchanger.settings.GlobalSettings
import net.torvitec.exchanger.settings.RateSettings
import net.torvitec.exchanger.settings.UserSettings
import net.torvitec.exchanger.view.CurrencyButtonViewHolder

/**
 * Child views are looked up once at construction, so the given view must contain every id below;
 * the lookups are used without null checks.
 */
internal class ConverterSectionHolder(

    view: View,

    private val activity: Activity,

    private val screenManager: ScreenManagerCallback,

    private val globalSettings: GlobalSettings,

    private val rateSettings: RateSettings,

    private val userSettings: UserSettings,

    private val snapshot: RatesSnapshot,

    private val chooserMode: ChooserMode,

    private val amountMode: AmountKeypadMode,

    private val pair: CodePair,

    private val currency: Currency,

    private val localizationService: LocalizationService

) {

    private val button = view.findViewById<View>(R.id.converter_currency_button)

    private val buttonHolder = CurrencyButtonViewHolder(button)

    private val rateView = view.findViewById<View>(R.id.converter_element_rate_container)

    private val rateCustomIcon = view.findViewById<TextView>(R.id.converter_tile_custom_rate_icon)

    private val rateFrontTextView = view.findViewById<TextView>(R.id.converter_element_rate_front)

    private val rateTextView = view.findViewById<TextView>(R.id.converter_element_rate)

    private val rateQuoteTextView = view.findViewById<TextView>(R.id.converter_element_rate_quote)

    private val amountFixedIconTextView = view.findViewById<View>(R.id.converter_element_amount_fixed_icon)

    private val amountSelectableView = view.findViewById<View>(R.id.converter_element_amount_selectable)

    private val amountView = view.findViewById<View>(R.id.converter_element_amount)

    private val amountSignTextView = view.findViewById<TextView>(R.id.converter_element_amount_sign)

    private val amountValueTextView = view.findViewById<TextView>(R.id.converter_element_amount_value)

    private val amountValueFractionTextView = view.findViewById<TextView>(R.id.converter_element_amount_value_fraction)

    fun render() {
        setupButton()
        setupAmount()
        setupCustomizedRateIcon()
        setupSymbolsAndRate()
    }

    private fun setupButton() {
        buttonHolder.setCurrency(localizationService, currency.code)
        buttonHolder.setOnClickListener {
            screenManager.screenManager().showChooser(chooserMode, false)
        }
    }

    private fun setupAmount() {
        // The transition name is derived from this row's currency code, so the amount view can be
        // matched in a shared-element transition.
        ViewCompat.setTransitionName(amountView, TransitionName.toCurrencyAmountTransitionName(currency.code))

        val sourceAmount = globalSettings.loadAmount()

        // The fixed icon appears only on the row whose currency is the one the user entered the
        // amount in.
        val fixedViewVisibility = if (currency.code == sourceAmount.code) View.VISIBLE else View.GONE
        amountFixedIconTextView.visibility = fixedViewVisibility

        val signText = activity.resources.getString(currency.sign)
        val grouping = userSettings.isGroupingEnabled()
        // calculateAmount loads the source amount again and converts it into this row's currency.
        val calculatedAmount = calculateAmount(snapshot, currency.code)
        // The formatter splits the number into natural and fraction parts, which go into separate
        // text views.
        val amountText = NumberFormatter.amount(calculatedAmount.quantity, grouping, currency.digits)

        amountSignTextView.text = signText
        amountValueTextView.text = amountText.natural
        amountValueFractionTextView.text = amountText.decimal

        // The editor receives the converted amount, so it opens with this row's value rather than
        // the source amount.
        amountSelectableView.setOnClickListener {
            screenManager.screenManager().showChangeAmount(amountMode, calculatedAmount)
        }
    }

    private fun setupCustomizedRateIcon() {
        // A pair with no stored mode counts as Current; only Forced shows the icon. This checks
        // pair itself, while the rate line below uses its inverse.
        val customRateType = rateSettings.loadCustomRateModeFor(RateSettingsPair(pair.base, pair.quote)) ?: RateType.Current
        if (customRateType == RateType.Forced) {
            rateCustomIcon.visibility = View.VISIBLE

        } else {
            rateCustomIcon.visibility = View.GONE
        }
    }

    private fun setupSymbolsAndRate() {
        val invertedPair = pair.inverse()

        ViewCompat.setTransitionName(rateView, TransitionName.toCurrencyRateTransitionName(invertedPair))

        val formattedRate = calculatePrice(invertedPair, userSettings.isGroupingEnabled(), snapshot)

        // The three views together read "1 <base> = <rate> <quote>" for the inverted pair.
        rateFrontTextView.text = "1 ${CodeHelper.toDisplay(invertedPair.base)} = "
        rateTextView.text = formattedRate
        rateQuoteTextView.text = " ${CodeHelper.toDisplay(invertedPair.quote)}"
    }

    private fun calculateAmount(snapshot: RatesSnapshot, targetCode: Code): Amount {

        val sourceAmount = globalSettings.loadAmount()

        // For the row currency itself, the pair is (code, code), and the price comes from the same
        // lookup as any other pair.
        val sourcePair = CodePair(sourceAmount.code, targetCode)
        val price = findPriceWithOverride(snapshot, sourcePair)
        // For example, a source amount of 100 at a price of 0.9 gives 90 in the target currency.
        val calculatedQuantity = price * sourceAmount.quantity

        return Amount(targetCode, calculatedQuantity)
    }

    private fun calculatePrice(pair: CodePair, useGrouping: Boolean, snapshot: RatesSnapshot): String {
        val price = findPriceWithOverride(snapshot, pair)
        return NumberFormatter.price(price, useGrouping)
    }

    private fun findPriceWithOverride(snapshot: RatesSnapshot, pair: CodePair): BigDecimal {
        // Same lookup and Current default as the icon check, so the icon and the price override
        // agree for the same pair.
        val rateType = rateSettings.loadCustomRateModeFor(RateSettingsPair(pair.base, pair.quote)) ?: RateType.Current

        // A rate missing from the snapshot becomes zero, so the row shows 0 instead of failing.
        val currentPrice = snapshot.rateFor(pair) ?: 0.toBigDecimal()
        // The custom rate is read only in Forced mode; other modes never consult it.
        val customPrice = if (rateType == RateType.Forced) rateSettings.loadCustomRateFor(RateSettingsPair(pair.base, pair.quote), rateType) else null

        // Forced mode with no stored custom rate falls back to the snapshot price.
        return if (rateType == RateType.Forced && customPrice != null) {
            customPrice

        } else {
            currentPrice
        }
    }
}
