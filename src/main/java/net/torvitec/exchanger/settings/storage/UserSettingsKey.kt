/*
 * Collects constant string keys that identify user settings entries, such as theme, language, sync
 * and display options, each a dotted name starting with "preference.". Every key must stay
 * distinct, because two constants with the same text would refer to the same entry.
 */
package net.torvitec.exchanger.settings.storage

object UserSettingsKey {
    const val Theme = "preference.theme"
    const val Language = "preference.language"
    const val AutomaticSync = "preference.automatic.sync"
    const val AppVersion = "preference.app.version"
    const val Disclaimer = "preference.disclaimer"
    const val AppStatus = "preference.app.status"
    const val FrequentlyAskedQuestions = "preference.frequently.asked.questions"
    const val ContactUs = "preference.contact.us"
    const val PrivacyPolicy = "preference.privacy.policy"
    const val TimeFormat = "preference.time.format"
    const val Grouping = "preference.grouping"
    const val BottomNavigation = "preference.bottom.navigation"
    const val Vibrate = "preference.vibrate"
    const val ListStyle = "preference.list.style"
    const val DataProtectionConsent = "preference.data.protection.consent"
}
