/*
 * Checks the application's startup. Koin must start with every singleton resolvable, and the first
 * run must seed the favourites, the converter pair and its amount from the device country, without
 * overwriting them later.
 */
package net.torvitec.exchanger

import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import net.torvitec.exchanger.application.interactor.FindPresetAmountInteractor
import net.torvitec.exchanger.application.interactor.FindPresetFavoritesInteractor
import net.torvitec.exchanger.application.interactor.SetupApplicationDataStoreInteractor
import net.torvitec.exchanger.domain.model.code.Code
import net.torvitec.exchanger.domain.model.code.CodePair
import net.torvitec.exchanger.domain.model.country.Country
import net.torvitec.exchanger.infrastructure.system.datastore.ApplicationDataStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.definition.Kind

@RunWith(AppTestRunner::class)
class ExchangerApplicationTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @OptIn(KoinInternalApi::class)
    @Test
    fun startRunsKoinWithEveryModuleAndEverySingletonResolves() {
        assertTrue(ApplicationProvider.getApplicationContext<android.app.Application>() is ExchangerApplication)
        val koin = GlobalContext.get()
        // A definition can be registered under more than one key, so distinct keeps each singleton
        // once.
        val singles = koin.instanceRegistry.instances.values.map { it.beanDefinition }
            .filter { it.kind == Kind.Singleton }.distinct()
        // A lower count means modules did not load, which would leave the loop below little to
        // check.
        assertTrue(singles.size > 100)
        // Getting each singleton creates it, so a missing dependency or a failing constructor
        // fails the test here.
        singles.forEach { definition -> koin.get<Any>(definition.primaryType, definition.qualifier) }
    }

    @Test
    fun firstRunSeedsFavouritesAndConverterFromTheDeviceCountryOnce() = runBlocking {
        ApplicationProvider.getApplicationContext<ExchangerApplication>()
        val store = GlobalContext.get().get<ApplicationDataStore>()
        // Robolectric's device has no SIM country, so the presets are those of the fallback, US.
        val presets = FindPresetFavoritesInteractor.findPresetsFor(Country.US)
        // The converter amount is saved last.
        val amount = withTimeout(20_000) { store.converterAmount.first { it != null } }
        assertEquals(presets, store.favouritesCodes.first())
        // The pair is the first two presets; for the US presets this is USD to EUR.
        assertEquals(CodePair(presets[0], presets[1]), store.converterPair.first())
        assertEquals(FindPresetAmountInteractor.findPresetFor(presets[0]), amount)

        // A list the user saved survives a second setup run, so seeding happens only when nothing
        // is stored.
        store.saveFavouritesCodes(listOf(Code.JPY))
        GlobalContext.get().get<SetupApplicationDataStoreInteractor>().invoke()
        assertEquals(listOf(Code.JPY), store.favouritesCodes.first())
    }
}
