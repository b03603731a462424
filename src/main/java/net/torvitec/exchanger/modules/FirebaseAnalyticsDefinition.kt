/*
 * Supplies FirebaseAnalytics to Koin through the Firebase SDK's getInstance, using the Android
 * context held by the scope; parameters are unused.
 */
package net.torvitec.exchanger.modules

import com.google.firebase.analytics.FirebaseAnalytics

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FirebaseAnalyticsDefinition : Function2<Scope, ParametersHolder, FirebaseAnalytics> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FirebaseAnalytics {
        // androidContext() fails unless Koin was started with an Android context.
        return FirebaseAnalytics.getInstance(scope.androidContext())
    }
}
