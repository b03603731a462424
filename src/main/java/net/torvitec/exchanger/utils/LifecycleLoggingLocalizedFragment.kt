/*
 * Writes a debug log entry for each of eight lifecycle callbacks of a LocalizedFragment subclass,
 * then hands off to the superclass, so behaviour is unchanged. Subclasses pass a name that starts
 * both the log tag and every message.
 */
package net.torvitec.exchanger.utils

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import net.torvitec.exchanger.localization.LocalizedFragment

open class LifecycleLoggingLocalizedFragment(private val fragmentName: String) : LocalizedFragment() {

    /**
     * The tag is the name plus a random whole number from 0 to 9999, so separate instances can be
     * told apart in logcat. For example, a random value of 0.4321 gives "Name-4321".
     */
    private val logTag = fragmentName + "-" + (Math.random() * 10000).toInt()

    /**
     * Each override logs before calling super, so the entry appears even if the superclass call
     * throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        Log.d(logTag, "$fragmentName.onCreate")
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Log.d(logTag, "$fragmentName.onCreateView")
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.d(logTag, "$fragmentName.onViewCreated")
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onStart() {
        Log.d(logTag, "$fragmentName.onStart")
        super.onStart()
    }

    override fun onResume() {
        Log.d(logTag, "$fragmentName.onResume")
        super.onResume()
    }

    override fun onPause() {
        Log.d(logTag, "$fragmentName.onPause")
        super.onPause()
    }

    override fun onStop() {
        Log.d(logTag, "$fragmentName.onStop")
        super.onStop()
    }

    override fun onDestroy() {
        Log.d(logTag, "$fragmentName.onDestroy")
        super.onDestroy()
    }
}
