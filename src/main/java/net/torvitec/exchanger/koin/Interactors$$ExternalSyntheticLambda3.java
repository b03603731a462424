/*
 * Adapts Koin definition callbacks to one Function2 type. Each instance holds an int fixed at
 * construction. invoke casts its two arguments to a Koin Scope and a ParametersHolder, passes them
 * to one of thirty static Interactors methods chosen by that int, and returns whatever that method
 * builds. Koin calls a definition with the scope first and the parameters second, so the casts
 * depend on that argument order.
 */
package net.torvitec.exchanger.koin;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class Interactors$$ExternalSyntheticLambda3 implements Function2 {
    /**
     * Selects the target method; being final, it keeps an instance forwarding to the same method
     * for its whole life.
     */
    public final int $r8$classId;

    /**
     * No range check is made here: any int is accepted, and values other than 0 to 28 fall to the
     * default branch at call time.
     */
    public Interactors$$ExternalSyntheticLambda3(int classId) {
        this.$r8$classId = classId;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scopeObject, Object holderObject) {
        Scope scope = (Scope) scopeObject;
        ParametersHolder parametersHolder = (ParametersHolder) holderObject;
        // Example: an instance built with 3 calls the fourth listed method on every invoke,
        // whatever the arguments hold.
        switch (this.$r8$classId) {
            case 0:
                return Interactors.$r8$lambda$P7vJD8X4PdchZ6zZvYQJ_r39rm8(scope, parametersHolder);
            case 1:
                return Interactors.$r8$lambda$gP4yiE29ts_uqThYIK7iK5eYM1E(scope, parametersHolder);
            case 2:
                return Interactors.$r8$lambda$vcFhXq_RFSpM65ozVN6wYuMZUyY(scope, parametersHolder);
            case 3:
                return Interactors.$r8$lambda$7lVD3JK2YWPHnFDTENdI8AV8vHw(scope, parametersHolder);
            case 4:
                return Interactors.$r8$lambda$tsvmbBd2AS5RMZ7aiTOGTg44WSk(scope, parametersHolder);
            case 5:
                return Interactors.$r8$lambda$L1ut3QATkUQz4MAdiKlSFBhJjVQ(scope, parametersHolder);
            case 6:
                return Interactors.$r8$lambda$Nxqk6rhgrWIyBaNldgctG65TlrQ(scope, parametersHolder);
            case 7:
                return Interactors.$r8$lambda$sVZ4HkUOx2QWjg1epnwvfqE0Ruk(scope, parametersHolder);
            case 8:
                return Interactors.$r8$lambda$YFbHc3FDl4ckaFT5Q4NY5JZvyqE(scope, parametersHolder);
            case 9:
                return Interactors.$r8$lambda$cJU93_8XC7gK_FmM2E9GZR2DujQ(scope, parametersHolder);
            case 10:
                return Interactors.$r8$lambda$D3mUQM0f_MpILi7OzUT3cuqWCF8(scope, parametersHolder);
            case 11:
                return Interactors.$r8$lambda$0SX17r6O_MmFoQ45cvBED0bmrO8(scope, parametersHolder);
            case 12:
                return Interactors.$r8$lambda$u5oiRUBgTJiHl6X226xZLXNAwQA(scope, parametersHolder);
            case 13:
                return Interactors.$r8$lambda$He8R_y9KnCxDk3Nv_F0yfauqbqQ(scope, parametersHolder);
            case 14:
                return Interactors.$r8$lambda$7jGZxPUuilxsuVoCmfDHDisCKwU(scope, parametersHolder);
            case 15:
                return Interactors.$r8$lambda$EQupJ3n3O3K5q6yLvPGmcMEBMPQ(scope, parametersHolder);
            case 16:
                return Interactors.$r8$lambda$aMlDb5iohbUN_zEG98IyP1yL6uQ(scope, parametersHolder);
            case 17:
                return Interactors.$r8$lambda$Z52bY28YGnFyGdfzP1IA0tHXsO4(scope, parametersHolder);
            case 18:
                return Interactors.$r8$lambda$5oo3LAUB_5N3AJPZc_zklDs3ACY(scope, parametersHolder);
            case 19:
                return Interactors.$r8$lambda$VNuNSup66cTsOh8I42FyEXEEl0I(scope, parametersHolder);
            case 20:
                return Interactors.$r8$lambda$CBykYFEyjN05vzc5jnJJhNCiC7I(scope, parametersHolder);
            case 21:
                return Interactors.$r8$lambda$S1K0ZIQOY9KOeZj9p87_dW7exwo(scope, parametersHolder);
            case 22:
                return Interactors.$r8$lambda$sp_Tk21j9PW6poez2mDfwkvR7ro(scope, parametersHolder);
            case 23:
                return Interactors.$r8$lambda$4pO2BQNEUbnbJA_siZzLlS7KjE4(scope, parametersHolder);
            case 24:
                return Interactors.$r8$lambda$ZmRpk_Jeg5PDlVsoRkQzEnUDniM(scope, parametersHolder);
            case 25:
                return Interactors.$r8$lambda$gQoaD_NS_CIH9YG3DnldDq6upRI(scope, parametersHolder);
            case 26:
                return Interactors.$r8$lambda$JuoAAi690TuwAGF4euyNANGrXzo(scope, parametersHolder);
            case 27:
                return Interactors.$r8$lambda$1DDF6H2AfkqkCHS1nv46oAZkua0(scope, parametersHolder);
            case 28:
                return Interactors.$r8$lambda$AQMkMCeQyPyfr2a5muIsWtDtBkY(scope, parametersHolder);
            // Reached by 29 and by any id below 0 or above 28, so an unexpected id builds this
            // object instead of failing.
            default:
                return Interactors.$r8$lambda$eJYqgzJ15RrUagLKR_HfVtsF2LY(scope, parametersHolder);
        }
    }
}
