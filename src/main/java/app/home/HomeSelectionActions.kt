package app.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.BottomAppBar
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import home.HomeActionItem
import home.HomeActionType

/** The selection bar: HomeViewModel's actions (Export, Save, Delete), each with its icon and title. */
@Composable
internal fun SelectionActionsBar(actions: List<HomeActionItem>, enabled: Boolean, onAction: (HomeActionType) -> Unit) {
    BottomAppBar {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
            actions.forEach { action ->
                TextButton(onClick = { onAction(action.type) }, enabled = enabled) {
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        Image(painterResource(action.iconRes), contentDescription = null, modifier = Modifier.size(20.dp))
                        Text(stringResource(action.titleRes), modifier = Modifier.padding(top = 2.dp))
                    }
                }
            }
        }
    }
}
