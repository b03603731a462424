/*
 * Collects the string keys that name the entries of the settings screen, grouped as appearance,
 * time format, device behaviour, layout, app information, and support or legal entries.
 */
package net.torvitec.exchanger.fragment.settings

object UserSettingsKey
{
    // Being const val, each key is a compile-time constant that can be used in annotations and in
    // when branches.
    const val Theme = "preference.theme"
    const val Language = "preference.language"

    const val TimeFormat = "preference.time.format"

    const val Vibrate = "preference.vibrate"
    const val AutomaticSync = "preference.automatic.sync"

    const val Grouping = "preference.grouping"

    const val BottomNavigation = "preference.bottom.navigation"
    const val ListStyle = "preference.list.style"

    const val AppVersion = "preference.app.version"
    const val AppStatus = "preference.app.status"

    const val ContactUs = "preference.contact.us"
    const val PrivacyPolicy = "preference.privacy.policy"
    const val Disclaimer = "preference.disclaimer"
    const val DataProtectionConsent = "preference.data.protection.consent"
    const val FrequentlyAskedQuestions = "preference.frequently.asked.questions"
}
