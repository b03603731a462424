/*
 * Identifiers for the three gestures: swipe refresh, drag-and-drop and swipe dismiss.
 */
package net.torvitec.exchanger.telemetry.values

enum class GestureName {
    SwipeRefresh,
    DragAndDrop,
    SwipeDismiss
}
