package homeeffects

import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavBackStackEntry
import app.home.compose.composedValue
import app.support.composeIn

/** Home's effects over its lifecycle and the results other screens leave it. */
object HomeNavEffects {
    /** Runs [onStop] with the lifecycle owner each time home leaves the screen. */
    @JvmStatic
    fun CallbackEffect(onStop: (Any?) -> Unit, composer: Composer, changed: Int) = composeIn(composer) {
        LifecycleEffect(Lifecycle.Event.ON_STOP, onStop)
    }

    /** Runs [onStart] with the lifecycle owner each time home comes (back) to the screen. */
    @JvmStatic
    fun EventCallbackEffect(onStart: (Any?) -> Unit, composer: Composer, changed: Int) = composeIn(composer) {
        LifecycleEffect(Lifecycle.Event.ON_START, onStart)
    }

    @androidx.compose.runtime.Composable
    private fun LifecycleEffect(event: Lifecycle.Event, callback: (Any?) -> Unit) {
        val owner: LifecycleOwner = LocalLifecycleOwner.current
        DisposableEffect(owner, callback) {
            val observer = LifecycleEventObserver { source, e -> if (e == event) callback(source) }
            owner.lifecycle.addObserver(observer)
            onDispose { owner.lifecycle.removeObserver(observer) }
        }
    }

    /**
     * What the AI video screen hands back to home for another video: the run to make again
     * ([AvatarArguments.primary], its transformation id) and its prompt ([AvatarArguments.secondary]).
     */
    @JvmStatic
    fun rememberAvatarArguments(entry: NavBackStackEntry, composer: Composer): AvatarArguments = composedValue(composer) {
        val handle = entry.savedStateHandle
        val id = remember(handle) { handle.getStateFlow<String?>(REGENERATE_TRANSFORMATION_ID, null) }.collectAsState()
        val prompt = remember(handle) { handle.getStateFlow<String?>(REGENERATE_PROMPT, null) }.collectAsState()
        AvatarArguments(id.value, prompt.value)
    }

    const val REGENERATE_TRANSFORMATION_ID = "ArgumentsFromMivoVia_REGENERATE_TRANSFORMATION_ID"
    const val REGENERATE_PROMPT = "ArgumentsFromMivoVia_REGENERATE_PROMPT"

    /** A result pair home reacts to (null while none). */
    data class AvatarArguments(val primary: String?, val secondary: String?)
}
