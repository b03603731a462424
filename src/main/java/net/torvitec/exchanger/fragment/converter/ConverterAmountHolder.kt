/*
 * Shows one currency row of the converter: its flag, its code, the entered amount converted into
 * the row's currency, and a pin icon on the row whose currency the amount was typed in. render
 * reads the current amount and snapshot from ConverterViewModel and converts the amount with
 * calculateAmount. calculateAmount gets its rate from calculatePrice, which uses the snapshot rate
 * or a stored forced custom rate. Tapping the value hands the row's code and converted quantity to
 * ChangeAmountViewModel, then navigates to the change-amount screen.
 */
package net.torvitec.exchanger.fragment.converter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.Navigation

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.mikepenz.iconics.view.IconicsTextView

import java.math.BigDecimal
import java.util.Locale

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

import net.torvitec.exchanger.R
import net.torvitec.exchanger.application.AppConfig
import net.torvitec.exchanger.application.interactor.LoadCustomRateInteractor
import net.torvitec.exchanger.application.interactor.LoadCustomRateModeInteractor
import net.torvitec.exchanger.application.repository.DecimalPlacesRepository
import net.torvitec.exchanger.domain.entity.Amount
import net.torvitec.exchanger.domain.entity.AmountKeypadMode
import net.torvitec.exchanger.domain.entity.code.Code
import net.torvitec.exchanger.domain.entity.code.CodePair
import net.torvitec.exchanger.domain.entity.rate.RateType
import net.torvitec.exchanger.domain.entity.rate.RatesSnapshot
import net.torvitec.exchanger.fragment.changeamount.ChangeAmountViewModel
import net.torvitec.exchanger.infrastructure.CodeHelper
import net.torvitec.exchanger.infrastructure.FlagImageLoaderListener
import net.torvitec.exchanger.infrastructure.SafeNavigation
import net.torvitec.exchanger.infrastructure.localization.LocalizationService
import net.torvitec.exchanger.util.math.NumberFormatter

class ConverterAmountHolder(view: View,
                            private val loadCustomRateModeInteractor: LoadCustomRateModeInteractor,
                            private val loadCustomRateInteractor: LoadCustomRateInteractor,
                            private val converterViewModel: ConverterViewModel,
                            private val changeAmountViewModel: ChangeAmountViewModel,
                            private val amountMode: AmountKeypadMode) {

    private val imageView = view.findViewById<ImageView>(R.id.converter_amount_image)
    private val amountView = view.findViewById<View>(R.id.converter_amount_value)
    private val valueView = view.findViewById<TextView>(R.id.converter_amount_value_text)
    private val pinView = view.findViewById<IconicsTextView>(R.id.converter_amount_pin)
    private val codeView = view.findViewById<TextView>(R.id.converter_amount_code)

    fun render(localizationService: LocalizationService, code: Code, locale: Locale) {
        Glide.with(imageView)
                .load(localizationService.getImageResource(code))
                .transition(DrawableTransitionOptions.withCrossFade(AppConfig.currencyButtonIconTransitionDuration.toMillis().toInt()))
                .listener(FlagImageLoaderListener(imageView))
                .into(imageView)

        // Blocks the calling thread until the amount flow emits once, then copies its code and
        // quantity into a new Amount that is the source of this row's conversion.
        val amount = runBlocking { converterViewModel.amount.first() }.let { Amount(it.code, it.quantity) }
        val snapshot = converterViewModel.snapshot.value

        // For example, 10 units of the entered currency at a rate of 1.2 give a quantity of 12 in
        // this row's code.
        val convertedAmount = calculateAmount(amount, snapshot, code)

        codeView.text = CodeHelper.toDisplay(code)

        renderValue(convertedAmount, locale, code)
        renderPin(amount, code)

        // The listener keeps the quantity computed in this render and sets it on
        // ChangeAmountViewModel, with the code and keypad mode, before navigating, so the
        // change-amount screen starts from the value shown.
        amountView.setOnClickListener { view ->
            changeAmountViewModel.initialize(code, convertedAmount.quantity, amountMode)
            val controller: NavController = Navigation.findNavController(view)
            val directions: NavDirections = ConverterFragmentDirections.actionConverterFragmentToChangeAmountFragment()
            SafeNavigation.navigate(controller, directions,
                    setOf(R.id.topLevelConverterFragment,
                    R.id.converterFragment))
        }
    }

    private fun renderValue(amount: Amount, locale: Locale, code: Code) {
        val grouping = converterViewModel.groupingEnabled.value
        // Decimal places depend on the row's currency, with a fallback when none is found for it.
        val decimalPlaces = DecimalPlacesRepository.findDecimalPlacesOrFallback(code)

        valueView.text = NumberFormatter.decimal(number = amount.quantity, locale = locale, grouping = grouping, decimals = decimalPlaces)
    }

    private fun renderPin(amount: Amount, code: Code) {
        // Only the row whose code matches the entered amount's code shows the fixed-amount icon
        // followed by a space; every other row clears the text, so an icon from an earlier render
        // does not remain.
        if (amount.code == code) {
            val text = "${pinView.resources.getString(R.string.font_icon_fixed_amount)} "
            pinView.text = text
        } else {
            pinView.text = ""
        }
    }

    private fun calculateAmount(amount: Amount, snapshot: RatesSnapshot, code: Code): Amount {
        val pair = CodePair(amount.code, code)
        val price = calculatePrice(snapshot, pair)
        val quantity = price.multiply(amount.quantity)

        return Amount(code, quantity)
    }

    private fun calculatePrice(snapshot: RatesSnapshot, pair: CodePair): BigDecimal {
        // A symmetric pair skips both lookups and uses a price of 1, leaving the quantity
        // unchanged.
        if (pair.isSymmetric) return BigDecimal(1.0)

        // With no stored mode the pair uses the current rate, so only an explicit Forced mode can
        // bring in a custom rate.
        var type = loadCustomRateModeInteractor(pair)
        if (type == null) {
            type = RateType.Current
        }

        // A forced custom rate, when stored, replaces the snapshot rate
        var price = snapshot.rateFor(pair) ?: BigDecimal.ZERO
        // A pair missing from the snapshot gets a price of zero, so the row shows 0 unless a
        // forced price exists. In Forced mode without a stored price the snapshot rate stays. With
        // a stored forced price of 1.5, an amount of 10 gives 15.
        if (type == RateType.Forced) {
            val forcedPrice = loadCustomRateInteractor(pair, type)
            if (forcedPrice != null) {
                price = forcedPrice
            }
        }

        return price
    }
}
