// A lowered item content of home's lists by kind, handing its taps to [onIntent], written as no file declares it. Kind 7
// (home's banner item in the first commit's app/home2/HomeSectionsContent, above the gallery's tabs, shown while the
// app has no photo access): the gallery's empty text with the way to access, the permission's ask (OnLimitReached)
// and the app's settings (OnOpenSettings).
package intents

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.route.OnLimitReached
import app.support.composeIn
import g00.OnOpenSettings
import tap.photo.boost.restoration.R

class OnIntentContent(
    private val kind: Int,
    private val onIntent: Function1<Any?, Unit>,
) : (androidx.compose.foundation.lazy.LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: androidx.compose.foundation.lazy.LazyItemScope, composer: Composer, changed: Int) = composeIn(composer) {
        Row(Modifier.padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.home_gallery_empty), style = MaterialTheme.typography.bodySmall, modifier = Modifier.weight(1f), color = androidx.compose.ui.graphics.Color.White)
            // White on home's black Scaffold.
            val onBlack = androidx.compose.material3.ButtonDefaults.textButtonColors(contentColor = androidx.compose.ui.graphics.Color.White)
            TextButton(onClick = { onIntent(OnLimitReached) }, colors = onBlack) { Text(stringResource(R.string.home_gallery_allow)) }
            TextButton(onClick = { onIntent(OnOpenSettings) }, colors = onBlack) { Text(stringResource(R.string.home_gallery_settings)) }
        }
    }
}
