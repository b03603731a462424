package net.torvitec.exchanger

import android.content.Intent
import androidx.compose.ui.test.onNodeWithTag
import net.torvitec.exchanger.application.interactor.favourites.RemoveFavouritesCodeInteractor
import net.torvitec.exchanger.domain.model.settings.DarkTheme
import net.torvitec.exchanger.infrastructure.system.datastore.ApplicationDataStore
import kotlinx.coroutines.flow.first
import android.content.pm.ShortcutManager
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import net.torvitec.exchanger.domain.model.settings.StartScreen
import net.torvitec.exchanger.infrastructure.system.datastore.SettingsDataStore
import net.torvitec.exchanger.shortcut.AppShortcuts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController

@RunWith(AppTestRunner::class)
class ShellJobsTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app get() = ApplicationProvider.getApplicationContext<ExchangerApplication>()

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun launch(action: String = Intent.ACTION_MAIN): ActivityController<ExchangerActivity> {
        val intent = Intent(app, ExchangerActivity::class.java).setAction(action)
        return Robolectric.buildActivity(ExchangerActivity::class.java, intent).setup().also { compose.waitForIdle() }
    }

    private fun shows(text: String) {
        compose.waitUntil(10_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodesWithText(text)[0].assertIsDisplayed()
    }

    @Test
    fun j2StartScreenSettingAndShortcutsChooseTheFirstScreen() {
        val manager = app.getSystemService(ShortcutManager::class.java)
        AppShortcuts.register(manager, app)
        assertEquals(
            setOf(AppShortcuts.ACTION_RATES, AppShortcuts.ACTION_CONVERTER, AppShortcuts.ACTION_CHARTS, AppShortcuts.ACTION_BANKNOTES),
            manager.dynamicShortcuts.map { it.intent!!.action }.toSet()
        )
        runBlocking { GlobalContext.get().get<SettingsDataStore>().saveStartScreen(StartScreen.CONVERTER) }
        val activity = launch()
        shows(app.getString(R.string.converter_title))
        activity.newIntent(Intent(AppShortcuts.ACTION_CHARTS))
        shows(app.getString(R.string.screen_title_charts))
    }
}
