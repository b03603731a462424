/*
 * Builds the settings screen: it reads display preferences from composition locals and
 * SettingsViewModel flows, lays them out as grouped rows, and sends each user choice back to the
 * view model through method references. Actions that need the activity, such as opening web pages,
 * showing the consent form or composing a feedback email, are not run by the rows themselves; they
 * run in a coroutine in SettingsScreen that reacts to SettingsUiEvent values emitted by the view
 * model. Enum preferences share one pattern: a row whose subtitle is the label at the value's
 * ordinal in a string array, and a ListDialog opened through a remembered boolean that both the
 * row and the dialog write. Switch rows and link rows are thin wrappers over the settings library
 * components.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package net.torvitec.exchanger.ui.feature.settings.screen

import androidx.compose.material3.ExperimentalMaterial3Api
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Build
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.net.toUri
import com.garberio.compose.settings.ui.SettingsGroup
import com.garberio.compose.settings.ui.SettingsMenuLink
import com.garberio.compose.settings.ui.SettingsSwitch
import net.torvitec.exchanger.R
import net.torvitec.exchanger.consent.PrivacyStatus
import net.torvitec.exchanger.domain.model.billing.UserEntitlement
import net.torvitec.exchanger.domain.model.settings.ColourPalette
import net.torvitec.exchanger.domain.model.settings.DarkTheme
import net.torvitec.exchanger.domain.model.settings.Language
import net.torvitec.exchanger.domain.model.settings.StartScreen
import net.torvitec.exchanger.domain.model.settings.TimeFormat
import net.torvitec.exchanger.ui.common.LocalActivity
import net.torvitec.exchanger.ui.common.LocalDigitGroupingMode
import net.torvitec.exchanger.ui.common.LocalLocale
import net.torvitec.exchanger.ui.common.LocalTimeFormat
import net.torvitec.exchanger.ui.common.LocalUserEntitlement
import net.torvitec.exchanger.ui.common.TrackScreenView
import net.torvitec.exchanger.ui.common.viewmodel.ConsentViewModel
import net.torvitec.exchanger.ui.feature.settings.SettingsUiEvent
import net.torvitec.exchanger.ui.feature.settings.SettingsViewModel
import net.torvitec.exchanger.ui.main.BannerAd
import net.torvitec.exchanger.ui.main.TopAppBarScreenScaffold
import net.torvitec.exchanger.ui.navigation.AppNavigation
import net.torvitec.exchanger.utils.ExternalResourceUtils
import org.koin.compose.viewmodel.koinViewModel
import java.time.Period
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/**
 * Entry point of the screen. model supplies the consent state and the privacy options form, and
 * navigation is handed to the scaffold for its top bar. Everything else the screen reads comes
 * from composition locals or the Koin-provided SettingsViewModel.
 */
