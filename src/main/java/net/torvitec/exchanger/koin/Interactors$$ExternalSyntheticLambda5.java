/*
 * Forwards Koin definition calls to static factory methods chosen by an int fixed at construction.
 * invoke casts the Scope and ParametersHolder arguments, passes both to the selected method and
 * returns its result as Object. Ids 0 to 12 reach methods on Interactors, while 13 to 28 and every
 * other value reach methods on Koin.Modules, so one class serves factories from two holders. The
 * id is read on every call but never changes, so each instance stays bound to one factory.
 */
package net.torvitec.exchanger.koin;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class Interactors$$ExternalSyntheticLambda5 implements Function2 {
    /**
     * Set once and read on every invoke; being final, it ties each instance to a single target.
     */
    public final int $r8$classId;

    /**
     * Accepts any int; an unexpected value is not rejected here but lands on the default
     * Koin.Modules method when invoked.
     */
    public Interactors$$ExternalSyntheticLambda5(int classId) {
        this.$r8$classId = classId;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scopeObject, Object holderObject) {
        Scope scope = (Scope) scopeObject;
        ParametersHolder parametersHolder = (ParametersHolder) holderObject;
        // Example: id 12 calls the last Interactors method and id 13 the first Koin.Modules
        // method, so the owner switches between those two ids.
        switch (this.$r8$classId) {
            case 0:
                return Interactors.$r8$lambda$MzcijFX6zm4bcWoAIRSubBFv5Ec(scope, parametersHolder);
            case 1:
                return Interactors.$r8$lambda$rJpzfRy0sNijsap80GA1xM38d9A(scope, parametersHolder);
            case 2:
                return Interactors.$r8$lambda$Ijt88xK2nrGkC23BhD_aSYahV7Q(scope, parametersHolder);
            case 3:
                return Interactors.$r8$lambda$yNFKmwx_uBsTxnw5PYgY_7BS8v8(scope, parametersHolder);
            case 4:
                return Interactors.$r8$lambda$0NA371N6GXOD3OoV_st_celgBz4(scope, parametersHolder);
            case 5:
                return Interactors.$r8$lambda$4_XdgIumdgcKQZ3i2jsfTJl58Ow(scope, parametersHolder);
            case 6:
                return Interactors.$r8$lambda$oaom5LkIsVYinQoXDW3uN6lBHhA(scope, parametersHolder);
            case 7:
                return Interactors.$r8$lambda$YWIKM9IETnvmbUuXA3u4340IPH4(scope, parametersHolder);
            case 8:
                return Interactors.$r8$lambda$KnHqiS7Xactq57FjZi3RH8H3xks(scope, parametersHolder);
            case 9:
                return Interactors.$r8$lambda$5OqIdt_6QmDLkN3l47HiDJ6tfIE(scope, parametersHolder);
            case 10:
                return Interactors.$r8$lambda$BK_RWg2l3a8nxMCsFTcuhLU_I7w(scope, parametersHolder);
            case 11:
                return Interactors.$r8$lambda$cJP71_g3CYNDAjpaRK3fZVeN0bE(scope, parametersHolder);
            case 12:
                return Interactors.$r8$lambda$WH2HccWe2rO7KYFGXnDITJYKsuI(scope, parametersHolder);
            // From here on, the targets live on Koin.Modules rather than Interactors.
            case 13:
                return Koin.Modules.$r8$lambda$gxlcz_WNK4qbyuFSiR6RyshVh8c(scope, parametersHolder);
            case 14:
                return Koin.Modules.$r8$lambda$C7Xt_ftUJQvGMQkW4DUyva2PJNE(scope, parametersHolder);
            case 15:
                return Koin.Modules.$r8$lambda$nK2l5_E4mWRonhRwMsYonfUqgXw(scope, parametersHolder);
            case 16:
                return Koin.Modules.$r8$lambda$hiL90_0pb4Rx_zdL8gfUjfXslNI(scope, parametersHolder);
            case 17:
                return Koin.Modules.$r8$lambda$nATubBgrZWuNbLOAETN8YloEFbs(scope, parametersHolder);
            case 18:
                return Koin.Modules.$r8$lambda$e5M_IPhoqAriu5krgu_s_jFAxTs(scope, parametersHolder);
            case 19:
                return Koin.Modules.$r8$lambda$gVRj_9DP4kBYmjdbRFRlQ08UTfQ(scope, parametersHolder);
            case 20:
                return Koin.Modules.$r8$lambda$V4JC0Kk_i851SFCswsowhZ2wsSU(scope, parametersHolder);
            case 21:
                return Koin.Modules.$r8$lambda$wqGUp3qJ8E6jQCZGzCjQxT26BqM(scope, parametersHolder);
            case 22:
                return Koin.Modules.$r8$lambda$oKV789P7kbl_N5tpXV3bdZlN_bM(scope, parametersHolder);
            case 23:
                return Koin.Modules.$r8$lambda$Pcpg2Xd07rtTkreQD9HMJTWKHv4(scope, parametersHolder);
            case 24:
                return Koin.Modules.$r8$lambda$3q0fsvu0SUZmO181OXzNoV6scUA(scope, parametersHolder);
            case 25:
                return Koin.Modules.$r8$lambda$_M0Xcozo3JiC7Hfy0IOzaGLo9UA(scope, parametersHolder);
            case 26:
                return Koin.Modules.$r8$lambda$pSThe1RhZ1YID_ObgtKaSiQ3OVQ(scope, parametersHolder);
            case 27:
                return Koin.Modules.$r8$lambda$oMWe6zUl6hPunciDtjBQdEpvwEs(scope, parametersHolder);
            case 28:
                return Koin.Modules.$r8$lambda$FzWyiC_PxyehrACw_kFPcUorPds(scope, parametersHolder);
            // Also taken for negative ids and for ids above 28.
            default:
                return Koin.Modules.$r8$lambda$UUYi33gmVLMXFBr1lXU_263xV7o(scope, parametersHolder);
        }
    }
}
