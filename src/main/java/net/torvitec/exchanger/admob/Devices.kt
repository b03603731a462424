/*
 * Holds a fixed list of two test devices, each with a label and identifier.
 */
package net.torvitec.exchanger.admob

object Devices {
    val testDevices = listOf(
            Device("Emulator", "B3EEABB8EE11C2BE770B684D95219ECB"),
            Device("Nexus 6P", "92CBF69A3101CA120037AEA364D098A6")
    )
}
