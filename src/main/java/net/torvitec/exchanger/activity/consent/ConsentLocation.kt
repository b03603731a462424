/*
 * Three-way location classification for consent, including an undetermined result.
 */
package net.torvitec.exchanger.activity.consent

enum class ConsentLocation {
    EEA_OR_UNKNOWN,

    REST_OF_WORLD,

    UNDETERMINED
}
