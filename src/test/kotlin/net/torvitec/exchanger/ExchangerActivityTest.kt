/*
 * Launches ExchangerActivity through the app's real startup and checks the first screen's title.
 */
package net.torvitec.exchanger

import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import net.torvitec.exchanger.ui.TestTag
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin

@RunWith(AppTestRunner::class)
class ExchangerActivityTest {

    @get:Rule
    val compose = createAndroidComposeRule<ExchangerActivity>()

    @After
    fun tearDown() {
        // Each test's application starts Koin again, and starting Koin while the global context is
        // still running throws.
        stopKoin()
    }

    @Test
    fun launchOpensTheStartScreen() {
        // With no Start-screen setting saved, the app opens on Rates.
        compose.onNodeWithTag(TestTag.TOP_APP_BAR_TITLE_TEXT).assertTextEquals("Rates")
    }
}
