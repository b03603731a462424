/*
 * Stores the ten arguments of a SettingsTileScaffold call and replays them as a function of a
 * Composer and an Integer. invoke type-checks its two arguments, sets the low bit of the stored
 * int, and passes the result through Updater.updateChangedFlags. It then calls
 * TuplesKt.SettingsTileScaffold_EQC0FA8 with the nine other fields in constructor order, then the
 * Composer and that flag.
 */
package com.garberio.compose.settings.ui;

import androidx.compose.material3.ListItemColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SettingsTileScaffoldKt$$ExternalSyntheticLambda0 implements Function2 {
    public final Function2 f$0;
    public final Modifier f$1;
    public final Function2 f$2;
    public final Function2 f$3;
    public final ListItemColors f$4;
    public final Shape f$5;
    public final float f$6;
    public final float f$7;
    public final Function2 f$8;
    public final int f$9;

    public SettingsTileScaffoldKt$$ExternalSyntheticLambda0(Function2 function2, Modifier modifier, Function2 function22, Function2 function23, ListItemColors listItemColors, Shape shape, float f, float f2, Function2 function24, int i) {
        this.f$0 = function2;
        this.f$1 = modifier;
        this.f$2 = function22;
        this.f$3 = function23;
        this.f$4 = listItemColors;
        this.f$5 = shape;
        this.f$6 = f;
        this.f$7 = f2;
        this.f$8 = function24;
        this.f$9 = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The Composer cast throws on any other type. The Integer is checked only for type and
        // null and is not otherwise used.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Setting the low bit turns a stored 0 into 1 and a stored 8 into 9 before conversion.
        int updateChangedFlags = Updater.updateChangedFlags(this.f$9 | 1);
        Function2 function2 = this.f$8;
        Shape shape = this.f$5;
        float f = this.f$6;
        float f2 = this.f$7;
        // The locals copied above are passed in the same slots they came from: shape, the two
        // floats and the trailing Function2 keep their constructor positions.
        TuplesKt.SettingsTileScaffold_EQC0FA8(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, shape, f, f2, function2, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
