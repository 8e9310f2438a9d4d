// The Compose runtime steps lowered composables call as RuntimeHelpers.* (those of app.dispatch.ComposeRuntime,
// plus a node's update block and a two-key DisposableEffect).
package runtime;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;

public final class RuntimeHelpers extends app.dispatch.ComposeRuntime {
    private RuntimeHelpers() {
    }

    /** Updater.reconcile: runs the update block on the current node. */
    public static void applyNodeUpdate(Composer composer, Function1 block) {
        reconcile(composer, block);
    }

    /** DisposableEffect(key1, key2) { effect }. */
    public static void disposableEffect(Object key1, Object key2, Function1 effect, Composer composer) {
        disposableEffectPair(key1, key2, effect, composer);
    }
}
