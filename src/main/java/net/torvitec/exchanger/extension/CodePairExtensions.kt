/*
 * Builds the label for a code pair from one string resource, so the order of the two codes and the
 * text between them can differ per locale.
 */
package net.torvitec.exchanger.extension

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import net.torvitec.exchanger.R
import net.torvitec.exchanger.domain.model.code.CodePair

/**
 * Passes base then quote name() as the two format arguments, not their localized names.
 */
val CodePair.label: String
    @Composable get() = stringResource(R.string.code_pair_format, base.name, quote.name)
