/*
 * A coroutine context element registered under CoroutineDispatcherKey.INSTANCE that implements
 * ExceptionHandler, so throwables passed to handleException are neither logged nor rethrown.
 */
package ui.util;

import coroutines.CoroutineDispatcherKey;
import coroutines.ExceptionHandler;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.Nullable;

public final class DefaultExceptionHandler extends AbstractCoroutineContextElement implements ExceptionHandler {

    @Nullable
    private volatile Object _preHandler;

    public DefaultExceptionHandler() {
        super(CoroutineDispatcherKey.INSTANCE);
        // The volatile _preHandler starts out as this instance, and other threads see that value.
        this._preHandler = this;
    }

    @Override
    public final void handleException(Throwable exception, CoroutineContext context) {
        // Exceptions are intentionally ignored.
    }
}