@Composable
fun SettingsScreen(
    model: ConsentViewModel,
    navigation: AppNavigation
) {
    TrackScreenView("Settings")

    // The consent form and the feedback intent both go through members of ExchangerActivity.
    val activity = LocalActivity.current
    val locale = LocalLocale.current
    // Used in two places: the app status row, and the second line of the feedback email body,
    // through its toString.
    val userEntitlement = LocalUserEntitlement.current
    // Time format and digit grouping come from locals rather than view model flows, so their rows
    // show a change only after whatever provides these locals publishes the new value.
    val timeFormat = LocalTimeFormat.current
    val digitGroupingMode = LocalDigitGroupingMode.current

    // Koin resolves the view model through the current ViewModelStoreOwner, so the same instance
    // is kept across recompositions while that owner lives.
    val viewModel = koinViewModel<SettingsViewModel>()

    // The three web addresses are resolved here because stringResource is composable and cannot be
    // called inside the LaunchedEffect coroutine below.
    val privacyPolicyLocation = stringResource(id = R.string.privacy_policy_location)
    val disclaimerLocation = stringResource(id = R.string.disclaimer_location)
    val faqLocation = stringResource(id = R.string.faq_location)

    // Keyed on Unit, the collector starts once when the screen enters composition and is cancelled
    // when it leaves. The values it reads from this scope, such as locale, userEntitlement and the
    // addresses, are the ones captured when it started.
    LaunchedEffect(Unit) {
        // Events are handled one at a time in arrival order, and collect suspends for the life of
        // the effect.
        viewModel.uiEvent.collect { event ->
            when (event) {

                // Opens the address in a Custom Tab launched from the activity. The disclaimer and
                // FAQ events below follow the same steps with their own addresses.
                SettingsUiEvent.OpenPrivacyPolicy -> {
                    CustomTabsIntent.Builder()
                        .build()
                        .launchUrl(activity, privacyPolicyLocation.toUri())
                }

                // Delegates to ConsentViewModel, which needs the activity to present the privacy
                // options form.
                SettingsUiEvent.ShowDataProtectionConsent -> {
                    model.showPrivacyOptions(activity)
                }

                SettingsUiEvent.OpenDisclaimer -> {
                    CustomTabsIntent.Builder()
                        .build()
                        .launchUrl(activity, disclaimerLocation.toUri())
                }

                SettingsUiEvent.OpenFrequentlyAskedQuestions -> {
                    CustomTabsIntent.Builder()
                        .build()
                        .launchUrl(activity, faqLocation.toUri())
                }

                // Builds the feedback email and starts it through startActivityCatching, so a tap
                // on a device without a mail client has no effect.
                SettingsUiEvent.ComposeEmail -> {
                    // ACTION_SENDTO with a bare mailto: URI limits the candidates to apps that
                    // handle email. EXTRA_EMAIL must be a String array, which is why the single
                    // address is wrapped in arrayOf.
                    Intent(Intent.ACTION_SENDTO, "mailto:".toUri()).apply {
                        putExtra(Intent.EXTRA_EMAIL, arrayOf(activity.getString(R.string.app_email)))
                        putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_feedback_title))

                        // The body holds two diagnostic lines, each ending in a newline: the
                        // locale's language tag, then the entitlement. Each is formatted through a
                        // string resource that takes one argument.
                        putExtra(
                            Intent.EXTRA_TEXT, run {
                                val builder = StringBuilder()

                                builder.append(
                                    activity.getString(
                                        R.string.app_feedback_locale,
                                        locale.toLanguageTag()
                                    )
                                ).append('\n')

                                builder.append(
                                    activity.getString(
                                        R.string.app_feedback_entitlement,
                                        userEntitlement.toString()
                                    )
                                ).append('\n')

                                builder.toString()
                            }
                        )
                    }.let(activity::startActivityCatching)
                }

                // Delegates entirely to ExternalResourceUtils, with the activity as the context.
                SettingsUiEvent.OpenGooglePlay -> ExternalResourceUtils.openGooglePlay(activity)

                else -> Unit
            }
        }
    }

    // The initial values are shown only until each flow emits, so a stored non-default choice may
    // briefly appear with its default label when the screen first composes.
    val colourPalette by viewModel.colourPalette.collectAsState(initial = ColourPalette.DYNAMIC)
    val darkTheme by viewModel.darkTheme.collectAsState(initial = DarkTheme.SYSTEM_DEFAULT)
    val language by viewModel.language.collectAsState(initial = Language.SYSTEM_DEFAULT)
    val startScreen by viewModel.startScreen.collectAsState(initial = StartScreen.RATES)
    val automaticSync by viewModel.automaticSync.collectAsState(initial = true)
    val vibrateEnabled by viewModel.vibrateEnabled.collectAsState(initial = true)
    // collectAsState without an initial value is only available on a StateFlow, so the current
    // consent state is already known on the first composition.
    val consentState by model.consentState.collectAsState()
    // Read once as a plain value, not observed.
    val appVersion = viewModel.appVersion

    // Shared by every group, so all sections get the same vertical padding. style is the text
    // style of each group header.
    val contentPadding = PaddingValues(vertical = 16.dp)
    val style = MaterialTheme.typography.titleMedium

    TopAppBarScreenScaffold(
        title = { Text(text = stringResource(R.string.title_settings)) },
        navigation = navigation
    ) {
      // The list takes weight 1f, which is the height left after the banner is measured. The
      // banner therefore stays pinned at the bottom while the settings scroll above it.
      Column {
        LazyColumn(modifier = Modifier.weight(1f)) {
            // Each group is a single lazy item, so a whole group is composed or disposed as one
            // unit while scrolling.
            item {
                SettingsGroup(
                    contentPadding = contentPadding,
                    title = { Text(text = stringResource(R.string.preferences_section_appearance), style = style) }
                ) {
                    ColourPaletteSetting(colourPalette, viewModel::onColourPaletteClicked)
                    ThemeSetting(darkTheme, viewModel::onDarkThemeClicked)
                    LanguageSetting(language, viewModel::onLanguageClicked)
                    TimeFormatSetting(timeFormat, viewModel::onTimeFormatClicked)
                    // The switch shows the local's isEnabled and reports the new checked value to
                    // the view model. It changes only when LocalDigitGroupingMode changes.
                    SwitchSetting(
                        titleRes = R.string.preferences_title_digit_grouping,
                        summaryRes = R.string.preferences_summary_digit_grouping,
                        icon = painterResource(R.drawable.decimal_increase_24px),
                        checked = digitGroupingMode.isEnabled,
                        onCheckedChange = viewModel::onGroupingModeClicked
                    )
                }
            }
            item {
                SettingsGroup(
                    contentPadding = contentPadding,
                    title = { Text(text = stringResource(R.string.preferences_section_behavior), style = style) }
                ) {
                    // Start screen picker followed by two switches whose state comes straight from
                    // view model flows.
                    StartScreenSetting(startScreen, viewModel::onStartScreenClicked)
                    SwitchSetting(
                        titleRes = R.string.preferences_title_automatic_sync,
                        summaryRes = R.string.preferences_summary_automatic_sync,
                        icon = painterResource(R.drawable.refresh_24px),
                        checked = automaticSync,
                        onCheckedChange = viewModel::onAutomaticSyncClicked
                    )
                    SwitchSetting(
                        titleRes = R.string.preferences_title_vibrate,
                        summaryRes = R.string.preferences_summary_vibrate,
                        icon = painterResource(R.drawable.mobile_vibrate_24px),
                        checked = vibrateEnabled,
                        onCheckedChange = viewModel::onVibrateClicked
                    )
                }
            }
            item {
                SettingsGroup(
                    contentPadding = contentPadding,
                    title = { Text(text = stringResource(R.string.preferences_section_privacy), style = style) }
                ) {
                    // Link rows only forward the click. Opening a page happens in the effect
                    // above, when the view model emits the matching SettingsUiEvent.
                    CustomSetting(
                        titleRes = R.string.preferences_title_privacy_policy,
                        icon = painterResource(R.drawable.policy_24px),
                        onClick = { viewModel.onPrivacyPolicyClicked() }
                    )
                    // The consent entry only applies where a consent form is required
                    if (consentState.privacyStatus == PrivacyStatus.REQUIRED) {
                        CustomSetting(
                            titleRes = R.string.preferences_title_data_protection_consent,
                            icon = painterResource(R.drawable.cookie_24px),
                            onClick = viewModel::onDataProtectionConsentClicked
                        )
                    }
                }
            }
            // Help links for the disclaimer page, the FAQ page and contact. The effect above
            // handles contact as ComposeEmail.
            item {
                SettingsGroup(
                    contentPadding = contentPadding,
                    title = { Text(text = stringResource(R.string.preferences_section_help), style = style) }
                ) {
                    CustomSetting(
                        titleRes = R.string.preferences_title_disclaimer,
                        icon = painterResource(R.drawable.warning_24px),
                        onClick = viewModel::onDisclaimerClicked
                    )
                    CustomSetting(
                        titleRes = R.string.preferences_title_frequently_asked_questions,
                        icon = painterResource(R.drawable.help_center_24px),
                        onClick = viewModel::onFrequentlyAskedQuestionsClicked
                    )
                    CustomSetting(
                        titleRes = R.string.preferences_title_contact_us,
                        icon = painterResource(R.drawable.mail_24px),
                        onClick = viewModel::onContactUsClicked
                    )
                }
            }
            item {
                SettingsGroup(
                    contentPadding = contentPadding,
                    title = { Text(text = stringResource(R.string.preferences_section_about), style = style) }
                ) {
                    // appVersion was read once above and is shown as the subtitle. The click is
                    // forwarded unchanged.
                    SubtitledCustomSetting(
                        titleRes = R.string.preferences_title_app_version,
                        subtitle = appVersion,
                        icon = painterResource(R.drawable.info_24px),
                        onClick = viewModel::onAppVersionClicked
                    )
                    // The subtitle text depends on the entitlement; AppStatusSetting works it out.
                    AppStatusSetting(
                        userEntitlement = userEntitlement,
                        onClick = viewModel::onAppStatusClicked
                    )
                }
            }
        }
        // Drawn below the list inside the same Column, outside the scrolling area.
        BannerAd()
      }
    }
}

