/*
 * Three constants that carry no data, one for each ads consent state the rest of the code compares
 * against.
 */
package net.torvitec.exchanger.activity.ads

/**
 * The ads consent the user gave, as AdsConsentFactory maps it: only Personalized lets
 * AdmobRequestFactory build a request without the non-personalized extra.
 */
enum class AdsConsent {
    Unknown,
    Personalized,
    NonPersonalized
}
