package app.ai.pack

import android.graphics.BitmapFactory
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.runtime.remember
import androidx.compose.ui.res.painterResource
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.aiimage.BackTitleRow
import tap.photo.boost.restoration.R

@Composable
private fun PackScaffold(title: String, onBack: () -> Unit, content: @Composable () -> Unit) {
    Column(
        Modifier.fillMaxSize().background(Color(0xFF101014)).systemBarsPadding().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        BackTitleRow(title, onBack)
        content()
    }
}

/** The pack's waiting screen: the loader with the wait left ([prompt]) while the server works, or the error with Try again. */
@Composable
fun PackWaitingScreen(title: String, prompt: String, failed: Boolean, onRetry: () -> Unit, onBack: () -> Unit) {
    PackScaffold(title, onBack) {
        Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(12.dp)) {
            if (failed) {
                Text(stringResource(R.string.ai_generation_error_title), color = Color(0xFFFF8A80))
                Button(onClick = onRetry) { Text(stringResource(R.string.pack_try_again)) }
            } else {
                CircularProgressIndicator(color = Color.White)
                Text(stringResource(R.string.pack_waiting_message), color = Color.White)
                Text(prompt, color = Color.White)
            }
        }
    }
}
