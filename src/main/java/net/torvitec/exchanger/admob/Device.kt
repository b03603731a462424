/*
 * Names one device by a readable label and its identifier string.
 */
package net.torvitec.exchanger.admob

data class Device(val name: String, val id: String)
