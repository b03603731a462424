/*
 * Handles a tap on a currency tile in the chooser by writing the tapped code into the slot that
 * the current ChooserMode selects, then navigating up. The favorites modes add the code, the chart
 * and banknote modes set a single code, and ChooseAmount passes it to the amount view model. The
 * converter modes replace one side of the current pair and also update a separately saved display
 * order. Any other mode does nothing and stays on the screen.
 */
package net.torvitec.exchanger.fragment.chooser.listener

import android.view.View

import androidx.navigation.Navigation

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

import net.torvitec.exchanger.domain.entity.chooser.ChooserMode
import net.torvitec.exchanger.domain.entity.chooser.ChooserMode.AddFavorite
import net.torvitec.exchanger.domain.entity.chooser.ChooserMode.ChartBase
import net.torvitec.exchanger.domain.entity.chooser.ChooserMode.ChartQuote
import net.torvitec.exchanger.domain.entity.chooser.ChooserMode.ChooseAmount
import net.torvitec.exchanger.domain.entity.chooser.ChooserMode.ChooseBanknotes
import net.torvitec.exchanger.domain.entity.chooser.ChooserMode.ConverterBase
import net.torvitec.exchanger.domain.entity.chooser.ChooserMode.ConverterQuote
import net.torvitec.exchanger.domain.entity.chooser.ChooserMode.EditFavorites
import net.torvitec.exchanger.domain.entity.code.Code
import net.torvitec.exchanger.domain.entity.code.CodePair
import net.torvitec.exchanger.fragment.changeamount.ChangeAmountViewModel
import net.torvitec.exchanger.fragment.chooser.ChooserViewModel

class CloseTileOnClickListener(
        private val changeAmountViewModel: ChangeAmountViewModel,
        private val chooserViewModel: ChooserViewModel,
        private val mode: ChooserMode,
        private val code: Code) : View.OnClickListener {

    override fun onClick(v: View) {
        val controller = Navigation.findNavController(v)

        when (mode) {
            AddFavorite,
            EditFavorites -> {
                chooserViewModel.addFavorite(code)
                controller.navigateUp()
            }

            ConverterBase -> {
                // runBlocking suspends the click thread until the pair flow emits its first value,
                // which is then copied into a plain CodePair.
                val pair = runBlocking { chooserViewModel.converterPair.first() }.let { CodePair(it.base, it.quote) }
                // When no order has been saved for this pair, the pair itself serves as its order.
                val order = chooserViewModel.loadConverterPairOrder(pair) ?: pair

                val newPair = pair.withBase(code)
                // The identity check finds which slot of the order holds the old base. For pair
                // (A,B) with order (B,A), A is not order.base, so the order's quote becomes C: the
                // order is (B,C) and the new pair is (C,B).
                val newOrder = when (pair.base === order.base) {
                    true -> order.copy(base = code)
                    false -> order.copy(quote = code)
                }

                // The pair and its order are both written before leaving the screen.
                chooserViewModel.setConverterPair(newPair)
                chooserViewModel.saveConverterPairOrder(newOrder)

                controller.navigateUp()
            }

            ConverterQuote -> {
                val pair = runBlocking { chooserViewModel.converterPair.first() }.let { CodePair(it.base, it.quote) }
                val order = chooserViewModel.loadConverterPairOrder(pair) ?: pair

                val newPair = pair.withQuote(code)
                // Mirror of the base case. For pair (A,B) with order (B,A), B is order.base, so
                // the order becomes (C,A) and the new pair is (A,C).
                val newOrder = when (pair.quote === order.base) {
                    true -> order.copy(base = code)
                    false -> order.copy(quote = code)
                }

                chooserViewModel.setConverterPair(newPair)
                chooserViewModel.saveConverterPairOrder(newOrder)

                controller.navigateUp()
            }

            ChartBase -> {
                chooserViewModel.setChartCodeBase(code)
                controller.navigateUp()
            }

            ChartQuote -> {
                chooserViewModel.setChartCodeQuote(code)
                controller.navigateUp()
            }

            ChooseBanknotes -> {
                chooserViewModel.setBanknotesCode(code)
                controller.navigateUp()
            }

            ChooseAmount -> {
                changeAmountViewModel.changeCode(code)
                controller.navigateUp()
            }

            else -> { }
        }
    }
}
