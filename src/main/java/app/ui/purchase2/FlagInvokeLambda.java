/*
 * Wraps a single AdHost.AdBanner call as a two-argument function: invoke casts its first argument
 * to a Composer, checks the second is an Integer, and passes the stored enabled value with
 * ComposeRuntime.accessor(1).
 */
package app.ui.purchase2;

import app.ads.AdHost;
import androidx.compose.runtime.Composer;
import app.dispatch.ComposeRuntime;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FlagInvokeLambda implements Function2 {
    public final boolean enabled;

    public FlagInvokeLambda(boolean enabled, int flags) {
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        AdHost.AdBanner(ComposeRuntime.accessor(1), composer, this.enabled);
        return Unit.INSTANCE;
    }
}
