/*
 * Renders the body of a bottom sheet for one Code: a header with its emblem and name, then a
 * scrollable list of actions. The action list is rebuilt from the current code and the favourites
 * list on every recomposition, so the entries shown follow those inputs. Tapping an entry launches
 * a coroutine on the caller's scope. That coroutine starts hiding the caller's sheet and then
 * passes the code and the chosen ChooserContextualAction to onItemClicked, which does the actual
 * work.
 */
package net.torvitec.exchanger.ui.common.component.bottomsheet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.torvitec.exchanger.domain.model.code.Code
import net.torvitec.exchanger.extension.hasGrokipedia
import net.torvitec.exchanger.extension.hasWikipedia
import net.torvitec.exchanger.extension.nameResource
import net.torvitec.exchanger.ui.common.component.BottomSheetTitleCodeEmblem
import net.torvitec.exchanger.ui.feature.chooser.ChooserContextualAction

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ChooserContextualBottomSheet(
        code: MutableState<Code>,
        favourites: List<Code>,
        onItemClicked: (Code, ChooserContextualAction) -> Unit,
        scope: CoroutineScope,
        bottomSheetScaffoldState: BottomSheetScaffoldState,
        modifier: Modifier
) {
    // This relies on Code equality, and the result decides which of the two favourite entries is
    // added last.
    val isFavourite = favourites.contains(code.value)
    // The order is fixed: banknotes always come first, then the optional Wikipedia and Grokipedia
    // entries, then the favourite toggle. For example, a code with only a Wikipedia page that is
    // not a favourite yields three entries: banknotes, Wikipedia, add favourite.
    val actions = buildList {
        add(ContextualAction(BottomSheetAction.BANKNOTES, ChooserContextualAction.VIEW_BANKNOTES))

        if (code.value.hasWikipedia) {
            add(ContextualAction(BottomSheetAction.WIKIPEDIA, ChooserContextualAction.OPEN_WIKIPEDIA))
        }

        if (code.value.hasGrokipedia) {
            add(ContextualAction(BottomSheetAction.GROKIPEDIA, ChooserContextualAction.OPEN_GROKIPEDIA))
        }

        add(
                ContextualAction(
                        bottomSheetAction = if (isFavourite) BottomSheetAction.REMOVE_FAVOURITE else BottomSheetAction.ADD_FAVOURITE,
                        action = if (isFavourite) ChooserContextualAction.REMOVE_FAVOURITE else ChooserContextualAction.ADD_FAVOURITE
                )
        )
    }

    Column(
            modifier = modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
    ) {
        Row(
                modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically,
        ) {
            BottomSheetTitleCodeEmblem(code = code.value)
            // Long names are cut to one line with an ellipsis, so the header keeps its height.
            Text(
                    text = code.value.nameResource,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.titleLarge
            )
        }

        // This list scrolls when the entries are taller than the space the sheet gives them.
        Column(
                modifier = Modifier
                        .fillMaxWidth()
                        .verticalScroll(rememberScrollState())
                        .padding(bottom = 24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
        ) {
            // Each entry's click lambda is remembered and rebuilt only when a key changes. The
            // code state holder is the key, so a new code value alone does not rebuild the lambda.
            actions.forEach { item ->
                // Wait, hide the sheet, wait again, then report the chosen action
                val onClick: () -> Unit = remember(scope, bottomSheetScaffoldState, onItemClicked, code, item) {
                    {
                        scope.launch {
                            delay(150)
                            // Hiding runs in a child coroutine, so the outer one does not wait for
                            // the animation. The callback fires 100 ms later, 250 ms after the
                            // tap, possibly while the sheet is still closing.
                            launch { bottomSheetScaffoldState.bottomSheetState.hide() }
                            delay(100)
                            // code.value is read here, after the delays, so the callback gets the
                            // code held at this moment rather than at tap time.
                            onItemClicked(code.value, item.action)
                        }
                    }
                }

                // The transparent container lets the sheet's background show behind each row. The
                // icon has no content description because the label beside it names the action.
                ListItem(
                        headlineContent = {
                            Text(stringResource(item.bottomSheetAction.label))
                        },
                        modifier = Modifier.clickable(onClick = onClick),
                        leadingContent = {
                            Icon(
                                    painter = painterResource(item.bottomSheetAction.icon),
                                    contentDescription = null,
                                    modifier = Modifier.size(24.dp)
                            )
                        },
                        colors = ListItemDefaults.colors(
                                containerColor = Color.Transparent
                        )
                )
            }
        }
    }
}
