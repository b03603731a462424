/*
 * Each test starts the activity fresh on a 360 × 800 dp screen with the first-run US presets,
 * carries out one job with taps, drags and typing, and checks both the screen and what the data
 * store or Room saved. Waits go through waitUntilIdled and waitForNode, because the stores save on
 * background threads after the screen updates. The expected numbers follow from the snapshot's
 * rates; for example, 500 USD at 0.86 gives 430.00 EUR.
 */
package net.torvitec.exchanger

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import java.math.BigDecimal
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import net.torvitec.exchanger.application.search.interactor.SearchInteractor
import net.torvitec.exchanger.domain.model.RateMode
import net.torvitec.exchanger.domain.model.chooser.ChooserMode
import net.torvitec.exchanger.localization.AppSearchResources
import net.torvitec.exchanger.domain.model.code.Code
import net.torvitec.exchanger.domain.model.code.CodePair
import net.torvitec.exchanger.infrastructure.system.database.RatePreferenceRepository
import net.torvitec.exchanger.infrastructure.system.datastore.ApplicationDataStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.annotation.Config

// The jobs of the Rates, Favourites, Converter, Chooser, Search and Calculator screens, driven
// through ExchangerActivity as a user would. Rates come from the bundled snapshot
// (prices_snapshot.json: EUR 0.86 per USD); no network is reached.
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class RatesConverterJobsTest {

    @get:Rule
    val composeRule = createAndroidComposeRule<ExchangerActivity>()

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Read through Koin on every use, since each test's application builds a new graph.
     */
    private val store get() = GlobalContext.get().get<ApplicationDataStore>()

    /**
     * Waits until a node whose text equals this string exactly is on screen, not just present in
     * the tree.
     */
    private fun waitForText(text: String) = composeRule.waitForNode(hasText(text), displayed = true)

    private fun openFromRail(tag: String) {
        // The first-run seeding runs on IO; the screens read what it saved.
        runBlocking { store.converterAmount.first { it != null } }
        // The rail's item is awaited on screen after the menu button is tapped and before it is
        // clicked itself.
        composeRule.onNodeWithTag("top_app_bar_nav_menu_button").performClick()
        composeRule.waitForNode(hasTestTag(tag), displayed = true)
        composeRule.onNodeWithTag(tag).performClick()
        composeRule.waitForIdle()
    }

    private fun press(label: String) {
        // A calculator key or menu entry is found by its label or its content description,
        // whichever the node carries; more than one match makes the click fail.
        composeRule.onNode(hasText(label) or hasContentDescription(label)).performClick()
        composeRule.waitForIdle()
    }

    /**
     * 500 USD at 0.86 gives 430.00 EUR, and at 0.75 it gives 375.00 GBP; the base amount itself
     * shows as 500.00.
     */
    @Test
    fun ratesListShowsEachFavouritesValueOfTheBaseAmountAndTheSnapshotTime() {
        // US presets: USD first with 500, then EUR, GBP, CAD, ...
        listOf("430.00", "500.00", "1 USD = 0.8600 EUR", "375.00", "695.00").forEach(::waitForText)
        // The snapshot's UTC time is shown in the device's zone and locale with this pattern, so
        // the expected text is built the same way rather than fixed.
        val time = DateTimeFormatter.ofPattern("d MMM yyyy HH:mm", Locale.getDefault())
            .format(ZonedDateTime.parse("2025-11-14T00:00:00Z").withZoneSameInstant(ZoneId.systemDefault()))
        waitForText(time)
    }

    @Test
    fun favouritesDragReordersAndTheSheetSetsTheBaseAndDeletes() {
        openFromRail("nav_menu_item_favourites")
        waitForText("GBP")
        // Dragging CAD's handle up one row saves the new order.
        val handle = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button) and hasAnyAncestor(hasText("CAD"))
        // The handle is the Button-role node inside CAD's row. Ten upward steps of 15% of its
        // height, 1.5 handle heights in all, move CAD above GBP, so USD, EUR, GBP, CAD becomes
        // USD, EUR, CAD, GBP.
        composeRule.onNode(handle).performTouchInput {
            down(center)
            repeat(10) { moveBy(Offset(0f, -height * 0.15f)) }
            up()
        }
        // Only the first four codes are compared; the rest keep their preset order.
        composeRule.waitUntilIdled(10_000) { runBlocking { store.favouritesCodes.first().orEmpty().take(4) == listOf(Code.USD, Code.EUR, Code.CAD, Code.GBP) } }
        composeRule.onNodeWithText("GBP").performClick()
        waitForText("Set as home currency")
        composeRule.onNodeWithText("Set as home currency").performClick()
        // Setting GBP as home moves it to the front: GBP, USD, EUR, CAD, JPY, AUD, CHF.
        composeRule.waitUntilIdled(10_000) { runBlocking { store.favouritesCodes.first().orEmpty().firstOrNull() == Code.GBP } }
        composeRule.onNodeWithText("EUR").performClick()
        waitForText("Remove from favourites")
        composeRule.onNodeWithText("Remove from favourites").performClick()
        composeRule.waitUntilIdled(10_000) { runBlocking { Code.EUR !in store.favouritesCodes.first().orEmpty() } }
        // Removing EUR then leaves these six codes, in this order.
        assertEquals(listOf(Code.GBP, Code.USD, Code.CAD, Code.JPY, Code.AUD, Code.CHF), runBlocking { store.favouritesCodes.first() })
    }

    @Test
    fun rateItemSheetInvertsChangesTheAmountAndOpensTheConverter() {
        waitForText("1 USD = 0.7500 GBP")
        // Tapping GBP's value, 500 × 0.75 = 375.00, opens that item's sheet.
        composeRule.onNodeWithText("375.00").performClick()
        composeRule.waitForNode(hasTestTag("rates_bottom_sheet_action_remove"), displayed = true)
        // Invert: the preference is saved per pair in Room, and the sheet shows the other direction.
        composeRule.onNodeWithTag("rates_bottom_sheet_action_remove").performClick()
        // After the action tagged rates_bottom_sheet_action_remove, Invert rate shows the pair the
        // other way round: 1 / 0.75 rounds to 1.3333 USD per GBP.
        press("Invert rate")
        waitForText("1 GBP = 1.3333 USD")
        // The sheet's amount opens the calculator on GBP; its result becomes the list's amount.
        // (Removing with Undo is in ShellJobsTest.)
        composeRule.onNodeWithText("375.00").performClick()
        composeRule.waitForNode(hasTestTag("rates_bottom_sheet_calculator"), displayed = true)
        composeRule.onNodeWithTag("rates_bottom_sheet_calculator").performClick()
        waitForText("Calculator")
        listOf("3", "0", "=").forEach(::press)
        // Typing 3, 0 and = gives 30, saved as a GBP amount. compareTo ignores scale, so 30 and
        // 30.00 both match.
        composeRule.waitUntilIdled(10_000) { runBlocking { store.ratesAmount.first()?.let { it.code == Code.GBP && it.quantity.compareTo(BigDecimal(30)) == 0 } == true } }
        // USD's row now shows 30 / 0.75 = 40.00.
        waitForText("40.00")
        // The converter opens on the item's pair.
        composeRule.onNodeWithText("30.00").performClick()
        composeRule.waitForNode(hasTestTag("rates_bottom_sheet_nav_converter"), displayed = true)
        composeRule.onNodeWithTag("rates_bottom_sheet_nav_converter").performClick()
        // The saved converter pair is USD to GBP, even though the list's amount is now in GBP.
        composeRule.waitUntilIdled(10_000) { runBlocking { store.converterPair.first() == CodePair(Code.USD, Code.GBP) } }
    }

    @Test
    fun chooserReturnsThePickedCodeAsANewFavourite() {
        openFromRail("nav_menu_item_favourites")
        composeRule.onNodeWithTag("favourites_fab_add").performClick()
        composeRule.waitForNode(hasTestTag("chooser_fab_search"), displayed = true)
        // The chooser's list is the node that scrolls vertically to an index. NZD may start below
        // the fold, so it is scrolled into view before the tap.
        composeRule.onNode(hasScrollToIndexAction() and SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange))
            .performScrollToNode(hasText("NZD"))
        waitForText("NZD")
        composeRule.onNodeWithText("NZD").performClick()
        // A picked code is appended, so it ends up last.
        composeRule.waitUntilIdled(10_000) { runBlocking { store.favouritesCodes.first().orEmpty().lastOrNull() == Code.NZD } }
    }

    /**
     * Reads N from a text such as "12 results" or "1 result" anywhere in the tree. It returns -1
     * when no such text exists yet, which keeps the waits below polling.
     */
    private fun resultsCount(): Int = composeRule.onAllNodes(hasText(" result", substring = true)).fetchSemanticsNodes()
        .firstNotNullOfOrNull { node -> node.config.getOrNull(SemanticsProperties.Text)?.firstNotNullOfOrNull { Regex("^(\\d+) results?$").find(it.text) } }
        ?.groupValues?.get(1)?.toInt() ?: -1

    @Test
    fun searchMatchesCodesAndNamesAndABlankQueryListsEveryCode() {
        openFromRail("nav_menu_item_favourites")
        composeRule.onNodeWithTag("favourites_fab_add").performClick()
        composeRule.waitForNode(hasTestTag("chooser_fab_search"), displayed = true)
        composeRule.onNodeWithTag("chooser_fab_search").performClick()
        composeRule.waitForNode(hasSetTextAction(), displayed = true)
        // A blank query skips matching and lists every code the mode can use.
        composeRule.waitUntilIdled(20_000) { resultsCount() > 100 }
        // The blank-query count is kept, to check later that clearing the query restores the same
        // list.
        val all = resultsCount()
        // A name and a code each narrow the list to the codes that match.
        composeRule.onNode(hasSetTextAction()).performTextInput("Swiss")
        // Swiss matches by name, so CHF is among a handful of results.
        composeRule.waitUntilIdled(20_000) { resultsCount() in 1..10 }
        composeRule.waitForNode(hasText("CHF", substring = true), displayed = true)
        composeRule.onNode(hasSetTextAction()).performTextReplacement("nzd")
        // A lowercase code still finds NZD, and CHF must be gone, so the list was narrowed anew
        // rather than added to.
        composeRule.waitUntilIdled(20_000) { resultsCount() in 1..10 && composeRule.onAllNodes(hasText("CHF", substring = true)).fetchSemanticsNodes().isEmpty() }
        composeRule.waitForNode(hasText("NZD", substring = true), displayed = true)
        composeRule.onNode(hasSetTextAction()).performTextReplacement("")
        // An empty query brings back exactly the first count.
        composeRule.waitUntilIdled(20_000) { resultsCount() == all }
    }

    @Test
    fun searchMatchesSymbolsAndCountriesAndKeepsOnlyCodesTheModeCanUse() {
        // Calls the search interactor directly with the activity's resources in a US locale,
        // without going through the screen.
        val search = GlobalContext.get().get<SearchInteractor>()
        val resources = AppSearchResources(composeRule.activity, Locale.US)
        // The euro symbol must rank EUR first, and a country name must find its code.
        assertEquals(Code.EUR, search.execute("€", ChooserMode.ADD_FAVOURITE, resources).first())
        assertTrue(Code.JPY in search.execute("Japan", ChooserMode.ADD_FAVOURITE, resources))
        val all = search.execute("", ChooserMode.ADD_FAVOURITE, resources)
        val charted = search.execute("", ChooserMode.CHART_FROM, resources)
        val banknotes = search.execute("", ChooserMode.BANKNOTES_FOR, resources)
        // Chart and banknote modes each offer fewer codes than adding a favourite does, and no
        // code that adding lacks.
        assertTrue(charted.size < all.size && banknotes.size < all.size && all.containsAll(charted + banknotes))
    }

    @Test
    fun converterConvertsTypedAmountsWithTheMarketRateAndKeepsPairAndAmount() {
        openFromRail("nav_menu_item_converter")
        composeRule.waitForNode(hasSetTextAction(), displayed = true)
        // The first text field is the base side: 200 USD at 0.86 shows 172.00 EUR.
        composeRule.onAllNodes(hasSetTextAction())[0].performTextReplacement("200")
        waitForText("172.00")
        // The typed amount is saved after the screen updates, so the store is polled.
        composeRule.waitUntilIdled(10_000) { runBlocking { store.converterAmount.first()!!.quantity.compareTo(BigDecimal(200)) == 0 } }
        assertEquals(CodePair(Code.USD, Code.EUR), runBlocking { store.converterPair.first() })
        // Typing on the quote side converts back to the base.
        composeRule.onAllNodes(hasSetTextAction())[1].performTextReplacement("86")
        // 86 EUR on the quote side gives 86 / 0.86 = 100.00 USD, and the saved amount switches to
        // EUR.
        waitForText("100.00")
        assertEquals(Code.EUR, runBlocking { store.converterAmount.first()!!.code })
        // Swap, from the floating menu, turns the saved pair round.
        composeRule.onNode(hasContentDescription(composeRule.activity.getString(R.string.fab_menu_toggle))).performClick()
        press("Swap")
        composeRule.waitUntilIdled(10_000) { runBlocking { store.converterPair.first() == CodePair(Code.EUR, Code.USD) } }
    }

    @Test
    fun customRateConvertsWithThatRate() {
        openFromRail("nav_menu_item_converter")
        // The starting amount is read from the store, so the expected texts below follow from it
        // rather than from a fixed number.
        val start = runBlocking { store.converterAmount.first()!!.quantity }
        composeRule.waitForNode(hasTestTag("converter_rate_mode_button_fixed_rate"), displayed = true)
        composeRule.onNodeWithTag("converter_rate_mode_button_fixed_rate").performClick()
        // Only a fixed rate shows the market rate beside it.
        composeRule.waitForNode(hasText("(Market: 1 USD", substring = true), displayed = true)
        // A long press on the rate opens the rate calculator in fixed mode.
        waitForText("1 USD")
        // The unmerged tree is searched so that the text's own node gets the long press; the first
        // node with 1 USD is taken.
        composeRule.onAllNodesWithText("1 USD", useUnmergedTree = true).onFirst().performTouchInput { longClick() }
        waitForText("Calculator")
        press("2")
        press("=")
        // A rate of 2 doubles the amount, and setScale(2) gives the two places shown; for example,
        // 100 becomes 200.00.
        waitForText(start.multiply(BigDecimal(2)).setScale(2).toPlainString())
        val preference = runBlocking {
            // The preference is stored per canonical pair, so it is looked up with USD/EUR in
            // canonical form.
            GlobalContext.get().get<RatePreferenceRepository>().findRatePreference(CodePair(Code.USD, Code.EUR).canonical()).first()
        }
        assertEquals(RateMode.FIXED, preference.rateMode)
        // compareTo ignores scale, so a stored 2.0000 still equals 2.
        assertEquals(0, BigDecimal(2).compareTo(preference.ratePairCustomRate()))
        // Back on the market rate, the kept custom rate is neither shown nor used.
        composeRule.onNodeWithTag("converter_rate_mode_button_market_rate").performClick()
        waitForText("0.8600 EUR")
        // The market rate applies again, so the amount is multiplied by 0.86; for example, 100
        // gives 86.00.
        waitForText(start.multiply(BigDecimal("0.86")).setScale(2).toPlainString())
    }

    @Test
    fun calculatorChangesTheConverterAmount() {
        openFromRail("nav_menu_item_converter")
        composeRule.waitForNode(hasTestTag("converter_calculator_button"), displayed = true)
        composeRule.onAllNodes(hasTestTag("converter_calculator_button"))[0].performClick()
        waitForText("Calculator")
        listOf("1", "2", "+", "3", "=").forEach(::press)
        // 12 + 3 = gives 15. A second = is pressed with the result showing before the converter
        // shows 15 × 0.86 = 12.90.
        press("=")
        waitForText("12.90")
        // The amount is saved asynchronously after the screen shows it.
        composeRule.waitUntilIdled(10_000) { runBlocking { store.converterAmount.first()!!.quantity.compareTo(BigDecimal(15)) == 0 } }
        assertEquals(Code.USD, runBlocking { store.converterAmount.first()!!.code })
        // The calculator's title leaves the tree once the calculator closes.
        composeRule.waitUntilIdled(10_000) { composeRule.onAllNodesWithText("Calculator").fetchSemanticsNodes().isEmpty() }
    }
}
