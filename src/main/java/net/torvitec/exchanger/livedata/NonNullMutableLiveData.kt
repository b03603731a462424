/*
 * MutableLiveData that starts with a given value and reads it back as non-null, throwing if it is
 * ever null.
 */
package net.torvitec.exchanger.livedata

import androidx.lifecycle.MutableLiveData

class NonNullMutableLiveData<T : Any>(default: T)
    : MutableLiveData<T>() {

    init {
        // Setting it here means getValue never sees the unset state.
        value = default
    }

    override fun setValue(value: T) {
        super.setValue(value)
    }

    override fun getValue(): T {
        return super.getValue()!!
    }
}
