/*
 * Holds the favorites list for the edit screen as CodeListLiveData. It is built from shared
 * preferences and the preferences repository, using the key and default from
 * StorageQuery.favorites.
 */
package net.torvitec.exchanger.fragment.editfavorites.viewmodel

import android.content.SharedPreferences

import androidx.lifecycle.ViewModel

import net.torvitec.exchanger.abstraction.StorageQuery
import net.torvitec.exchanger.application.repository.PreferencesRepository
import net.torvitec.exchanger.livedata.preference.CodeListLiveData

class EditFavoritesFragmentViewModel(
    sharedPreferences: SharedPreferences,
    preferencesStorage: PreferencesRepository,
) : ViewModel() {

    val favorites = CodeListLiveData(sharedPreferences, preferencesStorage, StorageQuery.favorites.key, StorageQuery.favorites.default)
}
