/*
 * Returns new lists, ordered either by each code's name or by the authority string that the
 * localization service gives for it.
 */
package net.torvitec.exchanger.fragment.chooser

import net.torvitec.exchanger.domain.entity.code.Code
import net.torvitec.exchanger.infrastructure.localization.LocalizationService

object CodeSorter {

    fun sortByCode(codes: List<Code>) = codes.sortedBy { it.name }

    fun sortByName(codes: List<Code>, localizationService: LocalizationService) = codes.sortedBy { localizationService.getAuthority(it) }
}
