/*
 * Three icon style shapes: rectangle, circle and square, in that order.
 */
package net.torvitec.exchanger.domain.constant;

public enum IconStyleType {
    RECTANGLE,
    CIRCLE,
    SQUARE
}
