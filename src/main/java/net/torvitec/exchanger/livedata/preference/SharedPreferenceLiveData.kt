/*
 * Base for LiveData backed by SharedPreferences. It listens for preference changes only while it
 * has active observers. On becoming active it reloads the value, so writes made while it was
 * unregistered are not missed. Subclasses provide loadValue and handle change callbacks.
 */
package net.torvitec.exchanger.livedata.preference

import android.content.SharedPreferences
import androidx.lifecycle.LiveData

abstract class SharedPreferenceLiveData<T>(private val sharedPreferences: SharedPreferences)
    : LiveData<T>(), SharedPreferences.OnSharedPreferenceChangeListener {

    override fun onActive() {
        super.onActive()
        sharedPreferences.registerOnSharedPreferenceChangeListener(this)

        // Catches writes made while inactive; the comparison avoids a redundant notification.
        val value = loadValue()
        if (this.value != value) {
            this.value = value
        }
    }

    override fun onInactive() {
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(this)
        super.onInactive()
    }

    override fun getValue(): T {
        // Subclasses must set a value before it is read, as both subclasses here do in init.
        return super.getValue()!!
    }

    protected abstract fun loadValue(): T

    // Re-sets the current value in order to trigger the observers.
    fun notifyDataChanged() {
        value = value
    }
}
