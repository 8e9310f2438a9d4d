package app.beforeafter

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.mescreen.SelectionEvent
import app.mescreen.SetSelectionMode
import tap.photo.boost.restoration.R
import ui.model.MeContentUiModel

/**
 * The Me screen's selection row, [topInset] below the top: outside selection mode a "Select"
 * button that turns it on; in selection mode the count of [selectedContents] and "Cancel", which
 * turns it off.
 */
@Composable
fun SelectedContentPanel(
    modifier: Modifier = Modifier,
    isSelectionMode: Boolean,
    selectedContents: Set<MeContentUiModel>,
    topInset: Float,
    onEvent: (SelectionEvent) -> Unit,
) {
    Row(
        modifier.fillMaxWidth().padding(top = topInset.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (isSelectionMode) {
            Text(pluralStringResource(R.plurals.me_selected_count, selectedContents.size, selectedContents.size))
            TextButton(onClick = { onEvent(SetSelectionMode(false)) }) { Text(stringResource(R.string.me_selection_cancel)) }
        } else {
            Text("")
            TextButton(onClick = { onEvent(SetSelectionMode(true)) }) { Text(stringResource(R.string.me_selection_select)) }
        }
    }
}
