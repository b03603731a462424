/*
 * Gives fragments a localization service built from the attached context's resources and the
 * injected currency registry. It also forwards title changes to the view model shared with the
 * host activity. The service exists only after onAttach, so calling localizationService() earlier
 * throws UninitializedPropertyAccessException.
 */
package net.torvitec.exchanger.localization

import android.content.Context
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import net.torvitec.exchanger.activity.viewmodel.ActivityViewModel
import net.torvitec.exchanger.infrastructure.localization.LocalizationService
import net.torvitec.exchanger.resources.CurrencyRegistry
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

open class LocalizedFragment : Fragment() {

    private val currencyRegistry by inject<CurrencyRegistry>()
    private val activityViewModel by activityViewModel<ActivityViewModel>()

    private lateinit var localizationService: LocalizationService

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Rebuilt on each attach from the resources of the context being attached.
        localizationService = AndroidLocalizationService(context.resources, currencyRegistry)
    }

    fun localizationService(): LocalizationService {
        return localizationService
    }

    fun setTitle(@StringRes title: Int) {
        activityViewModel.setTitle(title)
    }
}
