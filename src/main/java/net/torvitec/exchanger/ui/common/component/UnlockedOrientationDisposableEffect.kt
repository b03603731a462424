/*
 * Lets a screen rotate freely while it is shown. Placing this effect in the screen's composition
 * switches the activity to sensor orientation, and portrait is restored when the screen leaves.
 */
package net.torvitec.exchanger.ui.common.component

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import net.torvitec.exchanger.ui.common.LocalActivity

/**
 * Lets the orientation follow the sensor while active and goes back to portrait on dispose.
 * Because the key is Unit, the effect starts once on entering composition and is disposed on
 * leaving it.
 */
@SuppressLint("SourceLockedOrientationActivity")
@Composable
fun UnlockedOrientationDisposableEffect() {
    // The activity is captured at composition, and the dispose block writes to this same instance.
    val activity = LocalActivity.current
    DisposableEffect(Unit) {
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
        onDispose {
            // Portrait is always forced on dispose, whatever orientation was requested before.
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }
}
