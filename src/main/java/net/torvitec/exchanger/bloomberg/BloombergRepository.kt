/*
 * Declares a single availability check for a code pair; implementations decide the answer.
 */
package net.torvitec.exchanger.bloomberg

import net.torvitec.exchanger.application.domain.CodePair

interface BloombergRepository {
    fun isBloombergAvailable(pair: CodePair): Boolean
}
