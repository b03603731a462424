/*
 * Looks up a Code's entry in CodeResources and turns its fields into UI values: an emblem id, name
 * and sign strings, and optional wikipedia and grokipedia links. The has-flags only test whether
 * an optional id is set. The URL getters return functions that resolve the link once a Context is
 * supplied, and give null when the id is absent.
 */
package net.torvitec.exchanger.extension;

import android.content.Context;

import androidx.compose.runtime.Composer;

import kotlin.ResultKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt__StringsJVMKt;

import net.torvitec.exchanger.R;
import net.torvitec.exchanger.domain.model.code.Code;
import net.torvitec.exchanger.ui.resources.CodeResources;

public final class CodeExtensionsKt {
    /**
     * Resolves the optional grokipedia string id through the given Context, with no prefixing.
     */
    private static final String grokipediaUrl(Code receiver, Context context) {
        Number grokipedia = CodeResources.INSTANCE.get(receiver).getGrokipedia();
        if (grokipedia != null) {
            return context.getString(grokipedia.intValue());
        }
        return null;
    }

    private static final String wikipediaUrl(Code receiver, Context context) {
        Number wikipedia = CodeResources.INSTANCE.get(receiver).getWikipedia();
        if (wikipedia != null) {
            String value = context.getString(wikipedia.intValue());
            // Values that are not full URLs get the Wikipedia prefix
            return StringsKt__StringsJVMKt.startsWith(value, "http", false) ? value : context.getString(R.string.w_prefix) + value;
        }
        return null;
    }

    public static final int getEmblemResource(Code code) {
        return CodeResources.INSTANCE.get(code).getEmblem();
    }

    public static final boolean getHasWikipedia(Code code, Composer composer, int changed) {
        return CodeResources.INSTANCE.get(code).getWikipedia() != null;
    }

    /**
     * Returns a function rather than a String, so the URL is built later with whatever Context the
     * caller passes.
     */
    public static final Function1<Context, String> getWikipediaUrlResource(final Code code) {
        return new Function1() {
            @Override
            public final Object invoke(Object obj) {
                return CodeExtensionsKt.wikipediaUrl(code, (Context) obj);
            }
        };
    }

    public static final boolean getHasGrokipedia(Code code, Composer composer, int changed) {
        return CodeResources.INSTANCE.get(code).getGrokipedia() != null;
    }

    public static final Function1<Context, String> getGrokipediaUrlResource(final Code code) {
        return new Function1() {
            @Override
            public final Object invoke(Object obj) {
                return CodeExtensionsKt.grokipediaUrl(code, (Context) obj);
            }
        };
    }

    /**
     * Resolves the entry's name string id through the composer; getSignResource does the same for
     * the sign id.
     */
    public static final String getNameResource(Code code, Composer composer, int changed) {
        int id = CodeResources.INSTANCE.get(code).getName();
        return ResultKt.stringResource(composer, id);
    }

    public static final String getSignResource(Code code, Composer composer, int changed) {
        int id = CodeResources.INSTANCE.get(code).getSign();
        return ResultKt.stringResource(composer, id);
    }
}
