/*
 * Defers a lookup: each invoke call passes the stored SourceModel to ComposeRuntime.resolve and
 * returns what that gives. Nothing is cached between calls, and both branches of kind are the
 * same.
 */
package app.coroutines;

import app.dispatch.ComposeRuntime;

import kotlin.jvm.functions.Function0;

/**
 * Resolves a value from {@link #source}.
 */
public final class LazyValue implements Function0 {
    public final sources.SourceModel source;
    public final int kind;

    public LazyValue(sources.SourceModel source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ComposeRuntime.resolve(this.source);
            default:
                return ComposeRuntime.resolve(this.source);
        }
    }
}
