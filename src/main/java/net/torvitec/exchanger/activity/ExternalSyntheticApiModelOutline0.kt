/*
 * Declares an empty abstract class that has no members of its own.
 */
package net.torvitec.exchanger.activity

abstract class ExternalSyntheticApiModelOutline0
