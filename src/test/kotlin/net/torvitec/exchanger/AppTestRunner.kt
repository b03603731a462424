/*
 * Test-side helpers for starting the app under Robolectric. A runner has the sandbox install the
 * manifest's content providers, a call gives the default network internet capability, and a
 * one-pixel image decode runs on the main thread before any image loading.
 */
package net.torvitec.exchanger

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import java.io.File
import java.lang.reflect.Method
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox

/**
 * Starts the app as a device does: the manifest's content providers (FirebaseInitProvider) are
 * created before Application.onCreate. Robolectric 4.18 skips them unless its test environment is
 * told to install them.
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {

    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        val environment = (sandbox as AndroidSandbox).testEnvironment
        // The setter is called by name through reflection on the environment's runtime class. It
        // runs before super.beforeTest, which sets up the application state for the test.
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType)
            .invoke(environment, true)
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }
}

/** The device is online: Robolectric's default network has no internet capability. */
fun goOnline(context: Context) {
    val manager = context.getSystemService(ConnectivityManager::class.java)
    // Changes the shadow of the active network's capabilities, so code that checks
    // NET_CAPABILITY_INTERNET on the active network sees it from then on.
    shadowOf(manager.getNetworkCapabilities(manager.activeNetwork)).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
}

/**
 * Decodes one image file on the calling (main) thread. Under native graphics, the first decode sets
 * up the runtime's JNI class references; on an image loader's background thread that lookup fails
 * and aborts or hangs the JVM.
 */
fun warmUpImageDecoder(context: Context) {
    val file = File(context.cacheDir, "warm-up.png")
    // A 1 × 1 bitmap is enough, and PNG ignores the quality of 100. The decoded bitmap is thrown
    // away, since only the decode itself matters.
    file.outputStream().use { Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    ImageDecoder.decodeBitmap(ImageDecoder.createSource(file))
}
