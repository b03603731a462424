/*
 * Exposes the favorite codes as a CodeListLiveData. It is built from the given shared preferences
 * and repository, with the "favourites" key and AppConfig's default favorites.
 */
package net.torvitec.exchanger.activity.viewmodel

import android.content.SharedPreferences

import androidx.lifecycle.ViewModel

import net.torvitec.exchanger.application.repository.PreferencesRepository
import net.torvitec.exchanger.config.AppConfig
import net.torvitec.exchanger.livedata.preference.CodeListLiveData

class FavoritesViewModel(sharedPreferences: SharedPreferences, preferencesRepository: PreferencesRepository) : ViewModel() {
    val favorites = CodeListLiveData(sharedPreferences, preferencesRepository, "favourites", AppConfig.FavoritesConfig.defaultFavorites)
}
