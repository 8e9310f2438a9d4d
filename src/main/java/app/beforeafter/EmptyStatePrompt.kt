package app.beforeafter

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.support.composeIn
import tap.photo.boost.restoration.R

/** A list's empty state (PanelContentLambda kind 7): its prompt; a tap runs [onClick]. */
fun EmptyStatePrompt(modifier: androidx.compose.ui.Modifier, onClick: Function0<*>, composer: Composer, changed: Int) = composeIn(composer) {
    Text(
        stringResource(R.string.panel_empty_prompt), modifier.fillMaxWidth().clickable { onClick.invoke() }.padding(16.dp),
        color = Color.White, textAlign = TextAlign.Center,
    )
}
