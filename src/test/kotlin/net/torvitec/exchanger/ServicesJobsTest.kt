package net.torvitec.exchanger

import android.os.Looper
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import net.torvitec.exchanger.infrastructure.system.datastore.ApplicationDataStore
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

// The update prompt through ExchangerActivity and the view model it takes from Koin.
@RunWith(AppTestRunner::class)
class ServicesJobsTest {

    private val koin get() = GlobalContext.get()

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun waitUntil(condition: () -> Boolean) {
        val end = System.nanoTime() + 20_000_000_000
        while (!condition()) {
            assertTrue("timed out", System.nanoTime() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    @Test
    fun anAvailableUpdateStartsTheImmediateFlowAndTheCheckIsStored() {
        val fake = FakeAppUpdateManager(koin.get())
        fake.setUpdateAvailable(2)
        loadKoinModules(module { single<AppUpdateManager> { fake } })
        Robolectric.buildActivity(ExchangerActivity::class.java).setup()

        waitUntil { fake.isImmediateFlowVisible }
        runBlocking { assertNotNull(koin.get<ApplicationDataStore>().lastUpdateCheckTimestamp.first()) }
    }
}
