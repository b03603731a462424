/*
 * The app's two theme choices, light and dark.
 */
package net.torvitec.exchanger.domain.constant;

public enum ThemeType {
    LIGHT,
    DARK
}
