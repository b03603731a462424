/*
 * Builds the body of a bottom sheet that lists codes under a title row with a see-all button.
 * CodeContent only draws the header and rows and forwards clicks. CodeSelectorBottomSheetContent
 * wraps it and turns each click into a coroutine on the caller's scope. That coroutine first
 * suspends on hiding the scaffold's sheet and only then runs the caller's callback, so callers
 * react after the sheet has closed.
 */
package net.torvitec.exchanger.ui.common.component.bottomsheet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import net.torvitec.exchanger.R
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.annotation.StringRes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import net.torvitec.exchanger.domain.model.code.Code
import net.torvitec.exchanger.extension.nameResource
import net.torvitec.exchanger.ui.common.component.SingleLineListItemCodeEmblem

@Composable
fun CodeContent(
    list: List<Code>,
    @StringRes title: Int,
    onBrowseClicked: () -> Unit,
    onFavouriteClicked: (Code) -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

        // The row pads less on the end than the start, leaving room for the text button's own
        // inner padding.
        Row(modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 8.dp, end = 8.dp, bottom = 8.dp), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
            // weight(1F) lets the title take all width not used by the button, so a long title is
            // cut to one line instead of pushing the button off the row.
            Text(text = stringResource(title), modifier = Modifier.weight(1F), maxLines = 1, style = MaterialTheme.typography.titleLarge)
            TextButton(onClick = onBrowseClicked) { CodeSelectorBottomSheetButtonLabel() }
        }

        // The height is capped at 480dp. A short list shrinks to its content, and a longer one
        // scrolls inside the cap. An empty list still takes the 24dp bottom padding.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 0.dp, max = 480.dp),
            contentPadding = PaddingValues(bottom = 24.dp)
        ) {
            // Rows are built by index into the list, so each row reads its code from the list
            // passed in on this composition.
            items(list.count()) { index ->
                val code = list[index]

                ListItem(
                    headlineContent = {
                        Text(text = code.nameResource, overflow = TextOverflow.Ellipsis, maxLines = 1)
                    },
                    modifier = Modifier.clickable {
                        // Clicking anywhere on the row passes that row's code out unchanged.
                        onFavouriteClicked(code)
                    },
                    leadingContent = {
                        SingleLineListItemCodeEmblem(code = code)
                    },
                    colors = ListItemDefaults.colors(containerColor = Color.Transparent)
                )

            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CodeSelectorBottomSheetContent(
    scope: CoroutineScope,
    state: BottomSheetScaffoldState,
    list: List<Code>,
    @StringRes title: Int,
    onBrowseClicked: () -> Unit,
    onFavouriteClicked: (Code) -> Unit,
) {
    // Neither callback is called directly. Each waits for the sheet to finish hiding.
    CodeContent(
        list = list,
        title = title,
        onBrowseClicked = {
            scope.launch {
                state.bottomSheetState.hide()
                // This runs only if hide() returns normally. If the coroutine is cancelled while
                // hiding, the callback is skipped.
                onBrowseClicked()
            }
        },
        onFavouriteClicked = { code ->
            scope.launch {
                state.bottomSheetState.hide()
                onFavouriteClicked(code)
            }
        }
    )
}

/**
 * The label of the sheet's see-all button.
 */
@Composable
private fun CodeSelectorBottomSheetButtonLabel() {
    // The label text comes from a string resource, so it follows the app's locale.
    Text(stringResource(R.string.bottom_sheet_action_see_all))
}
