/*
 * Answers a yes/no question about a code pair, per implementation.
 */
package net.torvitec.exchanger.application.interactor

import net.torvitec.exchanger.domain.entity.code.CodePair

interface IsBloombergAvailableInteractor {

    operator fun invoke(codePair: CodePair): Boolean
}
