/*
 * Holds consent and ad-setup state in a ViewModel, exposed as non-null live data for observers.
 */
package net.torvitec.exchanger.activity.viewmodel

import androidx.lifecycle.ViewModel
import com.google.android.ump.ConsentInformation
import net.torvitec.exchanger.livedata.NonNullMutableLiveData

class ConsentViewModel : ViewModel() {

    /**
     * Starts as REQUIRED until another status is set.
     */
    val privacyOptionsRequirementStatus = NonNullMutableLiveData(
        ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED,
    )

    /**
     * Starts false until something sets it.
     */
    val mobileAdsInitialized = NonNullMutableLiveData(false)
}
