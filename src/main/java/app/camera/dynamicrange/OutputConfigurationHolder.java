/*
 * Wraps an output configuration for camera sessions behind one set of setters. In this base form
 * the stored object must be a DetectionType: getConfig unwraps its outputConfiguration, a dynamic
 * range profile is only recorded on the DetectionType, and mirror mode and stream use case are
 * ignored. OutputConfigurationWrapper overrides these methods.
 */
package app.camera.dynamicrange;

import android.hardware.camera2.params.OutputConfiguration;
import android.view.Surface;

import androidx.core.util.Preconditions;

import java.util.Objects;

public class OutputConfigurationHolder {
    public final Object config;

    public OutputConfigurationHolder(Object config) {
        this.config = config;
    }

    public Object getConfig() {
        Object obj = this.config;
        Preconditions2.checkState(obj instanceof DetectionType);
        return ((DetectionType) obj).outputConfiguration;
    }

    public final Surface getSurface2() {
        return ((OutputConfiguration) getConfig()).getSurface();
    }

    public void setDynamicRangeProfile2(long dynamicRange) {
        ((DetectionType) this.config).dynamicRangeProfile = dynamicRange;
    }

    public void setMirrorMode2(int mirrorMode) {
    }

    public void setStreamUseCase2(long streamUseCase) {
    }

    /**
     * Equality and hashing both follow the wrapped object, so two holders around the same
     * configuration match as map keys.
     */
    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof OutputConfigurationHolder)) {
            return false;
        }
        return Objects.equals(this.config, ((OutputConfigurationHolder) other).config);
    }

    @Override
    public final int hashCode() {
        return this.config.hashCode();
    }
}
