/*
 * Two-valued sort direction, Ascending or Descending, used for ordering pairs.
 */
package net.torvitec.exchanger.constant

enum class PairOrder {

    Ascending,

    Descending
}
