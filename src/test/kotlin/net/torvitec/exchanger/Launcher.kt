/*
 * Runs the app's first screen headlessly and captures it. main passes its arguments as system
 * properties and runs LaunchApp through JUnitCore, so the runner's sandbox and startup apply.
 * LaunchApp builds the activity from the launcher intent and advances the main looper until the
 * screen's semantic texts and drawn pixels stop changing. It then prints the texts as an indented
 * tree and saves the last stable drawing as a PNG; the exit code is 0 only when the test passed.
 */
package net.torvitec.exchanger

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import java.io.File
import java.time.Duration
import kotlin.system.exitProcess
import org.junit.After
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the app in its host, Robolectric, the way a launcher does: ExchangerApplication from the
 * manifest, then the activity that answers the launcher intent (or a shortcut action given as the
 * first argument, e.g. net.torvitec.exchanger.CONVERTER). It prints the texts on the first screen
 * once it is idle and writes a PNG of it (second argument, default target/first-screen.png).
 */
fun main(args: Array<String>) {
    // The test runs in Robolectric's own class loader, so the arguments go over as properties.
    args.getOrNull(0)?.let { System.setProperty("launch.action", it) }
    // The property always gets a value here, so LaunchApp's own default applies only when the test
    // runs without main.
    System.setProperty("launch.png", args.getOrNull(1) ?: "target/first-screen.png")
    val result = JUnitCore.runClasses(LaunchApp::class.java)
    result.failures.forEach { System.err.println(it.trace) }
    exitProcess(if (result.wasSuccessful()) 0 else 1)
}

/** The launcher's intent, addressed to the app's activity that answers it. */
fun launcherIntent(context: Context): Intent {
    val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
    // first() throws when no activity in the package answers the launcher intent.
    val component = context.packageManager.queryIntentActivities(launcher, 0).first().activityInfo
    // Copies the action and category and adds an explicit component, so the action can be replaced
    // later and the intent still reaches the same activity.
    return Intent(launcher).setClassName(component.packageName, component.name)
}

/**
 * Native graphics makes draw produce real pixels, and the fixed 400 × 800 dp screen gives the PNG
 * a known size.
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp")
class LaunchApp {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun launch() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val intent = launcherIntent(context)
        val action = System.getProperty("launch.action")
        action?.let { intent.action = it }

        // Online, the screens reach the services, e.g. the stand-in server given by -Dexchanger.server.
        goOnline(context)
        warmUpImageDecoder(context)

        // setup takes the activity through create, start, post-create, resume and visible.
        val activity = Robolectric.buildActivity(ExchangerActivity::class.java, intent).setup().get()
        val root = findComposeRoot(activity.window.decorView) ?: error("No Compose content on screen")
        // The data stores, view models and image loader work on background threads: run the main
        // looper until the screen's texts and pixels stay the same for a second (at most 20 s), so
        // the images are in the picture.
        var screen = ""
        var bitmap = draw(root.view)
        var stableSince = System.currentTimeMillis()
        val deadline = stableSince + 20_000
        // Stops at the 20 s deadline or once a full second has passed since the last change; for
        // example, a change seen at 3.2 s ends the loop near 4.2 s. Each pass sleeps 100 ms of
        // real time so background threads can progress, then moves the looper clock on by the same
        // amount.
        while (System.currentTimeMillis() < deadline && System.currentTimeMillis() - stableSince < 1_000) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            val now = StringBuilder().also { printNode(root.semanticsOwner.unmergedRootSemanticsNode, "", it) }.toString()
            val pixels = draw(root.view)
            // Any change in the text tree, or in a single pixel, restarts the one-second count.
            if (now != screen || !pixels.sameAs(bitmap)) {
                screen = now
                bitmap = pixels
                stableSince = System.currentTimeMillis()
            }
        }
        shadowOf(Looper.getMainLooper()).idle()
        println("${intent.component!!.className} (${action ?: Intent.ACTION_MAIN})")
        print(StringBuilder().also { printNode(root.semanticsOwner.unmergedRootSemanticsNode, "", it) })

        val png = File(System.getProperty("launch.png", "target/first-screen.png"))
        // The absolute path always has a parent, where a bare relative file name would give null.
        png.absoluteFile.parentFile?.mkdirs()
        // The image written is the last one compared in the loop, not a fresh drawing made after
        // the final idle.
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen written to $png")
    }

    /**
     * The view must already be laid out, because createBitmap throws for a zero width or height.
     */
    private fun draw(view: View): Bitmap =
        Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }

    private fun findComposeRoot(view: View): ViewRootForTest? {
        if (view is ViewRootForTest) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) findComposeRoot(view.getChildAt(i))?.let { return it }
        }
        return null
    }

    private fun printNode(node: SemanticsNode, indent: String, out: StringBuilder) {
        val config = node.config
        val parts = listOfNotNull(
            config.getOrNull(SemanticsProperties.TestTag)?.let { "[$it]" },
            config.getOrNull(SemanticsProperties.Text)?.joinToString(" ")?.let { "\"$it\"" },
            config.getOrNull(SemanticsProperties.EditableText)?.let { "edit \"$it\"" },
            config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" ")?.let { "($it)" }
        )
        // A node with no tag, text, edit text or description prints nothing and passes its indent
        // unchanged to its children, so only printed nodes add a level. For example, an unlabelled
        // row holding the text Rates prints "Rates" at the row's own indent.
        val childIndent = if (parts.isEmpty()) indent else "$indent  "
        if (parts.isNotEmpty()) out.append(indent).append(parts.joinToString(" ")).append('\n')
        node.children.forEach { printNode(it, childIndent, out) }
    }
}
