package net.torvitec.exchanger.livedata

/**
 * Consumable event carrying a snackbar message resource id.
 */
data class SnackbarEvent(val message: Int) : ConsumableEvent() {

    companion object {

        /**
         * Already consumed, so observers never show it; 0 is no valid resource id.
         */
        val ConsumedEvent = SnackbarEvent(0).apply {
            consume()
        }
    }
}