// Starts the intent; when no installed app can handle it, nothing happens.
private fun Activity.startActivityCatching(intent: Intent) {
    // Only ActivityNotFoundException is swallowed. Any other exception from startActivity still
    // propagates.
    try {
        startActivity(intent)
    } catch (ignored: ActivityNotFoundException) {
    }
}

/**
 * Row showing the user's entitlement. For Premium it also shows a date one year after createdAt,
 * inserted into the title string.
 */
@Composable
fun AppStatusSetting(
    userEntitlement: UserEntitlement,
    onClick: () -> Unit
) {
    // Premium and Standard each map to their own string. Any other UserEntitlement falls back to
    // the unknown title.
    val titleRes = when (userEntitlement) {
        is UserEntitlement.Premium -> R.string.preferences_title_app_status_remove_ads_purchased
        is UserEntitlement.Standard -> R.string.preferences_title_app_status_ad_supported
        else -> R.string.preferences_title_app_status_unknown
    }

    // Converts createdAt to the device's default time zone, adds a one-year Period and formats the
    // date in the medium localized style. Adding a Period keeps the day and month, so a leap day
    // moves to the last day of February in the following year.
    val dateString: String? = if (userEntitlement is UserEntitlement.Premium) {
        userEntitlement.createdAt
            .atZone(ZoneId.systemDefault())
            .plus(Period.ofYears(1))
            .let {
                it.format(
                    DateTimeFormatter.ofLocalizedDate(
                        FormatStyle.MEDIUM
                    )
                )
            }
    } else null

    // Only the Premium title receives a format argument. The other two are resolved without
    // arguments.
    val title = if (dateString == null)
        stringResource(id = titleRes)
    else
        stringResource(id = titleRes, dateString)

    // The outer title is fixed, and the entitlement text worked out above becomes the subtitle.
    SubtitledCustomSetting(
        titleRes = R.string.preferences_title_app_status,
        subtitle = title,
        icon = painterResource(R.drawable.local_activity_24px),
        onClick = onClick
    )
}

