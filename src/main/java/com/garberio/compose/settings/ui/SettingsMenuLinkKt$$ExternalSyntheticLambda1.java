/*
 * Stores the fifteen arguments of a SettingsMenuLink call and replays them as a function of a
 * Composer and an Integer. invoke type-checks the Integer, derives two flag values from the stored
 * ints, and calls DurationKt.SettingsMenuLink_j1jLAyQ. That call receives every stored field in
 * constructor order, followed by the Composer, both derived flags and the last raw int.
 */
package com.garberio.compose.settings.ui;

import androidx.compose.material3.ListItemColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.time.DurationKt;

public final class SettingsMenuLinkKt$$ExternalSyntheticLambda1 implements Function2 {
    public final Function2 f$0;
    public final Modifier f$1;
    public final boolean f$2;
    public final Function2 f$3;
    public final Function2 f$4;
    public final Function2 f$5;
    public final ListItemColors f$6;
    public final Shape f$7;
    public final float f$8;
    public final float f$9;
    public final Function1 f$10;
    public final Function0 f$11;
    public final int f$12;
    public final int f$13;
    public final int f$14;

    public SettingsMenuLinkKt$$ExternalSyntheticLambda1(Function2 function2, Modifier modifier, boolean z, Function2 function22, Function2 function23, Function2 function24, ListItemColors listItemColors, Shape shape, float f, float f2, Function1 function1, Function0 function0, int i, int i2, int i3) {
        this.f$0 = function2;
        this.f$1 = modifier;
        this.f$2 = z;
        this.f$3 = function22;
        this.f$4 = function23;
        this.f$5 = function24;
        this.f$6 = listItemColors;
        this.f$7 = shape;
        this.f$8 = f;
        this.f$9 = f2;
        this.f$10 = function1;
        this.f$11 = function0;
        this.f$12 = i;
        this.f$13 = i2;
        this.f$14 = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The Composer cast throws on any other type. The Integer cast only checks type and null,
        // and the value is never read.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The low bit of the first stored int is set before conversion, so 6 becomes 7 and 7 stays
        // 7.
        int updateChangedFlags = Updater.updateChangedFlags(this.f$12 | 1);
        // The second stored int is converted unchanged.
        int updateChangedFlags2 = Updater.updateChangedFlags(this.f$13);
        // f$14 goes through as the final argument without passing through updateChangedFlags.
        DurationKt.SettingsMenuLink_j1jLAyQ(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, this.f$8, this.f$9, this.f$10, this.f$11, composer, updateChangedFlags, updateChangedFlags2, this.f$14);
        return Unit.INSTANCE;
    }
}
