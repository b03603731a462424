/*
 * Enumerates three placement values for a banner, with Default first.
 */
package net.torvitec.exchanger.constant

enum class BannerLocation {
    Default,
    Top,
    Bottom
}
