/*
 * Routes a two-argument Compose callback to one of thirty static bodies, chosen by an integer
 * fixed at construction. The bodies are spread over the search, rates, rates bottom sheet and
 * settings singleton holders. Each instance holds only that integer. invoke casts its first
 * argument to Composer and its second to an Integer bitmask, forwards both unchanged to the chosen
 * body, and returns whatever that body returns. The search holder builds instances with ids 0, 8,
 * 9 and 10 and wraps them in ComposableLambdaImpl, so renumbering a case here changes which
 * content those wrappers draw.
 */
package net.torvitec.exchanger.ui.feature.search;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import net.torvitec.exchanger.ui.feature.rates.screen.ComposableSingletons$RatesContextualBottomSheetKt;
import net.torvitec.exchanger.ui.feature.rates.screen.ComposableSingletons$RatesScreenKt;
import net.torvitec.exchanger.ui.feature.settings.screen.ComposableSingletons$SettingsScreenKt;

/**
 * One class serves every id, so adding a body means adding a case and passing its new id wherever
 * an instance is built.
 */
public final class ComposableSingletons$SearchScreenKt$$ExternalSyntheticLambda1 implements Function2 {
    /**
     * Selects the target body; being final, it is set once in the constructor, so an instance
     * always dispatches to the same body.
     */
    public final int $r8$classId;

    /**
     * No range check is made: any int is accepted, and ids outside 0 to 28 all fall to the default
     * branch when invoked.
     */
    public ComposableSingletons$SearchScreenKt$$ExternalSyntheticLambda1(int i) {
        this.$r8$classId = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.$r8$classId;
        // obj must be a Composer and obj2 a non-null Integer; anything else fails here with
        // ClassCastException, or with NullPointerException on unboxing, before any body runs.
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // Example: an instance built with 9 reaches case 9, which calls the search holder's
        // forwarding method for the body that draws the search icon.
        switch (i) {
            case 0:
                return ComposableSingletons$SearchScreenKt.$r8$lambda$H2bMREOBZIQu4Zg2ctg5N6zrmxE(composer, intValue);
            // Ids 1 to 6 go to the rates contextual bottom sheet holder and id 7 to the rates
            // screen holder; their return values are passed back as they are.
            case 1:
                return ComposableSingletons$RatesContextualBottomSheetKt.$r8$lambda$kZ9f6sVz3iG6SiAYhvW8KN286ZE(composer, intValue);
            case 2:
                return ComposableSingletons$RatesContextualBottomSheetKt.$r8$lambda$Dju8ZTE_PVqAPuSqG1QAf1sB2hs(composer, intValue);
            case 3:
                return ComposableSingletons$RatesContextualBottomSheetKt.$r8$lambda$Ipg0gHzb_QA_tIFnQ56iMlBPaEE(composer, intValue);
            case 4:
                return ComposableSingletons$RatesContextualBottomSheetKt.$r8$lambda$AezG8I_MW_aVbMrnK2Lo_Rz_3LU(composer, intValue);
            case 5:
                return ComposableSingletons$RatesContextualBottomSheetKt.$r8$lambda$V1apm__wtsWF8rhEmXYg__H9BlU(composer, intValue);
            case 6:
                return ComposableSingletons$RatesContextualBottomSheetKt.$r8$lambda$yEF3X4KGHEDdSFEdCGTCZYORJTo(composer, intValue);
            case 7:
                return ComposableSingletons$RatesScreenKt.$r8$lambda$KoWqdwJkmJ71BzGH_xIFqq_btY0(composer, intValue);
            case 8:
                return ComposableSingletons$SearchScreenKt.$r8$lambda$sIIhoLSAkPBFrkRe1Nq8ZQAOtWY(composer, intValue);
            case 9:
                return ComposableSingletons$SearchScreenKt.$r8$lambda$6DAUIlTuXw2DX0pR08_n6NYk5cI(composer, intValue);
            case 10:
                return ComposableSingletons$SearchScreenKt.$r8$lambda$xPdzNcjnX0O3mGFfeS00G3SBHHo(composer, intValue);
            // Ids 11 to 28, together with the default branch, all target the settings holder.
            case 11:
                return ComposableSingletons$SettingsScreenKt.$r8$lambda$UWJ03PXQP_DyHqOvjM1AeTFVthU(composer, intValue);
            case 12:
                return ComposableSingletons$SettingsScreenKt.$r8$lambda$A_ecJ8AdMrdfKxemwOKkpQvXKg0(composer, intValue);
            case 13:
                return ComposableSingletons$SettingsScreenKt.$r8$lambda$K1rlgWAvvzHMolOgxIIa1FIBIxY(composer, intValue);
            case 14:
                return ComposableSingletons$SettingsScreenKt.$r8$lambda$ww3_8K_KIJzXes4Z4j11sQD_T0w(composer, intValue);
            case 15:
                return ComposableSingletons$SettingsScreenKt.$r8$lambda$majS_bIN5_LH_AtJsTEuXck1lcw(composer, intValue);
            case 16:
                return ComposableSingletons$SettingsScreenKt.$r8$lambda$YRd3RpVMdQ_LbHEMtEUOroePFhk(composer, intValue);
            case 17:
                return ComposableSingletons$SettingsScreenKt.$r8$lambda$xJZ0OPix2b4kpYvZpKTUXHKPnkY(composer, intValue);
            case 18:
                return ComposableSingletons$SettingsScreenKt.$r8$lambda$NwBia2wG_qjxX5k8Zu_qPXCwpnQ(composer, intValue);
            case 19:
                return ComposableSingletons$SettingsScreenKt.$r8$lambda$EBkqNaeEx5x0sKHQqKih_9nZeWA(composer, intValue);
            case 20:
                return ComposableSingletons$SettingsScreenKt.$r8$lambda$5RL8TQVBTWEkOXy7lrHfKGapLCc(composer, intValue);
            case 21:
                return ComposableSingletons$SettingsScreenKt.$r8$lambda$uFci65aug1mTmNvM3ZX3ejSF1co(composer, intValue);
            case 22:
                return ComposableSingletons$SettingsScreenKt.$r8$lambda$cFTqU8M3IIeEdAvnD2BKZfVtjao(composer, intValue);
            case 23:
                return ComposableSingletons$SettingsScreenKt.$r8$lambda$Sq_bi4eqbTVswuQrbllTQ7lZNi0(composer, intValue);
            case 24:
                return ComposableSingletons$SettingsScreenKt.$r8$lambda$A0v5SfeIhT2qCdpLDfNyY3RVmhE(composer, intValue);
            case 25:
                return ComposableSingletons$SettingsScreenKt.$r8$lambda$vkwR8ZtFzA025iMukdAmWdw_28I(composer, intValue);
            case 26:
                return ComposableSingletons$SettingsScreenKt.$r8$lambda$_KOgDfLwKeNgD1XMjGqwiN5eNO8(composer, intValue);
            case 27:
                return ComposableSingletons$SettingsScreenKt.$r8$lambda$jQpu7eWyDM_fD3RMvMIsgw7Aw_Y(composer, intValue);
            case 28:
                return ComposableSingletons$SettingsScreenKt.$r8$lambda$ZHV2lluDMqmexhp0QNaNYodnUR0(composer, intValue);
            // Reached for 29 and for every id below 0 or above 29, for example -1 or 100, so a
            // mistyped id draws this settings body instead of failing.
            default:
                return ComposableSingletons$SettingsScreenKt.$r8$lambda$vnRra84ouT2EVw0I7avqq9nlsLM(composer, intValue);
        }
    }
}
