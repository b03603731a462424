/*
 * Bundles a Code with the Android resource ids used to show it: an emblem drawable, name,
 * authority, unit and sign strings, and two nullable string ids.
 */
package net.torvitec.exchanger.localization

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import net.torvitec.exchanger.domain.model.code.Code

data class CodeResource(
    val code: Code,

    @param:DrawableRes
    val emblem: Int,

    @param:StringRes
    val name: Int,

    @param:StringRes
    val authority: Int,

    @param:StringRes
    val unit: Int,

    @param:StringRes
    val sign: Int,

    @param:StringRes
    val wikipedia: Int?,

    @param:StringRes
    val grokipedia: Int?,
)
