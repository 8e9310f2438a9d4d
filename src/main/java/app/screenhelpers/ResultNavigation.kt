package app.screenhelpers

import android.content.Intent
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry
import app.aiargs.AiImageArgsViewModel
import app.ainav.AiImageNavigation
import app.context.ContextUtils
import app.connection.ConnectionType
import app.gate.NetworkCheckState
import app.navcallbacks.NavigationCallback
import app.navigation.PaywallRoutes
import app.state3.MutableStateHolder

/**
 * The AI image result's network-checked paywall opening (EntryComposableProvider kind 1; BackgroundTask kind 15 runs
 * it): with a connection the paywall opens at once; without one the system's connection panel is launched (the
 * state's request), and once the user comes back connected the paywall opens from the AI image through
 * [navigation]'s controller with [onNavigate]'s options. [selection] is the screen's holder that the opening tells first.
 */
@Composable
@Suppress("UNUSED_PARAMETER")
fun rememberResultNavigation(
    entry: NavBackStackEntry,
    navigation: AiImageNavigation,
    selection: MutableStateHolder,
    onNavigate: NavigationCallback,
    viewModel: AiImageArgsViewModel,
): NetworkCheckState {
    val context = LocalContext.current
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (ContextUtils.connectionType(context) != ConnectionType.NONE) {
            navigation.controller.navigate(PaywallRoutes.route("ai_image"), onNavigate)
        }
    }
    @Suppress("UNCHECKED_CAST")
    return remember(context, launcher) {
        NetworkCheckState(
            context,
            launcher as androidx.activity.compose.ManagedActivityResultLauncher<Any?, Any?>,
            Intent(Settings.Panel.ACTION_INTERNET_CONNECTIVITY),
        )
    }
}
