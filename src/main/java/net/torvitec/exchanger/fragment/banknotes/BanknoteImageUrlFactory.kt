/*
 * Builds CDN image URLs for banknote sides. The two `remote` overloads take the file name stored
 * on a `RemoteBanknote` and place it under the code's name. `create` instead assembles the file
 * name itself from the code, the denomination, the year and a side letter.
 */
package net.torvitec.exchanger.fragment.banknotes

import net.torvitec.exchanger.domain.banknote.RemoteBanknote
import net.torvitec.exchanger.domain.code.Code
import net.torvitec.exchanger.banknote.domain.Banknote
import net.torvitec.exchanger.banknote.domain.Denomination
import net.torvitec.exchanger.banknote.domain.Side

object BanknoteImageUrlFactory {

    /**
     * Picks the stored obverse or reverse file name, then hands it to the overload below.
     */
    fun remote(banknote: RemoteBanknote, side: Side): String {
        val file = when (side) {
            Side.Obverse -> banknote.obverse
            Side.Reverse -> banknote.reverse
        }
        return remote(banknote.code, file)
    }

    /**
     * The code name is used exactly as it is, with no lowercasing, unlike in `create`.
     */
    fun remote(code: Code, file: String): String {
        return "https://cdn.example/images/${code.name}/$file"
    }

    fun create(banknote: Banknote, side: Side): String {

        val code = banknote.code.name.lowercase()
        val side = when (side) {
            Side.Obverse -> "o"
            Side.Reverse -> "r"
        }
        // Dots become dashes. For code `USD`, with `asString` giving "0.5", year 2013 and
        // `Obverse`, the result is `usd/usd_0-5_2013_o.jpg`.
        val denomination = Denomination.asString(banknote.denomination).replace(".", "-")
        return "https://cdn.example/banknotes/images/" +
                "${code}/${code}_${denomination}_${banknote.year}_${side}.jpg"
    }
}
