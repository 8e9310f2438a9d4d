/*
 * Builds a SessionConfigurationWrapper from a session type, output entries, executor and state
 * callback, and gives it value semantics. equals defers to the wrapper, which compares the
 * underlying SessionConfiguration, and hashCode hashes that same SessionConfiguration, so the two
 * stay consistent.
 */
package app.camera.dynamicrange;

import android.hardware.camera2.params.SessionConfiguration;

import app.ui.helpers.SequentialQueue;
import camera.zoom.SessionStateCallback;

import java.util.ArrayList;

public final class SessionConfigurationHolder {
    public final SessionConfigurationWrapper sessionConfig;

    public SessionConfigurationHolder(int sessionType, ArrayList streamOptions, SequentialQueue executor, SessionStateCallback listener) {
        this.sessionConfig = new SessionConfigurationWrapper(sessionType, streamOptions, executor, listener);
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof SessionConfigurationHolder)) {
            return false;
        }
        return this.sessionConfig.equals(((SessionConfigurationHolder) other).sessionConfig);
    }

    @Override
    public final int hashCode() {
        SessionConfiguration config = this.sessionConfig.sessionConfiguration;
        return config.hashCode();
    }
}
