/*
 * Choices for the app language, with Default beside specific locale entries.
 */
package net.torvitec.exchanger.domain.entity.settings

enum class Language { Default, De, EnGb, EnUs, Es, Fr, Hu, It, Ja, Ko, Nl, Pl, Pt, Ru, Tr, ZhCn, ZhTw }
