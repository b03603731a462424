/*
 * Creates the TimestampFormatter with its one dependency resolved from the Koin scope by the
 * constructor parameter's type.
 */
package net.torvitec.exchanger.modules

import net.torvitec.exchanger.fragment.TimestampFormatter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TimestampFormatterDefinition : Function2<Scope, ParametersHolder, TimestampFormatter> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TimestampFormatter {
        return TimestampFormatter(scope.get())
    }
}
