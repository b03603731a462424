package net.torvitec.exchanger.admob

import com.google.android.gms.ads.AdRequest

/**
 * Builds the banner's ad request (the oldest version asks no consent, so the request carries no
 * extras).
 */
class AdmobRequestFactory {

    fun create(): AdRequest = AdRequest.Builder().build()
}
