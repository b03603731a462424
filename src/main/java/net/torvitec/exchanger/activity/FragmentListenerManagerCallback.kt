/*
 * Lets an implementer hand its FragmentListenerManager to code that asks for it.
 */
package net.torvitec.exchanger.activity

import net.torvitec.exchanger.fragment.FragmentListenerManager

interface FragmentListenerManagerCallback {
    fun fragmentListenerManagerCallback(): FragmentListenerManager
}
