/*
 * Picks the screen the app opens on and navigates to it. findInitialScreen first stores a screen
 * when the launching intent carries one of four known actions, then returns whatever the load
 * interactor yields. Because the save runs before the load, a launch with such an action can
 * change the returned screen. showInitialScreen turns that screen into a global navigation action
 * on the activity's nav host.
 */
package net.torvitec.exchanger.activity.delegate

import android.app.Activity
import android.content.Intent
import androidx.navigation.Navigation
import net.torvitec.exchanger.R
import net.torvitec.exchanger.application.interactor.LoadInitialScreenInteractor
import net.torvitec.exchanger.application.interactor.SaveInitialScreenInteractor
import net.torvitec.exchanger.domain.entity.InitialScreen

object InitialScreenHelper {

    fun findInitialScreen(loadInitialScreenInteractor: LoadInitialScreenInteractor,
                          saveInitialScreenInteractor: SaveInitialScreenInteractor,
                          activityIntent: Intent): InitialScreen {

        // A null or unrecognised action matches no branch, so nothing is saved and the previously
        // stored screen is returned.
        when (activityIntent.action) {
            "net.torvitec.exchanger.VIEW_CHARTS" ->
                saveInitialScreenInteractor.invoke(InitialScreen.Charts)

            "net.torvitec.exchanger.VIEW_FAVORITES" ->
                saveInitialScreenInteractor.invoke(InitialScreen.Favorites)

            "net.torvitec.exchanger.VIEW_BANKNOTES" ->
                saveInitialScreenInteractor.invoke(InitialScreen.Banknotes)

            "net.torvitec.exchanger.VIEW_CONVERTER" ->
                saveInitialScreenInteractor.invoke(InitialScreen.Converter)
        }

        return loadInitialScreenInteractor.invoke()
    }

    fun showInitialScreen(activity: Activity, initialScreen: InitialScreen) {
        // The activity's layout must already contain nav_host_fragment, or findNavController
        // throws.
        val controller = Navigation.findNavController(activity, R.id.nav_host_fragment)
        // There is no else branch, so this when must cover every InitialScreen value; adding a
        // value to InitialScreen without a branch here fails to compile.
        val action = when (initialScreen) {
            InitialScreen.Favorites  -> R.id.action_global_favoritesFragment
            InitialScreen.Converter  -> R.id.action_global_converterFragment
            InitialScreen.Charts     -> R.id.action_global_chartFragment
            InitialScreen.Banknotes  -> R.id.action_global_banknotesFragment
        }
        controller.navigate(action)
    }
}
