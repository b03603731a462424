/*
 * Walks from the launched first screen through each route a user can open, touching a control only
 * once it lies whole inside the window and then checking the opened screen by its title. A
 * StandInServer shared by the whole class starts on a free port before any test, and its address
 * reaches the app through the exchanger.server system property. After all tests it is stopped and
 * the property cleared. Back presses go through the activity's dispatcher, so the walk returns
 * each time to the screen it left.
 */
package net.torvitec.exchanger

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import standin.StandInServer

// The ways in from the launcher's first screen on a phone of 360 by 740 dp, drawn with native
// graphics: each control the walk touches has a size, lies inside the window and answers the touch
// with the screen it opens.
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class ScreenWalkTest {

    companion object {
        private val server = StandInServer()

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // start(0) binds a free port and returns it, which forms the address the app reads.
            System.setProperty("exchanger.server", "http://127.0.0.1:${server.start(0)}")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
            // Cleared so later test classes do not reach a stopped server.
            System.clearProperty("exchanger.server")
        }
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app get() = ApplicationProvider.getApplicationContext<ExchangerApplication>()
    /**
     * Set once the activity is built; back() needs it.
     */
    private lateinit var controller: ActivityController<ExchangerActivity>

    @After
    fun tearDown() = stopKoin()

    // Waits until the first node the matcher finds lies whole inside the window with a size (a
    // sheet or menu may still be sliding in), then touches its centre.
    private fun touch(matcher: SemanticsMatcher) {
        // The bounds are in pixels, so they are compared against the display's pixel size.
        val metrics = app.resources.displayMetrics
        // Looks up the node again on each call, so the wait sees it move; null while the matcher
        // finds nothing.
        val placed = { compose.onAllNodes(matcher).fetchSemanticsNodes().firstOrNull()?.boundsInWindow }
        try {
            compose.waitUntilIdled {
                // A node 0 px wide or high, or with any edge outside the window, keeps the wait
                // going.
                placed()?.let { it.width > 0f && it.height > 0f && it.left >= 0f && it.top >= 0f && it.right <= metrics.widthPixels && it.bottom <= metrics.heightPixels } == true
            }
        } catch (e: Throwable) {
            // The timeout is rethrown with the last bounds seen, so the failure shows where the
            // node was.
            throw AssertionError("${matcher.description} is 0 px or off the ${metrics.widthPixels} x ${metrics.heightPixels} window: ${placed()}", e)
        }
        // Touches the first match, the same node whose placement was just checked.
        compose.onAllNodes(matcher)[0].performClick()
        compose.waitForIdle()
    }

    /**
     * Matches the text only on a node with no click action, so a button or menu item with the same
     * words is not taken for the title.
     */
    private fun title(id: Int) = compose.waitForNode(hasText(app.getString(id)) and SemanticsMatcher.keyNotDefined(SemanticsActions.OnClick))

    private fun back() {
        // Runs on the idle main thread through the OnBackPressedDispatcher, reaching the same
        // handlers as the system back button.
        compose.runOnIdle { controller.get().onBackPressedDispatcher.onBackPressed() }
        compose.waitForIdle()
    }

    /**
     * Opens the navigation menu, picks the item by its test tag and waits for that screen's title.
     */
    private fun rail(tag: String, title: Int) {
        touch(hasTestTag("top_app_bar_nav_menu_button"))
        touch(hasTestTag(tag))
        title(title)
    }

    @Test
    fun eachWayInFromTheFirstScreenIsOnScreenAndAnswersATouch() {
        warmUpImageDecoder(app)
        goOnline(app)
        // setup() takes the activity straight through to resumed, so both helpers have to run
        // before it.
        controller = Robolectric.buildActivity(ExchangerActivity::class.java, launcherIntent(app)).setup()
        title(R.string.screen_title_rates)

        // A rates row's sheet, its converter and the converter's calculator.
        touch(hasTestTag("rates_list_item") and hasText("Euro"))
        // The row's sheet offers the converter.
        touch(hasTestTag("rates_bottom_sheet_nav_converter"))
        title(R.string.converter_title)
        touch(hasTestTag("converter_calculator_button"))
        title(R.string.screen_title_calculator)
        // The first back leaves the calculator and the second leaves the converter, returning to
        // the rates screen.
        back()
        back()

        // The floating menu's Add opens the chooser with its search button.
        touch(hasContentDescription("Toggle menu"))
        // The menu item is found by its localized label.
        touch(hasText(app.getString(R.string.rates_fab_menu_item_add)))
        title(R.string.chooser_title_add_favourite)
        touch(hasTestTag("chooser_fab_search"))
        // Two backs undo the search touch and then the chooser.
        back()
        back()

        // The rail's screens, and a settings dialog that closes with its Cancel.
        rail("nav_menu_item_converter", R.string.converter_title)
        rail("nav_menu_item_charts", R.string.screen_title_charts)
        // Touches the 1Y range on Charts to check it is placed and answers.
        touch(hasText("1Y"))
        rail("nav_menu_item_banknotes", R.string.banknotes_title)
        touch(hasContentDescription("Toggle menu"))
        // Fullscreen is entered from the banknotes screen's menu, and the back below leaves it.
        touch(hasText(app.getString(R.string.action_bar_menu_item_fullscreen)))
        back()
        rail("nav_menu_item_favourites", R.string.favourites_title)
        touch(hasTestTag("favourites_fab_add"))
        title(R.string.chooser_title_add_favourite)
        back()
        rail("nav_menu_item_settings", R.string.title_settings)
        touch(hasText(app.getString(R.string.preferences_title_theme)))
        // Cancel closes the theme dialog, and the Settings title must show again.
        touch(hasText(app.getString(R.string.button_cancel)))
        title(R.string.title_settings)
    }
}
