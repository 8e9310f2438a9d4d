/*
 * Pairs a microsecond timestamp and a JSON payload, both fixed, with a mutable playback rate.
 */
package app.core2;

import org.json.JSONObject;

public final class TimedPayload {
    public final long timestampUs;
    public final JSONObject payload;
    public float playbackRate;

    public TimedPayload(long entryTime, JSONObject payload) {
        this.timestampUs = entryTime;
        this.payload = payload;
        // The rate stays zero until a caller assigns it.
        this.playbackRate = 0.0f;
    }
}
