/*
 * Wraps a one-step suspend body that sets the activity's status bar icon colours from darkMode.
 * invoke creates a fresh instance bound to the given continuation and runs it at once, and the
 * body finishes without suspending.
 */
package net.torvitec.exchanger

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class ExchangerActivityOnCreateSuspendLambda(
    private val activity: ExchangerActivity,
    private val darkMode: Boolean,
    continuation: Continuation<in ExchangerActivityOnCreateSuspendLambda>?
) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    /**
     * Stays 0 because nothing advances it, so every run takes the first branch.
     */
    private var label: Int = 0

    public override fun invokeSuspend(result: Any?): Any? {
        when (this.label) {
            0 -> {
                // A failed result is rethrown before the colours are set.
                ResultKt.throwOnFailure(result)
                this@ExchangerActivityOnCreateSuspendLambda.activity.setStatusBarIconColors(this@ExchangerActivityOnCreateSuspendLambda.darkMode)
                return Unit
            }
            else -> throw IllegalStateException("call to \'resume\' before \'invoke\' with coroutine")
        }
    }

    /**
     * Each create copies activity and darkMode into a new instance, and the scope value is
     * ignored.
     */
    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return ExchangerActivityOnCreateSuspendLambda(
            this@ExchangerActivityOnCreateSuspendLambda.activity,
            this@ExchangerActivityOnCreateSuspendLambda.darkMode,
            completion as Continuation<in ExchangerActivityOnCreateSuspendLambda>
        )
    }

    public fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (this.create(p1, p2) as ExchangerActivityOnCreateSuspendLambda)
            .invokeSuspend(Unit)
    }

    public override fun invoke(p1: Any?, p2: Any?): Any? {
        return invoke(p1 as CoroutineScope, p2 as Continuation<Unit>)
    }
}
