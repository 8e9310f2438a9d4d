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
import ads2.AdManager
import app.home.HomeViewModel
import app.navigation4.PendingToolNavigationData
import app.support.composeIn
import tap.photo.boost.restoration.R
import toast.ToastViewModel

/**
 * The free user's one free colorization ([visible] while asked): Continue goes on to the picker for
 * colorize (after home's ad), Cancel drops the pending colorize.
 */
class ToolsDialogContent(
    private val visible: a3.i1_2<Boolean>,
    private val pendingToolState: a3.i1_2<PendingToolNavigationData?>,
    private val homeViewModel: HomeViewModel,
    private val adManager: AdManager,
    private val homeScreen: HomeScreen,
    private val mediaFilterState: a3.o3_2<*>,
    private val videoLauncher: e.k,
    private val imageLauncher: e.k,
    private val toastViewModel: ToastViewModel,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composeIn(composer) {
        Column(
            Modifier.fillMaxWidth().background(Color.White, RoundedCornerShape(16.dp)).padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text(stringResource(R.string.home_free_colorize_title), style = MaterialTheme.typography.titleLarge)
            Text(stringResource(R.string.home_free_colorize_message))
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                TextButton(onClick = {
                    visible.value = false
                    pendingToolState.value = null
                }) { Text(stringResource(R.string.home_preset_dialog_cancel)) }
                TextButton(onClick = {
                    visible.value = false
                    HomeScreen.handleHomeAdFlow(
                        homeViewModel, homeScreen, videoLauncher, imageLauncher, pendingToolState, mediaFilterState, toastViewModel, adManager,
                    )
                }) { Text(stringResource(R.string.home_preset_dialog_confirm)) }
            }
        }
    }
}
