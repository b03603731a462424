/*
 * Two values, Top and Bottom, for a banner's position.
 */
package net.torvitec.exchanger.activity.ads

enum class BannerPosition {  Top, Bottom  }
