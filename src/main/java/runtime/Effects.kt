package runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import app.support.composeValue
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/** Compose's state and effect calls as the merged nav renderer calls them, holding the composer. */
@Suppress("UNCHECKED_CAST")
object Effects {
    /** derivedStateOf over [calculation]. */
    @JvmStatic
    fun derivedValue(calculation: Function0<*>): State<Any?> = derivedStateOf { calculation.invoke() }

    /** mutableStateOf([value]). */
    @JvmStatic
    fun mutableValue(value: Any?): MutableState<Any?> = mutableStateOf(value)

    /** LaunchedEffect([key]) running [block] (a suspend lambda over the effect's scope). */
    @JvmStatic
    fun launchEffect(composer: Composer, key: Any?, block: Function2<*, *, *>) = composeValue(composer) {
        LaunchedEffect(key, block = block as suspend CoroutineScope.() -> Unit)
    }

    /** LaunchedEffect over three keys. */
    @JvmStatic
    fun launchKeyedEffect(key1: Any?, key2: Any?, key3: Any?, block: Function2<*, *, *>, composer: Composer) = composeValue(composer) {
        LaunchedEffect(key1, key2, key3, block = block as suspend CoroutineScope.() -> Unit)
    }

    /** DisposableEffect([key]) with [effect] giving the effect's dispose result. */
    @JvmStatic
    fun disposableEffect(key: Any?, effect: Function1<*, *>, composer: Composer) = composeValue(composer) {
        DisposableEffect(key, effect = effect as DisposableEffectScope.() -> DisposableEffectResult)
    }

    /** A state flow collected as state (collectAsState). */
    @JvmStatic
    fun collectValue(flow: StateFlow<*>, composer: Composer): State<Any?> = composeValue(composer) {
        (flow as StateFlow<Any?>).collectAsState()
    }

    /** A flow collected as state that holds [initial] until the flow's first value (collectAsState(initial, context)). */
    @JvmStatic
    fun collectValueOrDefault(flow: Flow<*>, initial: Any?, context: CoroutineContext?, composer: Composer, changed: Int, defaults: Int): State<Any?> =
        composeValue(composer) { (flow as Flow<Any?>).collectAsState(initial, context ?: EmptyCoroutineContext) }
}
