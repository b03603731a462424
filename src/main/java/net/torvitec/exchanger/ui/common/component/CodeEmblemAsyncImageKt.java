/*
 * Renders a Code's emblem as a rounded, clipped image whose height is a fixed size for each screen
 * context. Each public wrapper picks a size (24, 32, 40 or 48) and passes the code and modifier to
 * CodeEmblemAsyncImage. That method builds a Box-style layout node that is size/0.6 wide and size
 * high, clips it to a remembered rounded shape, and loads the code's emblem resource into it
 * through Coil's AsyncImage. Every composable records change flags for its arguments so it can
 * skip work when nothing changed. Each also registers a restart block so the runtime can re-run it
 * alone with the same arguments.
 */
package net.torvitec.exchanger.ui.common.component;

import android.content.Context;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.PersistentCompositionLocalHashMap;
import androidx.compose.ui.AbsoluteAlignment;
import androidx.compose.ui.Alignment$Companion;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.layout.ContentScale$Companion;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode$Companion;
import androidx.compose.ui.node.LayoutNode$Companion$Constructor$1;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import coil3.RealImageLoader;
import coil3.SingletonImageLoader;
import coil3.compose.AsyncImageKt;
import coil3.compose.AsyncImageModelEqualityDelegate$Companion$Default$1;
import coil3.compose.AsyncImagePainter;
import coil3.compose.LocalAsyncImageModelEqualityDelegateKt;
import coil3.compose.internal.AsyncImageState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import net.torvitec.exchanger.domain.model.code.Code;
import net.torvitec.exchanger.extension.CodeExtensionsKt;

/**
 * Holds only static composables, with no fields; the only remembered state is the rounded shape,
 * kept in each call's own composition slot.
 */
