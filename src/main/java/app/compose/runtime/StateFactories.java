package app.compose.runtime;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.flow.Flow;

/** The tree's name for the Compose runtime helpers of {@link app.dispatch.ComposeRuntime} (the paywall entry's states and effects). */
public final class StateFactories extends app.dispatch.ComposeRuntime {
    private StateFactories() {
    }

    /** Flow.collectAsState(initial, context) in its lowered form. */
    public static <T> State<T> collectAsState(Flow<? extends T> flow, T initial, CoroutineContext context, Composer composer, int changed, int defaults) {
        return SnapshotStateKt.collectAsState(flow, initial, context, composer, changed, defaults);
    }
}