/**
 * Picker for the colour palette. The chosen value is passed on only when it differs from the
 * current one.
 */
@Composable
private fun ColourPaletteSetting(
    colourPalette: ColourPalette,
    onSelected: (ColourPalette) -> Unit
) {
    // Labels are indexed by enum ordinal, so the array must hold one label per ColourPalette
    // entry, in declaration order.
    val colourPaletteLabels = stringArrayResource(R.array.preferences_values_colour_palette)
    // remember keeps the open flag across recompositions but not across activity recreation, so an
    // open dialog does not reopen after recreation.
    val showDialog = remember { mutableStateOf(false) }

    // Dynamic colour is only offered from Android 12 onwards
    val colourPalettes = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
        // Build.VERSION_CODES.S is API level 31. Below it, DYNAMIC is left out of the choices the
        // dialog offers.
        ColourPalette.entries else ColourPalette.entries.filter { it != ColourPalette.DYNAMIC }

    // Labels are looked up by ordinal on the filtered list, so dropping DYNAMIC never shifts the
    // others: dialog item i shows the label of colourPalettes[i]. For example, if DYNAMIC were
    // declared first, an older device would show labels 1 onward.
    val colourPaletteItems = colourPalettes
        .map { colourPaletteLabels[it.ordinal] }
        .toTypedArray()

    // The subtitle indexes the full label array, so any current value has a label, including
    // DYNAMIC on an older device.
    SettingsMenuLink(
        title = { Text(text = stringResource(R.string.preferences_title_colour_palette)) },
        icon = {
            Icon(
                painterResource(R.drawable.palette_24px),
                null,
                tint = MaterialTheme.colorScheme.onSurfaceVariant
            )
        },
        subtitle = { Text(text = colourPaletteLabels[colourPalette.ordinal]) },
        action = { Icon(painterResource(R.drawable.arrow_drop_down_24px), null) },
        onClick = { showDialog.value = true }
    )

    if (showDialog.value) {
        // The dialog stays composed only while showDialog is true, so clearing it in the callback
        // removes the dialog on the next recomposition.
        ListDialog(
            showDialog = showDialog,
            title = stringResource(R.string.preferences_title_colour_palette),
            list = colourPalettes,
            selected = colourPalette,
            labels = colourPaletteItems,
            onSelected = { value ->
                showDialog.value = false

                if (value != colourPalette)
                    onSelected(value)
            }
        )
    }
}

