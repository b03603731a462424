/*
 * Wraps a Kotlin function as a LiveData Observer that passes each changed value straight to it.
 */
package net.torvitec.exchanger.activity

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    // Two adapters are equal when they wrap the same function
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    /**
     * Hashes the wrapped function so that adapters that are equal also hash alike, keeping the
     * equals contract.
     */
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: T) {
        function(value)
    }
}
