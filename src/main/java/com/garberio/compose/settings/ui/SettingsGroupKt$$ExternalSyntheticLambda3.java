/*
 * Packs the arguments of one of three composable calls into a two-argument function that takes a
 * Composer and an Integer. Each constructor fills the shared slots f$0 to f$7 and fixes
 * $r8$classId, and invoke switches on that id. Id 0 calls ExceptionsKt.SettingsGroup, id 1 calls
 * FloatingActionButtonMenuKt.ToggleFloatingActionButton, and any other id calls
 * CartesianChartHostKt.CartesianChartHost. The slots hold different types in each variant, so
 * invoke casts each Object slot back to the type its constructor stored.
 */
package com.garberio.compose.settings.ui;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.foundation.layout.Arrangement$Vertical;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.FloatingActionButtonMenuKt;
import androidx.compose.material3.ListItemColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import com.patrykandpatrick.vico.compose.cartesian.CartesianChart;
import com.patrykandpatrick.vico.compose.cartesian.CartesianChartHostKt;
import com.patrykandpatrick.vico.compose.cartesian.VicoScrollState;
import com.patrykandpatrick.vico.compose.cartesian.VicoZoomState;
import com.patrykandpatrick.vico.compose.cartesian.data.CartesianChartModelProducer;

import kotlin.ExceptionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SettingsGroupKt$$ExternalSyntheticLambda3 implements Function2 {
    /**
     * Set to 0, 1 or 2 by whichever constructor ran and never changed afterwards; invoke relies on
     * it to read the Object slots with the right types.
     */
    public final int $r8$classId;
    public final Modifier f$0;
    public final boolean f$1;
    /**
     * Slots f$2 to f$6 change type by variant: f$2 holds PaddingValues in variant 0, a Function1
     * in variant 1 and a CartesianChart in variant 2.
     */
    public final Object f$2;
    public final Object f$3;
    public final Object f$4;
    public final Object f$5;
    public final Object f$6;
    /**
     * Typed Function3 so it can hold either the ComposableLambdaImpl of variants 0 and 1 or the
     * plain Function3 of variant 2.
     */
    public final Function3 f$7;

    public SettingsGroupKt$$ExternalSyntheticLambda3(Modifier modifier, boolean z, PaddingValues paddingValues, Arrangement$Vertical vertical, ListItemColors listItemColors, Function2 function2, Function1 function1, ComposableLambdaImpl composableLambdaImpl, int i) {
        this.$r8$classId = 0;
        this.f$0 = modifier;
        this.f$1 = z;
        this.f$2 = paddingValues;
        this.f$3 = vertical;
        this.f$4 = listItemColors;
        this.f$5 = function2;
        this.f$6 = function1;
        this.f$7 = composableLambdaImpl;
    }

    /**
     * Variant 2 puts the chart in f$2 and the model producer in f$3, while the modifier and flag
     * still go to f$0 and f$1, which is the layout the default branch of invoke expects.
     */
    public SettingsGroupKt$$ExternalSyntheticLambda3(CartesianChart cartesianChart, CartesianChartModelProducer modelProducer, Modifier modifier, VicoScrollState vicoScrollState, VicoZoomState vicoZoomState, AnimationSpec animationSpec, boolean z, Function3 function3, int i) {
        this.$r8$classId = 2;
        this.f$2 = cartesianChart;
        this.f$3 = modelProducer;
        this.f$0 = modifier;
        this.f$4 = vicoScrollState;
        this.f$5 = vicoZoomState;
        this.f$6 = animationSpec;
        this.f$1 = z;
        this.f$7 = function3;
    }

    /**
     * Variant 1 puts its first Function1 in f$6 and the other three in f$2, f$4 and f$5, because
     * invoke passes f$1, f$6 and f$0 as the first three arguments of ToggleFloatingActionButton.
     */
    public SettingsGroupKt$$ExternalSyntheticLambda3(boolean z, Function1 function1, Modifier modifier, Function1 function12, Alignment alignment, Function1 function13, Function1 function14, ComposableLambdaImpl composableLambdaImpl, int i) {
        this.$r8$classId = 1;
        this.f$1 = z;
        this.f$6 = function1;
        this.f$0 = modifier;
        this.f$2 = function12;
        this.f$3 = alignment;
        this.f$4 = function13;
        this.f$5 = function14;
        this.f$7 = composableLambdaImpl;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer, or the cast throws. The second must be a non-null
        // Integer; its value is checked but otherwise unused.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Any id other than 0 or 1 lands in the default chart branch.
        switch (this.$r8$classId) {
            case 0:
                Function1 function1 = (Function1) this.f$6;
                ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl) this.f$7;
                // Each branch passes its own fixed constant through Updater.updateChangedFlags and
                // hands the result to the target composable along with the Composer.
                int updateChangedFlags = Updater.updateChangedFlags(12779905);
                ExceptionsKt.SettingsGroup(this.f$0, this.f$1, (PaddingValues) this.f$2, (Arrangement$Vertical) this.f$3, (ListItemColors) this.f$4, (Function2) this.f$5, function1, composableLambdaImpl, composer, updateChangedFlags);
                // Every branch returns Unit.INSTANCE to satisfy the Object result of Function2.
                return Unit.INSTANCE;
            case 1:
                int updateChangedFlags2 = Updater.updateChangedFlags(12582913);
                FloatingActionButtonMenuKt.ToggleFloatingActionButton(this.f$1, (Function1) this.f$6, this.f$0, (Function1) this.f$2, (Alignment) this.f$3, (Function1) this.f$4, (Function1) this.f$5, (ComposableLambdaImpl) this.f$7, composer, updateChangedFlags2);
                return Unit.INSTANCE;
            default:
                int updateChangedFlags3 = Updater.updateChangedFlags(229441);
                CartesianChartHostKt.CartesianChartHost((CartesianChart) this.f$2, (CartesianChartModelProducer) this.f$3, this.f$0, (VicoScrollState) this.f$4, (VicoZoomState) this.f$5, (AnimationSpec) this.f$6, this.f$1, this.f$7, composer, updateChangedFlags3);
                return Unit.INSTANCE;
        }
    }
}
