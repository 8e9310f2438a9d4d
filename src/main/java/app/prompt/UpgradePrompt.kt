package app.prompt

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.support.composeIn
import tap.photo.boost.restoration.R

/** An offer to upgrade (PanelContentLambda kind 1): its title and message; a tap runs [onClick]. */
fun UpgradePrompt(modifier: Modifier?, onClick: Function0<*>, composer: Composer, changed: Int) = composeIn(composer) {
    Column(
        (modifier ?: Modifier).fillMaxWidth().background(Color(0xFF6C4DFF), RoundedCornerShape(12.dp)).clickable { onClick.invoke() }
            .padding(16.dp),
    ) {
        Text(stringResource(R.string.ai_image_compare_upgrade_title), color = Color.White, fontSize = 16.sp)
        Text(stringResource(R.string.ai_image_compare_upgrade_message), color = Color.White, fontSize = 13.sp)
    }
}
