/*
 * Binds the PreferencesRepository type to AndroidPreferencesRepository, wrapping whatever
 * SharedPreferences the scope provides.
 */
package net.torvitec.exchanger.application

import android.content.SharedPreferences

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import net.torvitec.exchanger.infrastructure.system.repository.PreferencesRepository
import net.torvitec.exchanger.infrastructure.repository.AndroidPreferencesRepository

internal object PreferencesRepositoryDefinition : (Scope, ParametersHolder) -> PreferencesRepository {

    /**
     * The SharedPreferences comes from another definition, so that binding must exist in the scope
     * when this one resolves. The parameters are unused.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): PreferencesRepository =
            AndroidPreferencesRepository(scope.get<SharedPreferences>())
}
