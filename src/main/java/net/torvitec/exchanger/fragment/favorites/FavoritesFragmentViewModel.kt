package net.torvitec.exchanger.fragment.favorites

import android.content.SharedPreferences

import androidx.lifecycle.ViewModel

import net.torvitec.exchanger.abstraction.Storage
import net.torvitec.exchanger.abstraction.StorageQuery
import net.torvitec.exchanger.livedata.preference.CodeListLiveData

class FavoritesFragmentViewModel(
    sharedPreferences: SharedPreferences,
    preferencesStorage: Storage,
) : ViewModel() {

    /**
     * Same favorites source as EditFavoritesFragmentViewModel, held by the ViewModel across
     * configuration changes.
     */
    val favorites = CodeListLiveData(sharedPreferences, preferencesStorage, StorageQuery.favorites)
}
