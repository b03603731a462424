/*
 * Describes a currency by its code and six integer attributes. It adds a digit count and a crypto
 * flag, both derived from the code.
 */
package net.torvitec.exchanger.resources

import net.torvitec.exchanger.application.repository.DecimalPlacesRepository
import net.torvitec.exchanger.domain.code.Code
import net.torvitec.exchanger.domain.category.Cryptocurrency

data class Currency(val code: Code,
                    val rectangle: Int,
                    val full: Int,
                    val authority: Int,
                    val name: Int,
                    val sign: Int,
                    val wikipedia: Int) {
    /**
     * Declared in the class body, so digits and isCryptoCurrency are left out of equals, hashCode,
     * copy and toString. The value 6 is passed in as the fallback.
     */
    val digits = DecimalPlacesRepository.findDecimalPlacesOrFallback(code, 6)

    val isCryptoCurrency = Cryptocurrency.isCryptoCurrency(code)
}
