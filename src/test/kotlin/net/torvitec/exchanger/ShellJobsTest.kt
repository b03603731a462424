/*
 * Robolectric UI tests that start ExchangerActivity themselves, drive it through test tags, texts
 * and content descriptions, and then check both what the screen shows and what the app saved. One
 * StandInServer serves the whole class: it starts on a free loopback port before the first test,
 * and the exchanger.server property carries its address. A test makes single sources fail by
 * adding path prefixes to the server's failing set. tearDown clears that set and stops Koin, so
 * each test begins with no failing source and a fresh context. Saved state is read back from
 * ApplicationDataStore and SettingsDataStore, which are looked up in the current global Koin
 * context.
 */
package net.torvitec.exchanger

import android.content.Intent
import android.content.pm.ShortcutManager
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ApplicationProvider
import coil3.SingletonImageLoader
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import net.torvitec.exchanger.config.AppConfig
import net.torvitec.exchanger.domain.model.chart.ChartRange
import net.torvitec.exchanger.domain.model.code.Code
import net.torvitec.exchanger.domain.model.settings.StartScreen
import net.torvitec.exchanger.infrastructure.system.datastore.ApplicationDataStore
import net.torvitec.exchanger.infrastructure.system.datastore.SettingsDataStore
import net.torvitec.exchanger.shortcut.AppShortcuts
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import standin.StandInServer

