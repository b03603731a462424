package net.torvitec.exchanger.application

import com.michaelflisar.gdprdialog.GDPR

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

import net.torvitec.exchanger.activity.viewmodel.ConsentViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The GDPR instance comes from the scope, and the parameter holder is unused.
 */
internal object KoinModulesModels1_2 : Lambda<ConsentViewModel>(2), Function2<Scope, ParametersHolder, ConsentViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder) = ConsentViewModel(
        gdpr = p1.get<GDPR>(),
    )
}
