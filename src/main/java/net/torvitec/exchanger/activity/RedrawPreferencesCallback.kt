/*
 * A single-method callback that asks an implementer to redraw its preferences.
 */
package net.torvitec.exchanger.activity

interface RedrawPreferencesCallback {
    fun redrawPreferences()
}
