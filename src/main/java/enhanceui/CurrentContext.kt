package enhanceui

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

/** The context of the screen being drawn. */
@Composable
fun currentContext(): Context = LocalContext.current
