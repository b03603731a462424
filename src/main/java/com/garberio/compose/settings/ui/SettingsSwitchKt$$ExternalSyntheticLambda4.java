/*
 * Stores the fifteen arguments of a SettingsSwitch call and replays them as a function of a
 * Composer and an Integer. invoke casts its arguments, derives two flag values from the last two
 * stored ints, and calls ResultKt.SettingsSwitch_t7ov2YI. That call receives the thirteen other
 * stored fields in constructor order, then the Composer and the two flags. The fields are final,
 * so each invocation repeats the same call with the same values.
 */
package com.garberio.compose.settings.ui;

import androidx.compose.material3.ListItemColors;
import androidx.compose.material3.SwitchColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SettingsSwitchKt$$ExternalSyntheticLambda4 implements Function2 {
    /**
     * The leading boolean is passed as the first argument of SettingsSwitch_t7ov2YI; it is
     * separate from the second boolean in f$3.
     */
    public final boolean f$0;
    public final ComposableLambdaImpl f$1;
    public final Modifier f$2;
    public final boolean f$3;
    public final Function2 f$4;
    public final Function2 f$5;
    public final ListItemColors f$6;
    public final SwitchColors f$7;
    public final Shape f$8;
    public final float f$9;
    public final float f$10;
    public final Function1 f$11;
    public final Function1 f$12;
    public final int f$13;
    public final int f$14;

    public SettingsSwitchKt$$ExternalSyntheticLambda4(boolean z, ComposableLambdaImpl composableLambdaImpl, Modifier modifier, boolean z2, Function2 function2, Function2 function22, ListItemColors listItemColors, SwitchColors switchColors, Shape shape, float f, float f2, Function1 function1, Function1 function12, int i, int i2) {
        this.f$0 = z;
        this.f$1 = composableLambdaImpl;
        this.f$2 = modifier;
        this.f$3 = z2;
        this.f$4 = function2;
        this.f$5 = function22;
        this.f$6 = listItemColors;
        this.f$7 = switchColors;
        this.f$8 = shape;
        this.f$9 = f;
        this.f$10 = f2;
        this.f$11 = function1;
        this.f$12 = function12;
        this.f$13 = i;
        this.f$14 = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The Composer cast throws on any other type. The Integer is checked only for type and
        // null and otherwise ignored.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The low bit of f$13 is set before conversion, so 4 becomes 5, while f$14 on the next
        // line is converted as stored.
        int updateChangedFlags = Updater.updateChangedFlags(this.f$13 | 1);
        int updateChangedFlags2 = Updater.updateChangedFlags(this.f$14);
        // Argument order here must match the constructor order, because each slot is passed
        // positionally with its declared type.
        ResultKt.SettingsSwitch_t7ov2YI(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, this.f$8, this.f$9, this.f$10, this.f$11, this.f$12, composer, updateChangedFlags, updateChangedFlags2);
        return Unit.INSTANCE;
    }
}
