/*
 * Holds the current pass and the GDPR consent state as observable LiveData, kept in an
 * Application-scoped view model that outlives configuration changes.
 */
package net.torvitec.exchanger.activity

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.michaelflisar.gdprdialog.GDPRConsentState

import net.torvitec.exchanger.domain.pass.Pass

class ActivityViewModel(context: Application) : AndroidViewModel(context) {
    val pass = MutableLiveData<Pass>()
    val consent = MutableLiveData<GDPRConsentState>()
}
