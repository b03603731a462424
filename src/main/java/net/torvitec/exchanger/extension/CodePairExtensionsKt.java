/*
 * Builds a CodePair label by passing the name() values of the base and quote into the
 * code_pair_format string resource.
 */
package net.torvitec.exchanger.extension;

import androidx.compose.runtime.Composer;

import kotlin.ResultKt;

import net.torvitec.exchanger.R;
import net.torvitec.exchanger.domain.model.code.CodePair;

public final class CodePairExtensionsKt {
    public static final String getLabel(CodePair codePair, Composer composer, int changed) {
        return ResultKt.stringResource(R.string.code_pair_format, new Object[]{codePair.getBase().name(), codePair.getQuote().name()}, composer);
    }
}
