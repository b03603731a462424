/*
 * Maps the GDPR dialog library's consent result onto AdsConsent, which AdmobRequestFactory uses to
 * decide whether ads are personalized.
 */
package net.torvitec.exchanger.activity.ads

import com.michaelflisar.gdprdialog.GDPRConsent

internal object AdsConsentFactory {

    fun fromGdprConsent(consent: GDPRConsent): AdsConsent {
        // With no else branch, a new GDPRConsent constant would stop this from compiling.
        return when (consent) {
            GDPRConsent.UNKNOWN -> AdsConsent.Unknown
            GDPRConsent.AUTOMATIC_PERSONAL_CONSENT -> AdsConsent.Personalized
            GDPRConsent.PERSONAL_CONSENT -> AdsConsent.Personalized
            GDPRConsent.NO_CONSENT -> AdsConsent.NonPersonalized
            GDPRConsent.NON_PERSONAL_CONSENT_ONLY -> AdsConsent.NonPersonalized
        }
    }
}
