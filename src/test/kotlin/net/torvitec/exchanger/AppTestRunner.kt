package net.torvitec.exchanger

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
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
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType)
            .invoke(environment, true)
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }
}

/** The device is online: Robolectric's default network has no internet capability. */
fun goOnline(context: Context) {
    val manager = context.getSystemService(ConnectivityManager::class.java)
    shadowOf(manager.getNetworkCapabilities(manager.activeNetwork)).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
}
