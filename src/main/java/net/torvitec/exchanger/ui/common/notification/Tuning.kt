/*
 * Keeps display limits as compile-time constants, grouped by the screen they apply to.
 */
package net.torvitec.exchanger.ui.common.notification

/**
 * Limits on what the notices show.
 */
object Tuning {

    object Rates {
        /** The most codes a partial-update warning names. */
        const val uiWarningsLimit = 5
    }
}
