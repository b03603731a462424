/*
 * Turns an enum constant name into an event name with one regex pass and a lowercase. A capital
 * after another capital is not split; only a lowercase letter or digit followed by a capital gains
 * an underscore.
 */
package net.torvitec.exchanger.telemetry.firebase

import net.torvitec.exchanger.infrastructure.telemetry.CustomEventName

/**
 * The Firebase form of a custom event name: the snake_case of the constant, so BannerClicked is
 * sent as banner_clicked: the older versions' names. The longest constant gives 39 characters,
 * within Firebase's limit of 40.
 */
object FirebaseEventName {
    private val WordBoundary = Regex("(?<=[a-z0-9])(?=[A-Z])")

    fun toEventName(name: CustomEventName) = name.name.replace(WordBoundary, "_").lowercase()
}
