/*
 * Lists the language choices, with Default first, then specific locale variants.
 */
package net.torvitec.exchanger.domain.settings

enum class Language
{
    Default,
    De,
    EnGb,
    EnUs,
    Es,
    Fr,
    Hu,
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
