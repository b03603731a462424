/*
 * Pairs a Code with Android resource IDs for a drawable and several strings; as a data class,
 * equality compares the code and every ID.
 */
package net.torvitec.exchanger.resources

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import net.torvitec.exchanger.domain.entity.code.Code

data class CodeResource(
    val code: Code,

    @DrawableRes
    val rectangle: Int,

    @StringRes
    val name: Int,

    @StringRes
    val authority: Int,

    @StringRes
    val unit: Int,

    @StringRes
    val sign: Int,

    @StringRes
    val wikipedia: Int
)
