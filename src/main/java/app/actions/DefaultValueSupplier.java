/*
 * Zero-argument factory in which kind selects one default value. The value can be a Compose state
 * seeded with a boolean, a ListItem or a new LoaderState, or it can be Unit, a boxed int, or a
 * ValueHolder over an empty list. Two kinds instead return reflective handles on SQLiteDatabase
 * transaction methods.
 */
package app.actions;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import app.player.LoaderState;

import app.ui.misc.ValueHolder;

import core.LazyValue;

import cropimage.ListItem;

import java.lang.reflect.Method;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import runtime.ComposeUtils;

import sqlite.SQLiteReflection;

public final class DefaultValueSupplier implements Function0<Object> {
    public final int kind;

    public DefaultValueSupplier(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ComposeUtils.stateOf(ListItem.CUSTOM);
            case 1:
                return Unit.INSTANCE;
            case 2:
                return Unit.INSTANCE;
            case 3:
                // Looks up the non-public getThreadSession method on SQLiteDatabase and opens it
                // to reflection. Any failure, such as the method being absent, yields null instead
                // of an exception.
                Method method = null;
                try {
                    Method getThreadSession = SQLiteDatabase.class.getDeclaredMethod("getThreadSession");
                    getThreadSession.setAccessible(true);
                    method = getThreadSession;
                } catch (Throwable th) {
                    // lookup failed, null is returned
                }
                return method;
            case 4:
                try {
                    // Reads the method held by SQLiteReflection.threadSessionMethod. It then
                    // searches that method's return type for beginTransaction taking an int, a
                    // listener, an int and a CancellationSignal.
                    Method method2 = (Method) ((LazyValue) SQLiteReflection.threadSessionMethod).getValue();
                    // If the session method is missing there is no return type, so the lookup is
                    // skipped and the case returns null. Lookup errors also end in null.
                    Class<?> returnType = method2 != null ? method2.getReturnType() : null;
                    if (returnType != null) {
                        return returnType.getDeclaredMethod("beginTransaction", Integer.TYPE, SQLiteTransactionListener.class, Integer.TYPE, CancellationSignal.class);
                    }
                } catch (Throwable th2) {
                    // lookup failed, null is returned
                }
                return null;
            case 5:
                return ComposeUtils.stateOf(Boolean.FALSE);
            case 6:
                return ComposeUtils.stateOf(Boolean.FALSE);
            case 7:
                return Unit.INSTANCE;
            case 8:
                return ComposeUtils.stateOf(Boolean.FALSE);
            case 9:
                return ComposeUtils.stateOf(Boolean.FALSE);
            case 10:
                return ComposeUtils.stateOf(Boolean.TRUE);
            case 11:
                return ComposeUtils.stateOf(new LoaderState());
            case 12:
                return ComposeUtils.stateOf(Boolean.FALSE);
            case 13:
                return ComposeUtils.stateOf(Boolean.FALSE);
            case 14:
                return ComposeUtils.stateOf(Boolean.FALSE);
            case 15:
                return Unit.INSTANCE;
            case 16:
                // Returned as a boxed Integer, unlike the cases that produce a state.
                return 6;
            case 17:
                // Each call wraps an empty list in a new ValueHolder, so the holder starts with no
                // items.
                List emptyList = CollectionsKt.emptyList();
                return new ValueHolder(emptyList);
            case 18:
                return Unit.INSTANCE;
            case 19:
                return Unit.INSTANCE;
            case 20:
                return ComposeUtils.stateOf(Boolean.FALSE);
            case 21:
                return ComposeUtils.stateOf(Boolean.FALSE);
            case 22:
                return ComposeUtils.stateOf(Boolean.FALSE);
            case 23:
                return ComposeUtils.stateOf(Boolean.FALSE);
            case 24:
                return Unit.INSTANCE;
            case 25:
                return Unit.INSTANCE;
            case 26:
                return Unit.INSTANCE;
            case 27:
                return ComposeUtils.stateOf(Boolean.TRUE);
            case 28:
                return ComposeUtils.stateOf(Boolean.FALSE);
            // Any kind from 29 upward also produces a false state, the same as kind 28.
            default:
                return ComposeUtils.stateOf(Boolean.FALSE);
        }
    }
}
