/*
 * Turns UMP's callback-based consent flow into three calls that each end in a success callback or
 * an error text. Two getters map UMP's stored statuses onto the app's own enums.
 * updateConsentInformation refreshes the same consentInformation object that both getters read, so
 * a read made after its onSuccess gives the refreshed values. The two form methods call
 * UserMessagingPlatform directly with the caller's activity and do not touch consentInformation.
 */
package net.torvitec.exchanger.consent

import android.app.Activity
import android.content.Context

import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

/**
 * Wraps Google's User Messaging Platform. The UMP types stay inside this class: callers see only
 * ConsentStatus, PrivacyStatus and error texts.
 */
class ConsentManager(context: Context) {

    /**
     * UMP keeps one consent information per app, so taking it once here is enough. Its status is
     * whatever UMP has stored until updateConsentInformation succeeds.
     */
    private val consentInformation: ConsentInformation =
        UserMessagingPlatform.getConsentInformation(context)

    /**
     * Asks UMP for the current consent requirements. Exactly one of the callbacks runs.
     */
    fun updateConsentInformation(
        activity: Activity,
        onSuccess: () -> Unit,
        onError: (String) -> Unit
    ) {
        // Built with nothing set, so UMP's default request settings apply.
        val params = ConsentRequestParameters.Builder().build()
        // The first lambda is UMP's success listener and the second its failure listener; the
        // failure's FormError becomes "code: message" text before it reaches the caller.
        consentInformation.requestConsentInfoUpdate(
            activity,
            params,
            { onSuccess() },
            { requestConsentError -> onError(describe(requestConsentError)) }
        )
    }

    /**
     * Loads and shows the consent form if UMP says it is required. When it is not required, UMP
     * answers at once without a form, which also counts as success.
     */
    fun showConsentForm(
        activity: Activity,
        onSuccess: () -> Unit,
        onError: (String) -> Unit
    ) {
        // UMP passes a null formError when it succeeds, so the null test alone picks the callback.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { formError ->
            if (formError != null) {
                onError(describe(formError))
            } else {
                onSuccess()
            }
        }
    }

    /**
     * Shows the privacy options form, through which the user can change an earlier choice. UMP
     * fails with an error when privacy options are not required.
     */
    fun showPrivacyForm(
        activity: Activity,
        onSuccess: () -> Unit,
        onError: (String) -> Unit
    ) {
        // The same null test as showConsentForm, so a form that UMP refuses to show reaches
        // onError as text.
        UserMessagingPlatform.showPrivacyOptionsForm(activity) { formError ->
            if (formError != null) {
                onError(describe(formError))
            } else {
                onSuccess()
            }
        }
    }

    /**
     * UMP's status is an int constant. Any value other than the three listed, including UMP's own
     * UNKNOWN, falls to the else branch and becomes ConsentStatus.UNKNOWN.
     */
    fun getCurrentConsentStatus(): ConsentStatus = when (consentInformation.consentStatus) {
        ConsentInformation.ConsentStatus.REQUIRED -> ConsentStatus.REQUIRED
        ConsentInformation.ConsentStatus.NOT_REQUIRED -> ConsentStatus.NOT_REQUIRED
        ConsentInformation.ConsentStatus.OBTAINED -> ConsentStatus.GRANTED
        else -> ConsentStatus.UNKNOWN
    }

    /**
     * UMP's UNKNOWN counts as NOT_REQUIRED, so the settings entry appears only once UMP has
     * answered REQUIRED.
     */
    fun getCurrentPrivacyStatus(): PrivacyStatus =
        when (consentInformation.privacyOptionsRequirementStatus) {
            ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED -> PrivacyStatus.REQUIRED
            else -> PrivacyStatus.NOT_REQUIRED
        }

    /**
     * Same "code: message" text the older MainActivity logged for UMP errors.
     */
    private fun describe(error: FormError) = String.format("%s: %s", error.errorCode, error.message)
}
