/*
 * Holds a banknote's code, qualifier, denomination, year and two image file names, and builds the
 * image URL for either side.
 */
package net.torvitec.exchanger.domain.model.banknote

import net.torvitec.exchanger.domain.model.code.Code

data class RemoteBanknote(
    val code: Code,
    val qualifier: String,
    val denomination: Double,
    val year: Int,
    val obverse: String,
    val reverse: String
) {

    /**
     * Joins baseUrl, "/images/", the code's name, a slash and the chosen side's file name, without
     * escaping; a baseUrl ending in a slash gives a double slash.
     */
    fun getImageUrl(baseUrl: String, side: Side) = StringBuilder()
        .append(baseUrl).append("/images/")
        .append(code.name).append("/")
        .append(
            when (side) {
                Side.OBVERSE -> obverse
                Side.REVERSE -> reverse
            }
        )
        .toString()
}
