/*
 * Sixteen entries: Default plus fifteen language or regional variants like EnGb.
 */
package net.torvitec.exchanger.constant

/**
 * Silences the naming inspection for mixed-case entries such as ZhCn.
 */
@Suppress("EnumEntryName")
enum class Language {
    Default,
    De,
    EnGb,
    EnUs,
    Es,
    Fr,
    It,
    Ja,
    Ko,
    Nl,
    Pl,
    Pt,
    Ru,
    Tr,
    ZhCn,
    ZhTw
}