/**
 * Plain link row with a trailing chevron. The title is a string resource id, resolved on each
 * composition.
 */
@Composable
private fun CustomSetting(
    titleRes: Int,
    icon: Painter,
    onClick: () -> Unit
) {
    SettingsMenuLink(
        title = { Text(text = stringResource(titleRes)) },
        icon = { Icon(icon, null, tint = MaterialTheme.colorScheme.onSurfaceVariant) },
        action = { Icon(painterResource(R.drawable.chevron_right_24px), null) },
        onClick = onClick
    )
}

/**
 * Same picker pattern as the colour palette, but offering every Language entry with no filtering.
 */
@Composable
private fun LanguageSetting(
    language: Language,
    onSelected: (Language) -> Unit
) {
    // Both the subtitle and the dialog index this array by position, and those positions equal
    // ordinals because the list is Language.entries. The array therefore needs one label per
    // entry, in declaration order.
    val languageValues = stringArrayResource(R.array.preferences_values_language)
    val showDialog = remember { mutableStateOf(false) }

    SettingsMenuLink(
        title = { Text(text = stringResource(R.string.preferences_title_language)) },
        icon = {
            Icon(
                painterResource(R.drawable.language_24px),
                null,
                tint = MaterialTheme.colorScheme.onSurfaceVariant
            )
        },
        subtitle = { Text(text = languageValues[language.ordinal]) },
        action = { Icon(painterResource(R.drawable.arrow_drop_down_24px), null) },
        onClick = { showDialog.value = true }
    )

    if (showDialog.value) {
        ListDialog(
            showDialog = showDialog,
            title = stringResource(R.string.preferences_title_language),
            list = Language.entries,
            selected = language,
            labels = languageValues,
            onSelected = { value ->
                showDialog.value = false

                if (value != language)
                    onSelected(value)
            }
        )
    }
}

/**
 * Generic single-choice dialog. labels[i] is the text for list[i], so labels needs at least
 * list.size entries, and selected is compared with == to mark the current row. Picking a row
 * closes the dialog and reports the item, while Cancel, tapping outside or pressing back only
 * close it.
 */
@Composable
fun <T> ListDialog(
    showDialog: MutableState<Boolean>,
    title: String,
    list: List<T>,
    selected: T,
    labels: Array<String>,
    onSelected: (T) -> Unit
) {
    // There is no confirm button, because tapping an item commits the choice at once. The list is
    // capped at 400 dp and scrolls beyond that.
    AlertDialog(
        title = {
            Text(title, style = MaterialTheme.typography.headlineSmall)
        },
        text = {
            LazyColumn(
                modifier = Modifier.heightIn(max = 400.dp)
            ) {
                // The RadioButton gets onClick = null, so the whole ListItem takes the tap through
                // selectable and the radio is only an indicator.
                itemsIndexed(list) { index, item ->
                    ListItem(
                        modifier = Modifier
                            .selectable(
                                selected = (item == selected),
                                onClick = {
                                    showDialog.value = false
                                    onSelected(item)
                                }
                            ),
                        leadingContent = {
                            RadioButton(
                                selected = (item == selected),
                                onClick = null
                            )
                        },
                        headlineContent = {
                            Text(text = labels[index])
                        }
                    )
                }
            }

        },
        onDismissRequest = {
            showDialog.value = false
        },
        confirmButton = {},
        dismissButton = {
            TextButton(
                onClick = { showDialog.value = false },
                content = { Text(text = stringResource(android.R.string.cancel)) }
            )
        }
    )
}

/**
 * Picker for the screen shown at launch. A pick equal to the current value is not passed on.
 */
@Composable
private fun StartScreenSetting(
    startScreen: StartScreen,
    onSelected: (StartScreen) -> Unit) {
    // Indexed by ordinal for the subtitle and by list position in the dialog. The two match
    // because the list is StartScreen.entries.
    val startScreenValues = stringArrayResource(R.array.preferences_values_start_screen)
    val showDialog = remember { mutableStateOf(false) }

    SettingsMenuLink(
        title = { Text(text = stringResource(R.string.preferences_title_start_screen)) },
        icon = {
            Icon(
                painterResource(R.drawable.home_24px),
                null,
                tint = MaterialTheme.colorScheme.onSurfaceVariant
            )
        },
        subtitle = { Text(text = startScreenValues[startScreen.ordinal]) },
        action = { Icon(painterResource(R.drawable.arrow_drop_down_24px), null) },
        onClick = { showDialog.value = true }
    )

    if (showDialog.value) {
        ListDialog(
            showDialog = showDialog,
            title = stringResource(R.string.preferences_title_start_screen),
            list = StartScreen.entries,
            selected = startScreen,
            labels = startScreenValues,
            onSelected = { value ->
                showDialog.value = false
                if (value != startScreen)
                    onSelected(value)
            }
        )
    }
}

