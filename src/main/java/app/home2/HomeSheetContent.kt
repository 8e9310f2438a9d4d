package app.home2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.home.HomeViewModel
import app.support.composeIn
import tap.photo.boost.restoration.R
import ui.model.MeContentUI

/**
 * The sheet Delete of the Me tab's selection opens ([sheetItems]: the chosen generations): Delete
 * deletes them (rows and files) and ends the selection ([selectionMode]); Cancel keeps them.
 */
class HomeSheetContent(
    private val sheetVisible: a3.i1_2<Boolean>,
    private val sheetItems: a3.i1_2<List<Any?>>,
    private val homeViewModel: HomeViewModel,
    private val selectionMode: a3.i1_2<Boolean>,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composeIn(composer) {
        Column(
            Modifier.fillMaxWidth().background(Color.White, RoundedCornerShape(16.dp)).padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text(stringResource(R.string.home_delete_dialog_title), style = MaterialTheme.typography.titleLarge)
            Text(stringResource(R.string.home_delete_dialog_message))
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                TextButton(onClick = { sheetVisible.value = false }) {
                    Text(stringResource(R.string.home_delete_dialog_negativeButtonText))
                }
                TextButton(onClick = {
                    homeViewModel.deleteContents(sheetItems.value.filterIsInstance<MeContentUI>())
                    sheetItems.value = emptyList()
                    sheetVisible.value = false
                    selectionMode.value = false
                }) {
                    Text(stringResource(R.string.home_delete_dialog_positiveButtonText))
                }
            }
        }
    }
}
