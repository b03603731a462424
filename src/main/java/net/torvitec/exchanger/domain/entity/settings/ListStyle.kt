/*
 * Two list display choices for a setting: Normal or Compact.
 */
package net.torvitec.exchanger.domain.entity.settings

enum class ListStyle { Normal, Compact }
