/*
 * Exposes the favorites code list to the favorites screen as CodeListLiveData, using the same key
 * and default as the edit-favorites view model.
 */
package net.torvitec.exchanger.fragment.favorites

import android.content.SharedPreferences

import androidx.lifecycle.ViewModel

import net.torvitec.exchanger.abstraction.StorageQuery
import net.torvitec.exchanger.application.repository.PreferencesRepository
import net.torvitec.exchanger.livedata.preference.CodeListLiveData

class FavoritesFragmentViewModel(
    sharedPreferences: SharedPreferences,
    preferencesStorage: PreferencesRepository,
) : ViewModel() {

    val favorites = CodeListLiveData(sharedPreferences, preferencesStorage, StorageQuery.favorites.key, StorageQuery.favorites.default)
}
