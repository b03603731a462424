/*
 * Stores the primary locale of the attached context's configuration for preference screens and
 * forwards title changes to the activity-scoped view model. locale() works only after onAttach;
 * calling it earlier throws because the lateinit field is still unset.
 */
package net.torvitec.exchanger.localization

import android.content.Context
import androidx.annotation.StringRes
import androidx.preference.PreferenceFragmentCompat
import java.util.Locale
import net.torvitec.exchanger.activity.viewmodel.ActivityViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

abstract class LocalizedPreferenceFragmentCompat : PreferenceFragmentCompat() {

    private lateinit var locale: Locale

    private val activityViewModel by activityViewModel<ActivityViewModel>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        locale = ConfigurationLocale.findPrimaryLocale(context.resources.configuration)
    }

    fun locale(): Locale {
        return locale
    }

    fun setTitle(@StringRes title: Int) {
        activityViewModel.setTitle(title)
    }
}
