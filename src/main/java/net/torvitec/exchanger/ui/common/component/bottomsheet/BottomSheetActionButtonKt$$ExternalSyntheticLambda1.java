/*
 * A two-argument function that holds one captured value and uses $r8$classId to pick the static
 * content function to call with it, passing the Composer and unboxing the Integer of changed
 * flags.
 */
package net.torvitec.exchanger.ui.common.component.bottomsheet;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class BottomSheetActionButtonKt$$ExternalSyntheticLambda1 implements Function2 {
    public final int $r8$classId;
    public final Object f$0;

    public BottomSheetActionButtonKt$$ExternalSyntheticLambda1(int i, Object obj) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Id 0 expects a String and renders it as tooltip text. Id 1 and every other id expect a
        // ContextualAction, so any value of the wrong type fails the cast.
        switch (this.$r8$classId) {
            case 0:
                return BottomSheetActionButtonKt.$r8$lambda$kYjy_7f3zoY7d0h4glEoxafAzR8((String) this.f$0, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return ChooserContextualBottomSheetKt.$r8$lambda$7nhlgOPBFKEjBgmaHOefKrPz_jU((ContextualAction) this.f$0, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return ChooserContextualBottomSheetKt.$r8$lambda$Qc9Sw_ne8kyzZDdKniSri5jEEpE((ContextualAction) this.f$0, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
