/*
 * Builds the favourites bottom sheet's content for one code as two tappable list rows, each with
 * its label and icon taken from a BottomSheetAction entry. Each tap launches in the caller's scope
 * and suspends until the sheet's hide animation ends. Only then does it call the matching
 * callback, so the callback runs with the sheet already closed. If that coroutine is cancelled
 * before hide returns, the callback is not called.
 */
package net.torvitec.exchanger.ui.feature.favourites.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import net.torvitec.exchanger.domain.model.code.Code
import net.torvitec.exchanger.ui.common.component.bottomsheet.BottomSheetAction

/**
 * The favourites sheet's actions for one code: set it as home or remove it. A tap hides the sheet
 * first and then reports the code.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FavouritesItemContextualContent(
    scope: CoroutineScope,
    code: Code,
    state: BottomSheetScaffoldState,
    onSetHomeClick: (Code) -> Unit,
    onRemoveFavouriteClick: (Code) -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        FavouritesContextualAction(BottomSheetAction.SET_HOME) {
            scope.launch {
                state.bottomSheetState.hide()
                onSetHomeClick(code)
            }
        }
        FavouritesContextualAction(BottomSheetAction.REMOVE_FAVOURITE) {
            scope.launch {
                state.bottomSheetState.hide()
                onRemoveFavouriteClick(code)
            }
        }
    }
}

@Composable
private fun FavouritesContextualAction(action: BottomSheetAction, onClick: () -> Unit) {
    // The whole row is the click target. The icon has no content description because the headline
    // text names the action, and the transparent container lets the sheet's own colour show
    // through.
    ListItem(
        modifier = Modifier.clickable(onClick = onClick),
        leadingContent = {
            Icon(painter = painterResource(action.icon), contentDescription = null, modifier = Modifier.size(24.dp))
        },
        headlineContent = { Text(stringResource(action.label)) },
        colors = ListItemDefaults.colors(containerColor = Color.Transparent)
    )
}
