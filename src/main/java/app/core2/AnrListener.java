/*
 * Callback that receives a sampled thread-info pair and a stall duration in milliseconds.
 */
package app.core2;

import android.util.Pair;

public interface AnrListener {
    void onAnr(Pair threadInfo, long stallTimeMs);
}