public final class CodeEmblemAsyncImageKt {
    /**
     * Title-sized emblem at size 24. $changed holds the caller's knowledge of each argument in
     * 3-bit slots: code in mask 14, modifier in mask 112, with bit 0 forcing a run. $default bit 2
     * marks an omitted modifier. The method fills in the unknown slots itself before deciding
     * whether to skip.
     */
    public static final void BottomSheetTitleCodeEmblem(Code code, Modifier modifier, Composer $composer, int $changed, int $default) {
        int $dirty;
        GapComposer $composer2 = (GapComposer) $composer;
        $composer2.startRestartGroup(-287135561);
        // When the caller could not tell whether code changed, its ordinal is compared with the
        // stored one: 4 records different, 2 records same, so the check is a plain int comparison.
        if (($changed & 6) == 0) {
            $dirty = $changed | ($composer2.changed(code.ordinal()) ? 4 : 2);
        } else {
            $dirty = $changed;
        }
        // An omitted modifier gets 48, marking the slot static because the default
        // Modifier.Companion never changes; otherwise 32 or 16 record changed or same.
        int i = $default & 2;
        if (i != 0) {
            $dirty |= 48;
        } else if (($changed & 48) == 0) {
            $dirty |= $composer2.changed(modifier) ? 32 : 16;
        }
        Modifier modifier2 = modifier;
        // Mask 19 keeps the force bit and the two "same" bits. The body is skipped only at exactly
        // 18, meaning both arguments are unchanged and no run is forced. For example, $dirty 18
        // skips, while 19 (forced) or 34 (modifier changed) runs.
        if ($composer2.shouldExecute($dirty & 1, ($dirty & 19) != 18)) {
            Modifier resolvedModifier = i != 0 ? Modifier.Companion : modifier;
            // Rebuilds the flags for the three-slot callee. Code bits stay in mask 14, and 48
            // declares the literal size static. The modifier slot is shifted left by 3 into mask
            // 896, so a modifier flag of 32 (changed) becomes 256, which the callee reads as
            // changed.
            int dirty1 = ($dirty & 14) | 48 | (($dirty << 3) & 896);
            modifier2 = resolvedModifier;
            // Passes default mask 0 because the modifier has already been resolved here, so the
            // callee must not substitute its own default.
            CodeEmblemAsyncImage(code, 24, modifier2, $composer2, dirty1, 0);
        } else {
            $composer2.skipToGroupEnd();
        }
        final Modifier modifier4 = modifier2;
        // endRestartGroup returns null when nothing read in this scope can trigger recomposition,
        // so the restart block is only attached otherwise.
        RecomposeScopeImpl endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // The block captures the resolved modifier, so a restart replays the same arguments
            // the last run used.
            endRestartGroup.block = new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    return CodeEmblemAsyncImageKt.invokeBottomSheetTitleCodeEmblem(code, modifier4, $changed, $default, (Composer) obj, ((Integer) obj2).intValue());
                }
            };
        }
    }

    /**
     * Restart entry point: re-enters the composable with bit 0 set in the changed flags, which
     * forces the body to run instead of skipping, and returns Unit as the block's result.
     */
    private static final Unit invokeBottomSheetTitleCodeEmblem(Code $code, Modifier $modifier, int $$changed, int $$default, Composer $composer, int i) {
        BottomSheetTitleCodeEmblem($code, $modifier, $composer, Updater.updateChangedFlags($$changed | 1), $$default);
        return Unit.INSTANCE;
    }

    /**
     * Calculator emblem, with the same flag handling as the title wrapper but drawn at size 40.
     */
    public static final void CalculatorCodeEmblem(Code code, Modifier modifier, Composer $composer, int $changed, int $default) {
        int $dirty;
        GapComposer $composer2 = (GapComposer) $composer;
        $composer2.startRestartGroup(1558631285);
        if (($changed & 6) == 0) {
            $dirty = $changed | ($composer2.changed(code.ordinal()) ? 4 : 2);
        } else {
            $dirty = $changed;
        }
        int i = $default & 2;
        if (i != 0) {
            $dirty |= 48;
        } else if (($changed & 48) == 0) {
            $dirty |= $composer2.changed(modifier) ? 32 : 16;
        }
        Modifier modifier2 = modifier;
        if ($composer2.shouldExecute($dirty & 1, ($dirty & 19) != 18)) {
            Modifier resolvedModifier = i != 0 ? Modifier.Companion : modifier;
            int dirty1 = ($dirty & 14) | 48 | (($dirty << 3) & 896);
            modifier2 = resolvedModifier;
            // At size 40 the callee builds a box 40/0.6 ≈ 66.7 wide and 40 high, with a corner
            // radius of 0.15 × 40 = 6.
            CodeEmblemAsyncImage(code, 40, modifier2, $composer2, dirty1, 0);
        } else {
            $composer2.skipToGroupEnd();
        }
        final Modifier modifier4 = modifier2;
        RecomposeScopeImpl endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    return CodeEmblemAsyncImageKt.invokeCalculatorCodeEmblem(code, modifier4, $changed, $default, (Composer) obj, ((Integer) obj2).intValue());
                }
            };
        }
    }

    /**
     * Replays CalculatorCodeEmblem with the force bit set, passing the original default mask so
     * the omitted-modifier case is handled as before.
     */
    private static final Unit invokeCalculatorCodeEmblem(Code $code, Modifier $modifier, int $$changed, int $$default, Composer $composer, int i) {
        CalculatorCodeEmblem($code, $modifier, $composer, Updater.updateChangedFlags($$changed | 1), $$default);
        return Unit.INSTANCE;
    }

    /**
     * Core emblem renderer; size is the height handed to the dp size modifiers. Its flags have
     * three slots: code (mask 14), size (mask 112) and modifier (mask 896). $default bit 4 marks
     * an omitted modifier.
     */
    public static final void CodeEmblemAsyncImage(Code code, float size, Modifier modifier, Composer $composer, int $changed, int $default) {
        int $dirty;
        Modifier modifier2;
        GapComposer $composer2 = (GapComposer) $composer;
        $composer2.startRestartGroup(-336867268);
        if (($changed & 6) == 0) {
            $dirty = $changed | ($composer2.changed(code.ordinal()) ? 4 : 2);
        } else {
            $dirty = $changed;
        }
        // Size is compared as a float; 32 records a new size, 16 the same one.
        if (($changed & 48) == 0) {
            $dirty |= $composer2.changed(size) ? 32 : 16;
        }
        // An omitted modifier marks its slot static with 384; otherwise 256 or 128 record changed
        // or same.
        int i = $default & 4;
        if (i != 0) {
            $dirty |= 384;
            modifier2 = modifier;
        } else if (($changed & 384) == 0) {
            modifier2 = modifier;
            $dirty |= $composer2.changed(modifier2) ? 256 : 128;
        } else {
            modifier2 = modifier;
        }
        // Mask 147 combines the force bit with the three "same" bits. The body is skipped only at
        // exactly 146, meaning all three arguments are unchanged and no run is forced.
        if ($composer2.shouldExecute($dirty & 1, ($dirty & 147) != 146)) {
            final Modifier modifier3 = i != 0 ? Modifier.Companion : modifier2;
            // The shape is only rebuilt when the size has changed
            boolean sizeChanged = ($dirty & 112) == 32;
            Object rememberedShape = $composer2.rememberedValue();
            // The Empty check covers the first composition, when the slot holds nothing yet. A
            // size flag of 16 (same) or 48 (static) reuses the stored shape.
            if (sizeChanged || rememberedShape == Composer$Companion.Empty) {
                // Corner radius is 15% of the height: size 24 gives 3.6 and size 48 gives 7.2.
                rememberedShape = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(0.15f * size);
                $composer2.updateRememberedValue(rememberedShape);
            }
            final RoundedCornerShape shape = (RoundedCornerShape) rememberedShape;
            // Emblems are drawn in a 5:3 box with corners rounded to 15% of the height
            Modifier boxModifier = ClipKt.clip(SizeKt.height_3ABfNKs(SizeKt.width_3ABfNKs(modifier3, size / 0.6f), size), shape);
            // TopStart alignment with propagateMinConstraints false gives the child loose
            // constraints; the child's fill modifier then stretches it over the whole box anyway.
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment$Companion.TopStart, false);
            int compositeKeyHash = Long.hashCode($composer2.compositeKeyHashCode);
            PersistentCompositionLocalHashMap localMap = $composer2.currentCompositionLocalScope();
            Modifier materializedModifier = AbsoluteAlignment.materializeModifier($composer2, boxModifier);
            LayoutNode$Companion$Constructor$1 nodeConstructor = ComposeUiNode$Companion.Constructor;
            // The layout node is emitted inline. On first composition a new node is created, and
            // on later ones the existing node is reused. The setters below then push the measure
            // policy, composition locals, key hash and modifier into that node.
            $composer2.startReusableNode();
            if ($composer2.inserting) {
                $composer2.createNode(nodeConstructor);
            } else {
                $composer2.useNode();
            }
            // The setters only write when inserting or when the value differs, so an unchanged
            // recomposition leaves the node untouched.
            Updater.set_impl($composer2, measurePolicy, ComposeUiNode$Companion.SetMeasurePolicy);
            Updater.set_impl($composer2, localMap, ComposeUiNode$Companion.SetResolvedCompositionLocals);
            Updater.set_impl($composer2, compositeKeyHash, ComposeUiNode$Companion.SetCompositeKeyHash);
            Updater.reconcile_impl($composer2, ComposeUiNode$Companion.ApplyOnDeactivatedNodeAssertion);
            Updater.set_impl($composer2, materializedModifier, ComposeUiNode$Companion.SetModifier);
            // The emblem resource id for this code becomes the image model handed to the loader.
            final Integer emblemResource = CodeExtensionsKt.getEmblemResource(code);
            FillElement fillModifier = SizeKt.FillWholeMaxSize;
            BiasAlignment alignment = Alignment$Companion.Center;
            // The loader is the app-wide Coil singleton for the current context, read from
            // LocalContext during composition.
            RealImageLoader imageLoader = SingletonImageLoader.get((Context) $composer2.consume(AndroidCompositionLocals_androidKt.LocalContext));
            // The image fills the whole clipped box, is centered and is cropped, so art with
            // another aspect ratio is trimmed to the frame rather than letterboxed. The state
            // bundles the model, the ambient model-equality delegate (which decides whether a new
            // model counts as a change) and the loader.
            AsyncImageKt.AsyncImage_76YX9Dk(new AsyncImageState(emblemResource,
                    (AsyncImageModelEqualityDelegate$Companion$Default$1) $composer2.consume(LocalAsyncImageModelEqualityDelegateKt.LocalAsyncImageModelEqualityDelegate),
                    imageLoader), null, fillModifier, AsyncImagePainter.DefaultTransform, null, alignment,
                    ContentScale$Companion.Crop, $composer2, 1573296, 0);
            // Closes the node opened by startReusableNode; the two must pair or the composer's
            // group stack is left unbalanced.
            $composer2.end(true);
            // Hands the resolved modifier on to the restart block.
            modifier2 = modifier3;
        } else {
            $composer2.skipToGroupEnd();
        }
        final Modifier modifier4 = modifier2;
        RecomposeScopeImpl endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    return CodeEmblemAsyncImageKt.invokeCodeEmblemAsyncImage(code, size, modifier4, $changed, $default, (Composer) obj, ((Integer) obj2).intValue());
                }
            };
        }
    }

    /**
     * Restart entry point for the core renderer; size travels with the code and modifier so the
     * replay draws the same box.
     */
    private static final Unit invokeCodeEmblemAsyncImage(Code $code, float $size, Modifier $modifier, int $$changed, int $$default, Composer $composer, int i) {
        CodeEmblemAsyncImage($code, $size, $modifier, $composer, Updater.updateChangedFlags($$changed | 1), $$default);
        return Unit.INSTANCE;
    }

    /**
     * Compact selector emblem at size 24, the same as the title emblem: a box 40 wide and 24 high,
     * with a corner radius of 3.6.
     */
    public static final void CompactSelectorCodeEmblem(Code code, Modifier modifier, Composer $composer, int $changed, int $default) {
        int $dirty;
        GapComposer $composer2 = (GapComposer) $composer;
        $composer2.startRestartGroup(469300985);
        if (($changed & 6) == 0) {
            $dirty = $changed | ($composer2.changed(code.ordinal()) ? 4 : 2);
        } else {
            $dirty = $changed;
        }
        int i = $default & 2;
        if (i != 0) {
            $dirty |= 48;
        } else if (($changed & 48) == 0) {
            $dirty |= $composer2.changed(modifier) ? 32 : 16;
        }
        Modifier modifier2 = modifier;
        if ($composer2.shouldExecute($dirty & 1, ($dirty & 19) != 18)) {
            Modifier resolvedModifier = i != 0 ? Modifier.Companion : modifier;
            int dirty1 = ($dirty & 14) | 48 | (($dirty << 3) & 896);
            modifier2 = resolvedModifier;
            CodeEmblemAsyncImage(code, 24, modifier2, $composer2, dirty1, 0);
        } else {
            $composer2.skipToGroupEnd();
        }
        final Modifier modifier4 = modifier2;
        RecomposeScopeImpl endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    return CodeEmblemAsyncImageKt.invokeCompactSelectorCodeEmblem(code, modifier4, $changed, $default, (Composer) obj, ((Integer) obj2).intValue());
                }
            };
        }
    }

    /**
     * Replays CompactSelectorCodeEmblem with the force bit set.
     */
    private static final Unit invokeCompactSelectorCodeEmblem(Code $code, Modifier $modifier, int $$changed, int $$default, Composer $composer, int i) {
        CompactSelectorCodeEmblem($code, $modifier, $composer, Updater.updateChangedFlags($$changed | 1), $$default);
        return Unit.INSTANCE;
    }

    /**
     * Large emblem at size 48, the biggest of the wrappers: a box 80 wide and 48 high, with a
     * corner radius of 7.2.
     */
    public static final void LargeEmblemAsyncImage(Code code, Modifier modifier, Composer $composer, int $changed, int $default) {
        int $dirty;
        GapComposer $composer2 = (GapComposer) $composer;
        $composer2.startRestartGroup(-554934812);
        if (($changed & 6) == 0) {
            $dirty = $changed | ($composer2.changed(code.ordinal()) ? 4 : 2);
        } else {
            $dirty = $changed;
        }
        int i = $default & 2;
        if (i != 0) {
            $dirty |= 48;
        } else if (($changed & 48) == 0) {
            $dirty |= $composer2.changed(modifier) ? 32 : 16;
        }
        Modifier modifier2 = modifier;
        if ($composer2.shouldExecute($dirty & 1, ($dirty & 19) != 18)) {
            Modifier resolvedModifier = i != 0 ? Modifier.Companion : modifier;
            int dirty1 = ($dirty & 14) | 48 | (($dirty << 3) & 896);
            modifier2 = resolvedModifier;
            CodeEmblemAsyncImage(code, 48, modifier2, $composer2, dirty1, 0);
        } else {
            $composer2.skipToGroupEnd();
        }
        final Modifier modifier4 = modifier2;
        RecomposeScopeImpl endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    return CodeEmblemAsyncImageKt.invokeLargeEmblemAsyncImage(code, modifier4, $changed, $default, (Composer) obj, ((Integer) obj2).intValue());
                }
            };
        }
    }

    /**
     * Replays LargeEmblemAsyncImage with the force bit set.
     */
    private static final Unit invokeLargeEmblemAsyncImage(Code $code, Modifier $modifier, int $$changed, int $$default, Composer $composer, int i) {
        LargeEmblemAsyncImage($code, $modifier, $composer, Updater.updateChangedFlags($$changed | 1), $$default);
        return Unit.INSTANCE;
    }

    /**
     * Selector emblem at size 32: a box about 53.3 wide and 32 high, with a corner radius of 4.8.
     */
    public static final void SelectorCodeEmblem(Code code, Modifier modifier, Composer $composer, int $changed, int $default) {
        int $dirty;
        GapComposer $composer2 = (GapComposer) $composer;
        $composer2.startRestartGroup(447153874);
        if (($changed & 6) == 0) {
            $dirty = $changed | ($composer2.changed(code.ordinal()) ? 4 : 2);
        } else {
            $dirty = $changed;
        }
        int i = $default & 2;
        if (i != 0) {
            $dirty |= 48;
        } else if (($changed & 48) == 0) {
            $dirty |= $composer2.changed(modifier) ? 32 : 16;
        }
        Modifier modifier2 = modifier;
        if ($composer2.shouldExecute($dirty & 1, ($dirty & 19) != 18)) {
            Modifier resolvedModifier = i != 0 ? Modifier.Companion : modifier;
            int dirty1 = ($dirty & 14) | 48 | (($dirty << 3) & 896);
            modifier2 = resolvedModifier;
            CodeEmblemAsyncImage(code, 32, modifier2, $composer2, dirty1, 0);
        } else {
            $composer2.skipToGroupEnd();
        }
        final Modifier modifier4 = modifier2;
        RecomposeScopeImpl endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    return CodeEmblemAsyncImageKt.invokeSelectorCodeEmblem(code, modifier4, $changed, $default, (Composer) obj, ((Integer) obj2).intValue());
                }
            };
        }
    }

    /**
     * Replays SelectorCodeEmblem with the force bit set.
     */
    private static final Unit invokeSelectorCodeEmblem(Code $code, Modifier $modifier, int $$changed, int $$default, Composer $composer, int i) {
        SelectorCodeEmblem($code, $modifier, $composer, Updater.updateChangedFlags($$changed | 1), $$default);
        return Unit.INSTANCE;
    }

    /**
     * Single-line list item emblem at size 32, the same as the selector emblem, so both draw
     * identically and differ only in their restart group keys.
     */
    public static final void SingleLineListItemCodeEmblem(Code code, Modifier modifier, Composer $composer, int $changed, int $default) {
        int $dirty;
        GapComposer $composer2 = (GapComposer) $composer;
        $composer2.startRestartGroup(1694681280);
        if (($changed & 6) == 0) {
            $dirty = $changed | ($composer2.changed(code.ordinal()) ? 4 : 2);
        } else {
            $dirty = $changed;
        }
        int i = $default & 2;
        if (i != 0) {
            $dirty |= 48;
        } else if (($changed & 48) == 0) {
            $dirty |= $composer2.changed(modifier) ? 32 : 16;
        }
        Modifier modifier2 = modifier;
        if ($composer2.shouldExecute($dirty & 1, ($dirty & 19) != 18)) {
            Modifier resolvedModifier = i != 0 ? Modifier.Companion : modifier;
            int dirty1 = ($dirty & 14) | 48 | (($dirty << 3) & 896);
            modifier2 = resolvedModifier;
            CodeEmblemAsyncImage(code, 32, modifier2, $composer2, dirty1, 0);
        } else {
            $composer2.skipToGroupEnd();
        }
        final Modifier modifier4 = modifier2;
        RecomposeScopeImpl endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    return CodeEmblemAsyncImageKt.invokeSingleLineListItemCodeEmblem(code, modifier4, $changed, $default, (Composer) obj, ((Integer) obj2).intValue());
                }
            };
        }
    }

    /**
     * Replays SingleLineListItemCodeEmblem with the force bit set.
     */
    private static final Unit invokeSingleLineListItemCodeEmblem(Code $code, Modifier $modifier, int $$changed, int $$default, Composer $composer, int i) {
        SingleLineListItemCodeEmblem($code, $modifier, $composer, Updater.updateChangedFlags($$changed | 1), $$default);
        return Unit.INSTANCE;
    }

    /**
     * Two-line list item emblem at size 40, matching the calculator emblem's 66.7 by 40 box.
     */
    public static final void TwoLineListItemCodeEmblem(Code code, Modifier modifier, Composer $composer, int $changed, int $default) {
        int $dirty;
        GapComposer $composer2 = (GapComposer) $composer;
        $composer2.startRestartGroup(-1630590680);
        if (($changed & 6) == 0) {
            $dirty = $changed | ($composer2.changed(code.ordinal()) ? 4 : 2);
        } else {
            $dirty = $changed;
        }
        int i = $default & 2;
        if (i != 0) {
            $dirty |= 48;
        } else if (($changed & 48) == 0) {
            $dirty |= $composer2.changed(modifier) ? 32 : 16;
        }
        Modifier modifier2 = modifier;
        if ($composer2.shouldExecute($dirty & 1, ($dirty & 19) != 18)) {
            Modifier resolvedModifier = i != 0 ? Modifier.Companion : modifier;
            int dirty1 = ($dirty & 14) | 48 | (($dirty << 3) & 896);
            modifier2 = resolvedModifier;
            CodeEmblemAsyncImage(code, 40, modifier2, $composer2, dirty1, 0);
        } else {
            $composer2.skipToGroupEnd();
        }
        final Modifier modifier4 = modifier2;
        RecomposeScopeImpl endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    return CodeEmblemAsyncImageKt.invokeTwoLineListItemCodeEmblem(code, modifier4, $changed, $default, (Composer) obj, ((Integer) obj2).intValue());
                }
            };
        }
    }

    /**
     * Replays TwoLineListItemCodeEmblem with the force bit set, so a restart always runs the body.
     */
    private static final Unit invokeTwoLineListItemCodeEmblem(Code $code, Modifier $modifier, int $$changed, int $$default, Composer $composer, int i) {
        TwoLineListItemCodeEmblem($code, $modifier, $composer, Updater.updateChangedFlags($$changed | 1), $$default);
        return Unit.INSTANCE;
    }
}
