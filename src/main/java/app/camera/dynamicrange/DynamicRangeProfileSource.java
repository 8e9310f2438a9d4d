/*
 * Defines the lookup camera code uses to read a device's dynamic range profiles and the capture
 * constraints for each range.
 */
package app.camera.dynamicrange;

import android.hardware.camera2.params.DynamicRangeProfiles;

import app.util.BooleanStateBox;

import java.util.Set;

public interface DynamicRangeProfileSource {
    DynamicRangeProfiles getDynamicRangeProfiles();
    Set getSupportedRanges();
    Set getConstraintsFor(BooleanStateBox dynamicRange);
}
