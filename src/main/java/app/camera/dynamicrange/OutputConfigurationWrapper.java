/*
 * Holds a platform OutputConfiguration directly and forwards each setter to the matching platform
 * method; the session wrapper builds this form on API 33 and above.
 */
package app.camera.dynamicrange;

import android.hardware.camera2.params.OutputConfiguration;

import androidx.core.util.Preconditions;

public final class OutputConfigurationWrapper extends OutputConfigurationHolder {
    @Override
    public final Object getConfig() {
        Object obj = this.config;
        Preconditions2.checkState(obj instanceof OutputConfiguration);
        return obj;
    }

    @Override
    public final void setDynamicRangeProfile2(long dynamicRange) {
        ((OutputConfiguration) getConfig()).setDynamicRangeProfile(dynamicRange);
    }

    @Override
    public final void setMirrorMode2(int mirrorMode) {
        ((OutputConfiguration) getConfig()).setMirrorMode(mirrorMode);
    }

    @Override
    public final void setStreamUseCase2(long streamUseCase) {
        // A value of -1 is treated as no request: the call returns without touching the
        // configuration, and any other value is passed to setStreamUseCase.
        if (streamUseCase == -1) {
            return;
        }
        ((OutputConfiguration) getConfig()).setStreamUseCase(streamUseCase);
    }

    public OutputConfigurationWrapper(Object config) {
        super(config);
    }
}
