package net.torvitec.exchanger.ui.main

import androidx.compose.runtime.Composer

class AppContentKtExternalSyntheticLambda2(
    val item: NavigationItem,
    val delegateCallback: Int,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p0: Any?, p1: Any?): Any? {
        return when (delegateCallback) {
            0 -> appContentLambdaCn6MdvVPL96KwujfwiSJYDkUeGg(item, p0 as Composer, p1 as Int)
            else -> appContentLambdaRjOLGcsHWGMX2zZdmWRDbwrJlQQ(item, p0 as Composer, p1 as Int)
        }
    }
}
