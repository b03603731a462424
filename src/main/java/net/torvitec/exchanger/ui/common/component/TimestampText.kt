/*
 * Formats an instant for display and lays it out in one row with an optional indicator. The locale
 * comes from LocalLocale rather than the system, so the text follows whatever locale the app
 * provides; the zone, by contrast, is the system default. The pattern lookup and the formatter are
 * both rebuilt every time the body runs.
 */
package net.torvitec.exchanger.ui.common.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import net.torvitec.exchanger.R
import net.torvitec.exchanger.domain.model.settings.TimeFormat
import net.torvitec.exchanger.ui.common.LocalLocale

/**
 * Shows the instant as a long date in the chosen time format. A null instant shows as empty
 * text; the update-disabled icon follows when updates are off.
 */
@Composable
fun TimestampText(instant: Instant?, timeFormat: TimeFormat, areUpdatesEnabled: Boolean = true, modifier: Modifier = Modifier) {
    val locale = LocalLocale.current
    // The pattern comes from resources and depends on the locale. An invalid pattern makes
    // ofPattern throw IllegalArgumentException.
    val localDateTime = instant?.let {
        // The when covers both TimeFormat values with no else branch, so adding a format forces a
        // new branch here.
        val pattern = when (timeFormat) {
            TimeFormat.TWELVE_HOUR -> stringResource(R.string.long_date_format_12)
            TimeFormat.TWENTY_FOUR_HOUR -> stringResource(R.string.long_date_format_24)
        }
        // The system zone is read only when this body runs, so a time-zone change appears at
        // the next recomposition.
        DateTimeFormatter.ofPattern(pattern, locale).format(ZonedDateTime.ofInstant(it, ZoneId.systemDefault()))
    } ?: ""
    // Children are centred vertically with a 4 dp gap between the text and the icon.
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(4.dp), verticalAlignment = Alignment.CenterVertically) {
        // Kept to one unwrapped line, so a long date is cut with an ellipsis rather than wrapped.
        // With a null instant the row still holds an empty text.
        Text(
            text = localDateTime,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
            style = MaterialTheme.typography.titleSmall
        )
        // The 16 dp icon, tinted with the tertiary colour, appears only when updates are
        // disabled.
        if (!areUpdatesEnabled) {
            // The icon has no content description, so screen readers announce only the date, not
            // that updates are off.
            Icon(
                painter = painterResource(R.drawable.update_disabled_24px),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = MaterialTheme.colorScheme.tertiary
            )
        }
    }
}