/**
 * Link row like CustomSetting, plus a subtitle given as a ready string rather than a resource id.
 */
@Composable
private fun SubtitledCustomSetting(
    titleRes: Int,
    subtitle: String,
    icon: Painter,
    onClick: () -> Unit
) {
    SettingsMenuLink(
        title = { Text(text = stringResource(titleRes)) },
        subtitle = { Text(subtitle) },
        icon = { Icon(icon, null, tint = MaterialTheme.colorScheme.onSurfaceVariant) },
        action = { Icon(painterResource(R.drawable.chevron_right_24px), null) },
        onClick = onClick,
    )
}

/**
 * Thin wrapper. The switch is fully controlled by checked, so it only changes when the caller
 * passes a new value after onCheckedChange.
 */
@Composable
private fun SwitchSetting(
    titleRes: Int,
    summaryRes: Int,
    icon: Painter,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    SettingsSwitch(
        state = checked,
        onCheckedChange = onCheckedChange,
        title = { Text(stringResource(titleRes)) },
        subtitle = { Text(stringResource(summaryRes)) },
        icon = { Icon(icon, null, tint = MaterialTheme.colorScheme.onSurfaceVariant) },
    )
}

/**
 * Picker for the dark theme mode, following the same pattern. The labels in
 * preferences_values_theme must follow DarkTheme declaration order.
 */
@Composable
private fun ThemeSetting(theme: DarkTheme, onSelected: (DarkTheme) -> Unit) {
    val themeValues = stringArrayResource(R.array.preferences_values_theme)
    val showDialog = remember { mutableStateOf(false) }

    SettingsMenuLink(
        title = { Text(text = stringResource(R.string.preferences_title_theme)) },
        icon = {
            Icon(
                painterResource(R.drawable.dark_mode_24px),
                null,
                tint = MaterialTheme.colorScheme.onSurfaceVariant
            )
        },
        subtitle = { Text(text = themeValues[theme.ordinal]) },
        action = { Icon(painterResource(R.drawable.arrow_drop_down_24px), null) },
        onClick = { showDialog.value = true }
    )

    if (showDialog.value) {
        ListDialog(
            showDialog = showDialog,
            title = stringResource(R.string.preferences_title_theme),
            list = DarkTheme.entries,
            selected = theme,
            labels = themeValues,
            onSelected = { value ->
                showDialog.value = false

                if (value != theme)
                    onSelected(value)
            })
    }
}

/**
 * Time format picker. Unlike the other pickers, it passes on every pick, including the value
 * already selected.
 */
@Composable
private fun TimeFormatSetting(
    timeFormat: TimeFormat,
    onSelected: (TimeFormat) -> Unit) {
    val timeFormatValues = stringArrayResource(R.array.preferences_values_time_format)
    val showDialog = remember { mutableStateOf(false) }

    SettingsMenuLink(
        title = { Text(text = stringResource(R.string.preferences_title_time_format)) },
        enabled = true,
        icon = {
            Icon(
                painterResource(R.drawable.schedule_24px),
                null,
                tint = MaterialTheme.colorScheme.onSurfaceVariant
            )
        },
        subtitle = { Text(text = timeFormatValues[timeFormat.ordinal]) },
        action = { Icon(painterResource(R.drawable.arrow_drop_down_24px), null) },
        onClick = { showDialog.value = true }
    )

    // timeFormat comes from LocalTimeFormat, so the marked radio and the subtitle follow that
    // local rather than a view model flow.
    if (showDialog.value) {
        ListDialog(
            showDialog = showDialog,
            title = stringResource(R.string.preferences_title_time_format),
            list = TimeFormat.entries,
            selected = timeFormat,
            labels = timeFormatValues,
            onSelected = { value ->
                showDialog.value = false
                onSelected(value)
            }
        )
    }
}
