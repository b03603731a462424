/*
 * Holds a banknote index: a raw code string plus entries with qualifier, denomination, year,
 * obverse and reverse.
 */
package net.torvitec.exchanger.infrastructure.banknote.service

object Model {

    data class BanknoteIndex(val code: String, val banknotes: List<Banknote>)

    data class Banknote(val qualifier: String, val denomination: Double, val year: Int, val obverse: String, val reverse: String)
}
