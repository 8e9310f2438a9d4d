package runtime;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

/** SharedUtils' name for the Compose runtime helpers ({@link app.dispatch.ComposeRuntime}), with the two it adds. */
public final class RuntimeUtils extends app.dispatch.ComposeRuntime {
    private RuntimeUtils() {
    }

    /** rememberCoroutineScope's scope: createCompositionCoroutineScope(context). */
    public static CoroutineScope createScope(CoroutineContext context, Composer composer) {
        return EffectsKt.createCompositionCoroutineScope(context, composer);
    }

    /** DisposableEffect(key1, key2, effect). */
    public static void disposableEffect(Object key1, Object key2, Function1 effect, Composer composer) {
        disposableEffectPair(key1, key2, effect, composer);
    }
}