// The app shell (start screen, shortcuts, navigation rail, charts, slideshow, share/feedback, notices) driven through
// ExchangerActivity; every service host is the stand-in server.
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class ShellJobsTest {

    companion object {
        private val server = StandInServer()

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // start(0) lets the server take any free port and returns the port it bound, so no
            // fixed port has to be free; the URL built from it stays in the property for the whole
            // class.
            System.setProperty("exchanger.server", "http://127.0.0.1:${server.start(0)}")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            // The server is stopped once, after the last test. Clearing the property afterwards
            // keeps later test classes in the same JVM from pointing at the closed port.
            server.stop()
            System.clearProperty("exchanger.server")
        }
    }

    /**
     * An empty rule launches no activity; each test builds its own through Robolectric, and the
     * rule only finds and drives the compose content of that activity.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app get() = ApplicationProvider.getApplicationContext<ExchangerApplication>()
    /**
     * Both values are getters, evaluated on every use, so store is resolved in whatever Koin
     * context is current; that matters because tearDown stops Koin after each test.
     */
    private val store get() = GlobalContext.get().get<ApplicationDataStore>()

    @Before
    fun setUp() = goOnline(app)

    @After
    fun tearDown() {
        // Stopping Koin drops the global context that store and the GlobalContext lookups read, so
        // no test sees another test's definitions. Clearing failing undoes any source a test made
        // fail.
        stopKoin()
        server.failing.clear()
    }

    private fun launch(action: String = Intent.ACTION_MAIN): ActivityController<ExchangerActivity> {
        // The intent action chooses the first screen: ACTION_MAIN follows the saved start screen,
        // while a shortcut action opens its own screen, as the tests below check.
        val intent = Intent(app, ExchangerActivity::class.java).setAction(action)
        // setup() takes the activity through create, start and resume. The wait then lets the
        // first composition settle before any test looks for nodes.
        return Robolectric.buildActivity(ExchangerActivity::class.java, intent).setup().also { compose.waitForIdle() }
    }

    private fun shows(text: String) {
        compose.waitForNode(hasText(text))
        // A text may match several nodes, so only the first match found is asserted as displayed.
        compose.onAllNodesWithText(text)[0].assertIsDisplayed()
    }

    // A screen's title: the text with no click action (sheet and rail entries have one).
    private fun title(text: String) = compose.waitForNode(hasText(text) and SemanticsMatcher.keyNotDefined(SemanticsActions.OnClick))

    private fun rail(item: SemanticsMatcher) {
        // The rail is hidden until the top bar's menu button opens it. Its entry is clicked only
        // once that entry is composed, and the final wait lets the screen switch finish.
        compose.onNodeWithTag("top_app_bar_nav_menu_button").performClick()
        compose.waitForNode(item)
        compose.onNode(item).performClick()
        compose.waitForIdle()
    }

    private fun back(controller: ActivityController<ExchangerActivity>) {
        // The press is dispatched on the UI thread after Compose is idle, through the activity's
        // OnBackPressedDispatcher, as a system back would be. When no callback consumes it, the
        // activity finishes, which the rail test reads from isFinishing.
        compose.runOnIdle { controller.get().onBackPressedDispatcher.onBackPressed() }
        compose.waitForIdle()
    }

    // A tap on a rates row opens its sheet; the sheet's action runs once the sheet hides.
    private fun sheetAction(code: Code, tag: String) {
        // The row is matched by its tag plus the code's name anywhere in its text, so a row whose
        // text holds more than the bare code still matches.
        val row = hasTestTag("rates_list_item") and hasText(code.name, substring = true)
        compose.waitForNode(row)
        // The row can lie outside the visible part of the lazy list. The node with a
        // scroll-to-index action is that list, and it is scrolled until the row is composed.
        compose.onNode(hasScrollToIndexAction()).performScrollToNode(row)
        compose.onNode(row).performClick()
        // The hidden sheet stays composed below the screen until the row's sheet slides in.
        compose.waitUntilIdled { compose.onAllNodesWithTag(tag).fetchSemanticsNodes().any { it.boundsInWindow.top > 0 && it.boundsInWindow.bottom <= app.resources.displayMetrics.heightPixels } }
        // One more idle wait lets the slide-in end, so the click lands on the settled action.
        compose.waitForIdle()
        compose.onNodeWithTag(tag).performClick()
    }

    @Test
    fun startScreenSettingAndShortcutsChooseTheFirstScreen() {
        // The shortcuts are registered first and then checked by their intent actions; the actions
        // are compared as a set, so their order does not matter.
        val manager = app.getSystemService(ShortcutManager::class.java)
        AppShortcuts.register(manager, app)
        assertEquals(
            setOf(AppShortcuts.ACTION_RATES, AppShortcuts.ACTION_CONVERTER, AppShortcuts.ACTION_CHARTS, AppShortcuts.ACTION_BANKNOTES),
            manager.dynamicShortcuts.map { it.intent!!.action }.toSet()
        )
        // The start screen is saved before launch, so the plain MAIN launch opens the converter.
        // The shortcut intent delivered afterwards to the running activity overrides that choice
        // and shows the charts.
        runBlocking { GlobalContext.get().get<SettingsDataStore>().saveStartScreen(StartScreen.CONVERTER) }
        val activity = launch()
        shows(app.getString(R.string.converter_title))
        activity.newIntent(Intent(AppShortcuts.ACTION_CHARTS))
        shows(app.getString(R.string.screen_title_charts))
    }

    @Test
    fun railOpensEachScreenWithTheLastPairAndCodeAndBackFollowsTheStack() {
        val controller = launch()
        title(app.getString(R.string.screen_title_rates))
        // Converter, charts and banknotes opened from a rates row sit on top of Rates; back pops
        // them, and each screen keeps what it showed.
        sheetAction(Code.GBP, "rates_bottom_sheet_nav_converter")
        title(app.getString(R.string.converter_title))
        back(controller)
        title(app.getString(R.string.screen_title_rates))
        sheetAction(Code.GBP, "rates_bottom_sheet_nav_charts")
        title(app.getString(R.string.screen_title_charts))
        back(controller)
        sheetAction(Code.CAD, "rates_bottom_sheet_nav_banknotes")
        title(app.getString(R.string.banknotes_title))
        back(controller)
        title(app.getString(R.string.screen_title_rates))

        // The rail opens each screen as the stack's only entry, with the last pair and code.
        rail(hasTestTag("nav_menu_item_converter"))
        title(app.getString(R.string.converter_title))
        // GBP is the pair the converter last had from the GBP row's sheet; the rail reopens the
        // converter with it.
        compose.waitForNode(hasText("GBP", substring = true))
        rail(hasTestTag("nav_menu_item_charts"))
        title(app.getString(R.string.screen_title_charts))
        // British Pound shows that the charts kept the GBP code they were opened with from its
        // row.
        compose.waitForNode(hasText("British Pound"))
        rail(hasTestTag("nav_menu_item_banknotes"))
        title(app.getString(R.string.banknotes_title))
        // CAD is the code the banknotes screen took from the CAD row.
        compose.waitForNode(hasText("CAD", substring = true))
        // Settings goes on top of the current screen; back returns to it, and back on a root
        // screen leaves the app.
        rail(hasTestTag("nav_menu_item_settings"))
        title(app.getString(R.string.title_settings))
        back(controller)
        title(app.getString(R.string.banknotes_title))
        back(controller)
        assertTrue(controller.get().isFinishing)
        // The banknotes code was saved as well as shown: the data store still holds CAD after the
        // activity finishes.
        assertEquals(Code.CAD, runBlocking { store.banknotesCode.first() })
    }

    // The charts pair's series is drawn from the chart sources; a picked range is saved, and
    // a range that no source answers shows the load error.
    @Test
    fun chartsDrawTheSeriesSaveThePickedRangeAndShowALoadError() {
        // The charts shortcut action makes the charts the first screen, without passing through
        // the rates.
        val controller = launch(AppShortcuts.ACTION_CHARTS)
        compose.waitForNode(hasTestTag("charts_content"))
        // The header's base opens the code sheet and its See all the chooser; back returns to the
        // charts, which stay.
        compose.onAllNodes(hasText("Euro") and hasClickAction())[0].performClick()
        compose.waitForNode(hasText(app.getString(R.string.bottom_sheet_action_see_all)), displayed = true)
        compose.onNodeWithText(app.getString(R.string.bottom_sheet_action_see_all)).performClick()
        compose.waitForNode(hasTestTag("chooser_fab_search"))
        back(controller)
        compose.waitForNode(hasTestTag("charts_content"))
        // Once back has returned to the charts, no chooser node stays composed.
        assertTrue(compose.onAllNodesWithTag("chooser_fab_search").fetchSemanticsNodes().isEmpty())
        // These prefixes cover every chart source the server answers: Yahoo's chart, Coinbase's
        // candles, CurrencyLayer's timeframe and the offline chart files. A new range can
        // therefore load from none of them.
        server.failing += listOf("/v8/finance/chart", "/products/", "/api/timeframe", "/charts/")
        // Picking 1Y starts a fresh load, and that load fails at every source.
        compose.onNodeWithText("1Y").performClick()
        shows(app.getString(R.string.chart_load_error))
        // The picked range is saved even though its load failed: the setting ends up as ONE_YEAR.
        compose.waitUntilIdled { runBlocking { GlobalContext.get().get<SettingsDataStore>().chartRange.first() } == ChartRange.ONE_YEAR }
    }

    // The banknotes screen's menu opens the slideshow of its code's notes. Native graphics, as
    // on a device: Robolectric's legacy ImageDecoder decodes no image.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun fullScreenShowsEachBanknoteSideOfTheCode() {
        warmUpImageDecoder(app)
        launch(AppShortcuts.ACTION_BANKNOTES)
        title(app.getString(R.string.banknotes_title))
        // The wait skips null values and takes the first saved code; the slideshow must show the
        // notes of that code.
        val code = runBlocking { store.banknotesCode.first { it != null }!! }
        compose.waitForNode(hasContentDescription("Toggle menu"))
        compose.onNodeWithContentDescription("Toggle menu").performClick()
        compose.waitForNode(hasText(app.getString(R.string.action_bar_menu_item_fullscreen)))
        compose.onNode(hasText(app.getString(R.string.action_bar_menu_item_fullscreen))).performClick()
        // The caption holds the code and the obverse side word, which shows the slideshow opened
        // on that code's obverse.
        compose.waitForNode(hasText(" ${code.name} · ${app.getString(R.string.banknote_side_obverse)}", substring = true), displayed = true)
        // The code's banknote images loaded from the stand-in (host of both the cards and the slides):
        // the image loader holds them, decoded, under their URLs.
        val slides = "${AppConfig.BanknotesConfig.slidesUrl}/images/${code.name}/"
        // The image loader's memory cache is keyed by URL. A key under the code's slides folder
        // shows that an image of that code was fetched and decoded.
        compose.waitUntilIdled { SingletonImageLoader.get(app).memoryCache!!.keys.any { it.key.startsWith(slides) } }
    }

    @Test
    fun shareAndFeedbackSendTheIntentsTheCodeBuilds() {
        val controller = launch()
        title(app.getString(R.string.screen_title_rates))
        // The shadow records each activity the app starts; the test reads them later with
        // peekNextStartedActivity and nextStartedActivity.
        val activity = shadowOf(controller.get())

        rail(hasText(app.getString(R.string.nav_drawer_menu_item_title_share_app)))
        // The share intent may start some time after the click, so the test waits up to ten
        // seconds for it instead of reading it at once.
        compose.waitUntilIdled(10_000) { activity.peekNextStartedActivity() != null }
        // nextStartedActivity also removes the intent it returns, so the feedback check below sees
        // only the intent that follows.
        val share = activity.nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        assertEquals("Share", share.getCharSequenceExtra(Intent.EXTRA_TITLE))
        // The chooser carries the intent that does the work in EXTRA_INTENT; the share text is
        // unpacked from there.
        val send = share.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("text/plain", send.type)
        assertEquals("Exchanger", send.getStringExtra(Intent.EXTRA_SUBJECT))
        assertEquals("Exchanger - https://goo.gl/J9TF3y", send.getStringExtra(Intent.EXTRA_TEXT))

        rail(hasText(app.getString(R.string.nav_drawer_menu_item_title_feedback)))
        compose.waitUntilIdled(10_000) { activity.peekNextStartedActivity() != null }
        val feedback = activity.nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, feedback.action)
        assertEquals("Send e-mail", feedback.getCharSequenceExtra(Intent.EXTRA_TITLE))
        val email = feedback.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SENDTO, email.action)
        assertEquals("mailto", email.data!!.scheme)
        // The address and the query after it are read from the scheme-specific part of the mailto
        // URI.
        val mail = email.data!!.schemeSpecificPart
        // The body starts with three blank lines left for the user's message, then a dashed
        // separator before the app's details.
        assertTrue(mail, mail.startsWith("developer@mail.example?subject=Exchanger&body=\n\n\n-----\n"))
        // Those details carry the version, the locale and the ad status, each on its own line.
        assertTrue(mail, mail.contains("\nVersion: 3.1.1 (311)\nLocale: en_US\nStatus: Ad Supported\n"))
    }

    // A removed favourite's Undo puts it back where it was; setting a base moves it first.
    @Test
    fun removingWithUndoAndSettingTheBaseShowTheirNotices() {
        launch()
        title(app.getString(R.string.screen_title_rates))
        // The favourites as the app first holds them, awaited past any null, give the order that
        // Undo must restore.
        val favourites = runBlocking { store.favouritesCodes.first { it != null }!! }

        // The same sheet action opens a menu that holds both the remove entry and the set-home
        // entry; menuItem picks one of them.
        sheetAction(Code.GBP, "rates_bottom_sheet_action_remove")
        menuItem(R.string.bottom_sheet_action_remove_favourite)
        shows("GBP removed from favourites")
        compose.onNode(hasText(app.getString(R.string.snackbar_undo))).performClick()
        // Lists compare in order, so the wait ends only when GBP is back in its old place.
        compose.waitUntilIdled { runBlocking { store.favouritesCodes.first() } == favourites }

        sheetAction(Code.CAD, "rates_bottom_sheet_action_remove")
        menuItem(R.string.bottom_sheet_action_set_home_currency)
        shows("CAD set as home currency")
        // Setting CAD as home moves it to the front and keeps the rest in their order: favourites
        // [EUR, GBP, CAD] give [CAD, EUR, GBP].
        assertEquals(listOf(Code.CAD) + (favourites - Code.CAD), runBlocking { store.favouritesCodes.first() })
    }

    // With both primary rate sources down the update fails; with the secondary ones down a code
    // only they price is named as out of date.
    @Test
    fun addingAFavouriteAndAFailedOrPartialRateUpdateShowTheirNotices() {
        // With these two prefixes failing, the rates update at launch gets no answer from either
        // source.
        server.failing += listOf("/api/latest.json", "/v2/exchange-rates")
        launch()
        // The bundled snapshot is stale, so the app updates the rates on start.
        shows(app.getString(R.string.snackbar_rates_update_error))

        // The failing set is emptied before the second case, so only the prefixes added next fail
        // and the first two sources answer again.
        server.failing.clear()
        // These are the Poloniex, Binance, CNBC and Yahoo spark paths, the quote sources the
        // server serves for crypto and commodity codes.
        server.failing += listOf("/markets/price", "/api/v3/ticker/bookTicker", "/quote-html-webservice/", "/v7/finance/spark")
        // Toggle menu reveals the rates screen's add button.
        compose.onNodeWithContentDescription("Toggle menu").performClick()
        compose.waitForNode(hasTestTag("rates_fab_add"))
        compose.onNodeWithTag("rates_fab_add").performClick()
        // AED is awaited as a sign that the chooser's list has been composed.
        compose.waitForNode(hasText("AED"))
        compose.waitForIdle()
        // The chooser's list is told apart from other scrollable lists by its size: only a
        // collection of more than 100 rows matches.
        val codes = SemanticsMatcher("lists every code") { (it.config.getOrNull(SemanticsProperties.CollectionInfo)?.rowCount ?: 0) > 100 }
        compose.onNode(codes).performScrollToNode(hasText("BNB"))
        compose.onNode(hasText("BNB")).performClick()
        // Adding BNB fetches its rate, so the added notice is followed by the out-of-date notice,
        // which names BNB.
        shows("BNB added to favourites")
        shows("Some rates are out of date: BNB")
    }

    /**
     * A menu entry is found by the text of its string resource in the test's locale.
     */
    private fun menuItem(label: Int) {
        compose.waitForNode(hasText(app.getString(label)))
        compose.onNode(hasText(app.getString(label))).performClick()
    }
}
