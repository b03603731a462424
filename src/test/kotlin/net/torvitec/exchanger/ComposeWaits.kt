/*
 * Polling waits for Compose tests that advance Robolectric's main looper on every poll and dump
 * the semantics trees when they give up.
 */
package net.torvitec.exchanger

import androidx.compose.ui.test.ComposeTimeoutException
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.isDisplayed
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.printToString
import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf

// The jobs tests' waits. The app's coroutines resume through Robolectric's paused main looper,
// which Compose's waitUntil doesn't run, so each poll runs it, first moving its clock on by looperTime
// where the app waits on a delay; a timeout prints the screen's tree. The screens' tests use the v2
// rules, whose standard test dispatcher queues what a flow written on an IO thread resumes, where the
// v1 rules' unconfined one may run a frame on that thread.
fun ComposeTestRule.waitUntilIdled(timeout: Long = 20_000, looperTime: Duration = Duration.ZERO, condition: () -> Boolean) = try {
    // With the default looperTime of zero, idleFor runs only the tasks already due, so delayed
    // work is reached only when a longer looperTime is passed. The condition is checked after the
    // looper has run.
    waitUntil(timeout) { shadowOf(Looper.getMainLooper()).idleFor(looperTime); condition() }
} catch (e: ComposeTimeoutException) {
    // Every root, such as a dialog's or a popup's window, is printed to a depth of 60 before the
    // timeout is rethrown.
    onAllNodes(isRoot()).fetchSemanticsNodes().indices.forEach { println(onAllNodes(isRoot())[it].printToString(60)) }
    throw e
}

// Waits for a node the matcher finds; with displayed, until the first one is on screen as well.
fun ComposeTestRule.waitForNode(matcher: SemanticsMatcher, displayed: Boolean = false) = waitUntilIdled {
    // Only the first matching node has to be displayed; later matches may be off screen.
    onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() && (!displayed || onAllNodes(matcher)[0].isDisplayed())
}
