/*
 * Forwards the activity view model's uiEvent flow into a UiEventCollector, suspending for as long
 * as collection lasts.
 */
package net.torvitec.exchanger

internal class UiEventLoop(
    private val owner: ExchangerActivity,
    private val activity: ExchangerActivity
) {
    suspend operator fun invoke() {
        owner.activityViewModel.uiEvent.collect(UiEventCollector(owner, activity))
    }
}
