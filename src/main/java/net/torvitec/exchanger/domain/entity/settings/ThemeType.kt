/*
 * Theme choice setting: follow System, or force Light or Dark.
 */
package net.torvitec.exchanger.domain.entity.settings

enum class ThemeType { System, Light, Dark }
