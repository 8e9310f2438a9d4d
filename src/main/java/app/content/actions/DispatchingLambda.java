package app.content.actions;

import androidx.sqlite.SQLiteConnection;

import app.collections.LongMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The preset DAOs' per-chunk callbacks (R8-merged; the kind picks the role). Kind 7: PresetLoader's
 * chunk of theme ids, loaded on the same connection.
 */
public final class DispatchingLambda implements Function1 {
    public final int kind;
    public final Object receiver;
    public final Object argument;

    public DispatchingLambda(int kind, Object receiver, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object chunk) {
        switch (this.kind) {
            case 7:
                try {
                    ((PresetLoader) this.receiver).fetchPresetsByTheme((SQLiteConnection) this.argument, (LongMap) chunk);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
