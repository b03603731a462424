/*
 * Accessors over CodeResources, the table of string and drawable ids kept for each code. The has
 * getters only test whether an id exists, so they can be read during composition. The URL getters
 * instead return a function that resolves the text later from a Context. Name and sign are
 * resolved through stringResource, so they follow the current configuration.
 */
package net.torvitec.exchanger.extension

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import net.torvitec.exchanger.R
import net.torvitec.exchanger.domain.model.code.Code
import net.torvitec.exchanger.ui.resources.CodeResources

/**
 * Returns null when the code has no Grokipedia string id. Unlike the Wikipedia value, the
 * string is returned as stored, with no prefix added.
 */
private fun Code.grokipediaUrl(context: Context): String? {
    val grokipedia = CodeResources.get(this).grokipedia ?: return null
    return context.getString(grokipedia)
}

/**
 * Returns null when the code has no Wikipedia string id.
 */
private fun Code.wikipediaUrl(context: Context): String? {
    val wikipedia = CodeResources.get(this).wikipedia ?: return null
    // The prefix check is case-sensitive and also matches "https", so a value starting
    // "HTTP" would still get the prefix.
    val value = context.getString(wikipedia)
    // Values that are not full URLs get the Wikipedia prefix
    return if (value.startsWith("http")) value else context.getString(R.string.w_prefix) + value
}

/**
 * A plain getter rather than a composable one, so it can also be read outside composition.
 */
val Code.emblemResource: Int
    get() = CodeResources.get(this).emblem

/**
 * Uses the same null test as wikipediaUrl.
 */
val Code.hasWikipedia: Boolean
    @Composable get() = CodeResources.get(this).wikipedia != null

/**
 * The URL is resolved only when the returned function is called, so no Context is needed to
 * create it.
 */
val Code.wikipediaUrlResource: (Context) -> String?
    get() = { context -> wikipediaUrl(context) }

/**
 * Uses the same null test as grokipediaUrl.
 */
val Code.hasGrokipedia: Boolean
    @Composable get() = CodeResources.get(this).grokipedia != null

val Code.grokipediaUrlResource: (Context) -> String?
    get() = { context -> grokipediaUrl(context) }

val Code.nameResource: String
    /**
     * stringResource resolves the id against the current composition's resources.
     */
    @Composable get() = stringResource(CodeResources.get(this).name)

val Code.signResource: String
    @Composable get() = stringResource(CodeResources.get(this).sign)
