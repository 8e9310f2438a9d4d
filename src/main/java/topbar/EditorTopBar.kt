package topbar

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.bottombar.CloseClick
import app.bottombar.SaveClick
import bottombar.BottomBarType
import tap.photo.boost.restoration.R

/** The editor's top bar: close (CloseClick) and, while no run is [loading], Save (SaveClick). */
@Composable
fun EditorTopBar(bottomBarType: BottomBarType, onIntent: (Any?) -> Unit, loading: Boolean) {
    Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
        TextButton(onClick = { onIntent(CloseClick) }) { Text("<", color = Color.White, fontSize = 20.sp) }
        Spacer(Modifier.weight(1f))
        TextButton(enabled = !loading, onClick = { onIntent(SaveClick) }) { Text(stringResource(R.string.save), color = Color.White) }
    }
}
