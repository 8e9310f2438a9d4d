/*
 * Enforces that assertNoPending runs on the main thread, throwing IllegalStateException from any
 * other thread.
 */
package app.viewmodel;

import android.os.Looper;

import com.google.android.gms.internal.measurement.w1_2;

import java.util.HashSet;
import java.util.Iterator;

import app.util2.DataHelpers;

public final class MainThreadChecker {
    public final HashSet pending = new HashSet();

    public final void assertNoPending() {
        // The main looper's thread is fetched once and cached in a static field; later calls only
        // compare thread references.
        if (w1_2.d == null) {
            w1_2.d = Looper.getMainLooper().getThread();
        }

        if (Thread.currentThread() != w1_2.d) {
            throw new IllegalStateException("Must be called on the Main thread.");
        }

        Iterator iterator = this.pending.iterator();
        if (iterator.hasNext()) {
            throw DataHelpers.newIteratorClassCastException(iterator);
        }
    }
}
