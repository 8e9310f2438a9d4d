package app.editor.tools

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.tool.intent.BeautifyTool
import common.ImmutableHolder

/** The editing tools, a row each (its icon and label); a tap opens the tool. */
@Composable
fun EditingToolsScreen(tools: ImmutableHolder<List<BeautifyTool>>, onTool: (BeautifyTool) -> Unit) {
    Column(Modifier.fillMaxWidth().background(Color(0xFF18181E)).padding(vertical = 8.dp)) {
        tools.value.forEach { tool ->
            Row(
                Modifier.fillMaxWidth().clickable { onTool(tool) }.padding(horizontal = 16.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(painterResource(tool.iconRes), null, Modifier.size(24.dp))
                Text(stringResource(tool.labelRes), color = Color.White, modifier = Modifier.padding(start = 12.dp))
            }
        }
    }
}
