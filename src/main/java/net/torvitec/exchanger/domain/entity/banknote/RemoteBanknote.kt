/*
 * Describes a remote banknote and builds each side's image URL from a base URL, the code's name
 * and that side's file name.
 */
package net.torvitec.exchanger.domain.entity.banknote

import net.torvitec.exchanger.domain.entity.code.Code

data class RemoteBanknote(val code: Code,
                          val qualifier: String,
                          val denomination: Double,
                          val year: Int,
                          val obverse: String,
                          val reverse: String) {
    fun getImageUrl(baseUrl: String, side: Side): String {
        val fileName = when (side) {
            Side.Obverse -> obverse
            Side.Reverse -> reverse
        }

        // A trailing slash on baseUrl is kept, which gives a double slash in the URL.
        return "${baseUrl}/images/${code.name}/${fileName}"
    }
}
